/*
 * Holds the drawer panel's views as typed properties, with the given constraint layout as the root
 * that getRoot returns.
 */
package app.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * The home drawer panel (navView of activity_home), as HomeActivityViewBindingFactory finds it.
 */
class HomeNavViewBinding(
    root: ConstraintLayout,
    val aboutUs: MaterialButton,
    val avatar: ImageView,
    val closeDrawer: ImageView,
    val feedback: MaterialButton,
    val goPremium: ImageView,
    val menuHelp: MaterialButton,
    val privacyPolicy: MaterialButton,
    val termsOfService: MaterialButton,
    val title: TextView,
) : ViewBinding {
    /**
     * The root is stored privately, so getRoot is the only way to reach it. Its ConstraintLayout
     * type spares callers a cast.
     */
    private val rootView = root

    override fun getRoot(): ConstraintLayout = rootView
}
