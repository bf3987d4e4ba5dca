package app.binding

import androidx.viewbinding.ViewBinding
import com.bratevex.master.view.FullDrawerLayout

/**
 * The home screen, built by HomeActivityViewBindingFactory (parameter names are the ones it
 * passes): the drawer layout is both the root and the drawer, holding the main content and the
 * navigation panel.
 */
class ActivityHomeBinding(
    root: FullDrawerLayout,
    drawerRoot: FullDrawerLayout,
    mainBinding: HomeBinding,
    navBinding: HomeNavViewBinding,
) : ViewBinding {
    private val rootView = root
    val drawerLayout = drawerRoot
    val mainView = mainBinding
    val navView = navBinding

    /**
     * The covariant return type hands callers the FullDrawerLayout without a cast.
     */
    override fun getRoot(): FullDrawerLayout = rootView
}
