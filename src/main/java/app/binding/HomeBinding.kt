/*
 * Holds the home screen's views already looked up, so the activity reads them as typed properties
 * instead of finding them by id. The class contains no logic: each property is one view. The root
 * it reports to ViewBinding is the mainView scroll view, even though the drawer and other parts
 * live elsewhere in the same layout.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView

/**
 * The home screen's main content (the mainView scroll view of activity_home), as
 * HomeActivityViewBindingFactory finds it.
 */
class HomeBinding(
    val mainView: ScrollView,
    val adLayout: FrameLayout,
    val addButton: LinearLayout,
    val addIcon: ImageView,
    val addText: TextView,
    val addTimeLayout: ConstraintLayout,
    val connectInfo: TextView,
    val isProAction: ImageView,
    val mask: View,
    val menuAction: ImageView,
    val proAction: ImageView,
    val serverIcon: ShapeableImageView,
    val serverLayout: ConstraintLayout,
    val serverName: TextView,
    val serverNext: ImageView,
    val time: TextView,
    val timeInfo: TextView,
    val title: TextView,
    val toolbar: ConstraintLayout,
    val vpnButton: FrameLayout,
    val vpnButtonConnecting: LottieAnimationView,
    val vpnButtonStatic: ImageView,
) : ViewBinding {
    /**
     * The ScrollView return type narrows ViewBinding's View, so callers get the scroll view
     * without a cast.
     */
    override fun getRoot(): ScrollView = mainView
}
