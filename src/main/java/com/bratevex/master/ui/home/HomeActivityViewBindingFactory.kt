/*
 * Builds the home screen's view binding by hand: it inflates the activity layout, casts the root
 * to a drawer layout, looks up each required child under one of two containers (the main content
 * and the navigation panel) and wraps them in nested binding objects. Lookups are scoped, with
 * main-content views searched inside mainView and drawer views inside navView, so an ID used in
 * both subtrees resolves to the right view. Any missing ID throws NullPointerException naming the
 * resource, so a binding is either complete or not created at all.
 */
package com.bratevex.master.ui.home

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bratevex.master.view.FullDrawerLayout
import com.flashspeed.pro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.binding.ActivityHomeBinding
import app.binding.HomeBinding
import app.binding.HomeNavViewBinding

/**
 * As a stateless object implementing Function1, this can be passed wherever a (LayoutInflater) ->
 * ActivityHomeBinding function is expected, and each call inflates a fresh view hierarchy.
 */
internal object HomeActivityViewBindingFactory : Function1<LayoutInflater, ActivityHomeBinding> {
    override fun invoke(layoutInflater: LayoutInflater): ActivityHomeBinding {
        // With a null parent and attachToRoot false, the hierarchy is returned detached, and the
        // caller must attach the root itself, for example through setContentView.
        val root = layoutInflater.inflate(R.layout.activity_home, null, false)
        // The cast throws ClassCastException if the layout's root element is not a
        // FullDrawerLayout; this one instance later serves as both root and drawerRoot of the
        // result.
        val drawerLayout = root as FullDrawerLayout
        // findChildViewById searches the root's descendants for the ID; on failure the message
        // turns the ID back into its resource name, in the form package:id/mainView, so the error
        // says which view the layout lacks.
        val mainView = ViewBindings.findChildViewById<View>(root, R.id.mainView)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.mainView)}")
        // From here on each lookup starts at mainView rather than root, so these views come from
        // the main content subtree even where the drawer reuses an ID, as it does for title.
        val adLayout = ViewBindings.findChildViewById<FrameLayout>(mainView, R.id.adLayout)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.adLayout)}")
        val addButton = ViewBindings.findChildViewById<LinearLayout>(mainView, R.id.addButton)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.addButton)}")
        val addIcon = ViewBindings.findChildViewById<ImageView>(mainView, R.id.addIcon)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.addIcon)}")
        val addText = ViewBindings.findChildViewById<TextView>(mainView, R.id.addText)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.addText)}")
        val addTimeLayout = ViewBindings.findChildViewById<ConstraintLayout>(mainView, R.id.addTimeLayout)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.addTimeLayout)}")
        val connectInfo = ViewBindings.findChildViewById<TextView>(mainView, R.id.connectInfo)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.connectInfo)}")
        val isProAction = ViewBindings.findChildViewById<ImageView>(mainView, R.id.isProAction)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.isProAction)}")
        val mask = ViewBindings.findChildViewById<View>(mainView, R.id.mask)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.mask)}")
        val menuAction = ViewBindings.findChildViewById<ImageView>(mainView, R.id.menuAction)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.menuAction)}")
        val proAction = ViewBindings.findChildViewById<ImageView>(mainView, R.id.proAction)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.proAction)}")
        val serverIcon = ViewBindings.findChildViewById<ShapeableImageView>(mainView, R.id.serverIcon)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.serverIcon)}")
        val serverLayout = ViewBindings.findChildViewById<ConstraintLayout>(mainView, R.id.serverLayout)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.serverLayout)}")
        val serverName = ViewBindings.findChildViewById<TextView>(mainView, R.id.serverName)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.serverName)}")
        val serverNext = ViewBindings.findChildViewById<ImageView>(mainView, R.id.serverNext)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.serverNext)}")
        val time = ViewBindings.findChildViewById<TextView>(mainView, R.id.time)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.time)}")
        val timeInfo = ViewBindings.findChildViewById<TextView>(mainView, R.id.timeInfo)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.timeInfo)}")
        val title = ViewBindings.findChildViewById<TextView>(mainView, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.title)}")
        val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(mainView, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.toolbar)}")
        val vpnButton = ViewBindings.findChildViewById<FrameLayout>(mainView, R.id.vpnButton)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.vpnButton)}")
        // The animated and the static image of the VPN button are both required and bound side by
        // side; which one is visible is left to whoever uses the binding.
        val vpnButtonConnecting = ViewBindings.findChildViewById<LottieAnimationView>(mainView, R.id.vpnButtonConnecting)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.vpnButtonConnecting)}")
        val vpnButtonStatic = ViewBindings.findChildViewById<ImageView>(mainView, R.id.vpnButtonStatic)
                ?: throw NullPointerException("Missing required view with ID: ${mainView.resources.getResourceName(R.id.vpnButtonStatic)}")
        // mainView is cast to ScrollView only here, after all its child lookups, so a layout whose
        // mainView is another view class passes every lookup and then fails with
        // ClassCastException.
        val mainBinding = HomeBinding(
                mainView = mainView as ScrollView,
                adLayout = adLayout,
                addButton = addButton,
                addIcon = addIcon,
                addText = addText,
                addTimeLayout = addTimeLayout,
                connectInfo = connectInfo,
                isProAction = isProAction,
                mask = mask,
                menuAction = menuAction,
                proAction = proAction,
                serverIcon = serverIcon,
                serverLayout = serverLayout,
                serverName = serverName,
                serverNext = serverNext,
                time = time,
                timeInfo = timeInfo,
                title = title,
                toolbar = toolbar,
                vpnButton = vpnButton,
                vpnButtonConnecting = vpnButtonConnecting,
                vpnButtonStatic = vpnButtonStatic)

        // navView is looked up from the root, separately from mainView, and the lookups under it
        // follow the same pattern as those of the main content.
        val navView = ViewBindings.findChildViewById<View>(root, R.id.navView)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.navView)}")
        val aboutUs = ViewBindings.findChildViewById<MaterialButton>(navView, R.id.aboutUs)
                ?: throw NullPointerException("Missing required view with ID: ${navView.resources.getResourceName(R.id.aboutUs)}")
        val avatar = ViewBindings.findChildViewById<ImageView>(navView, R.id.avatar)
                ?: throw NullPointerException("Missing required view with ID: ${navView.resources.getResourceName(R.id.avatar)}")
        val closeDrawer = ViewBindings.findChildViewById<ImageView>(navView, R.id.closeDrawer)
                ?: throw NullPointerException("Missing required view with ID: ${navView.resources.getResourceName(R.id.closeDrawer)}")
        val feedback = ViewBindings.findChildViewById<MaterialButton>(navView, R.id.feedback)
                ?: throw NullPointerException("Missing required view with ID: ${navView.resources.getResourceName(R.id.feedback)}")
        val goPremium = ViewBindings.findChildViewById<ImageView>(navView, R.id.goPremium)
                ?: throw NullPointerException("Missing required view with ID: ${navView.resources.getResourceName(R.id.goPremium)}")
        val menuHelp = ViewBindings.findChildViewById<MaterialButton>(navView, R.id.menuHelp)
                ?: throw NullPointerException("Missing required view with ID: ${navView.resources.getResourceName(R.id.menuHelp)}")
        val privacyPolicy = ViewBindings.findChildViewById<MaterialButton>(navView, R.id.privacyPolicy)
                ?: throw NullPointerException("Missing required view with ID: ${navView.resources.getResourceName(R.id.privacyPolicy)}")
        val termsOfService = ViewBindings.findChildViewById<MaterialButton>(navView, R.id.termsOfService)
                ?: throw NullPointerException("Missing required view with ID: ${navView.resources.getResourceName(R.id.termsOfService)}")
        // Uses the same title ID as the main content; searching inside navView keeps it from
        // resolving to the main screen's title.
        val navTitle = ViewBindings.findChildViewById<TextView>(navView, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: ${navView.resources.getResourceName(R.id.title)}")
        // navView must be a ConstraintLayout; title receives navTitle, the drawer's own view, not
        // the main screen's title bound earlier.
        val navBinding = HomeNavViewBinding(
                root = navView as ConstraintLayout,
                aboutUs = aboutUs,
                avatar = avatar,
                closeDrawer = closeDrawer,
                feedback = feedback,
                goPremium = goPremium,
                menuHelp = menuHelp,
                privacyPolicy = privacyPolicy,
                termsOfService = termsOfService,
                title = navTitle)
        // root and drawerRoot point to the same FullDrawerLayout instance, so code that uses
        // either one acts on the same view.
        return ActivityHomeBinding(root = drawerLayout, drawerRoot = drawerLayout, mainBinding = mainBinding, navBinding = navBinding)
    }
}
