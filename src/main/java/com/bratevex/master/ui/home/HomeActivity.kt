/*
 * Runs the home screen of a VPN app, wiring the side drawer and the main view's buttons, then
 * binding view-model flows (connection state, selected server, coin model, pro status) to the main
 * view in coroutines of the activity's lifecycle scope. Clicks on the VPN button pass through an
 * actor into a shared handler, which uses the suspend helpers here for the disconnect dialog and
 * the connect ad. applyVpnState drives the button animation for each state. Lifecycle callbacks
 * show a banner to non-premium users, re-query purchases on restart and abort a connection still
 * in progress when the activity stops.
 */
package com.bratevex.master.ui.home

import adcore.AdRequest
import adconfig.AdTypes
import adloader.AdLoader
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.binding.ActivityHomeBinding
import app.binding.HomeBinding
import app.storage.CacheStore
import base.BaseActivity
import com.bratevex.ad.common.AdSize
import com.bratevex.master.common.VpnPresenter
import com.bratevex.master.ext.playAnimationFrame
import com.bratevex.master.ext.showFullscreenAdIfExist
import com.bratevex.master.ext.showViewAdIfExist
import com.bratevex.master.ui.about.AboutActivity
import com.bratevex.master.ui.faq.FaqActivity
import com.bratevex.master.ui.freetime_introduction.FreeTimeIntroductionActivity
import com.bratevex.master.ui.getcoin.GetCoinActivity
import com.bratevex.master.ui.privacy.PrivacyActivity
import com.bratevex.master.ui.servers.ServersActivity
import com.bratevex.master.ui.subscribe.SubscribeActivity
import com.bratevex.vpncore.base.VPN
import com.flashspeed.pro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.logging.AppLogger
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /**
     * Used in onStop to cancel a connection attempt that has not finished.
     */
    @Inject
    lateinit var vpnPresenter: VpnPresenter

    /**
     * Read in onStart for the premium check and handed to GetCoinActivity when the add-time row is
     * clicked.
     */
    @Inject
    lateinit var cacheStore: CacheStore

    /**
     * Created lazily on first access and kept in this activity's view-model store through the
     * given store and factory providers.
     */
    internal val viewModel by ViewModelLazy(HomeViewModel::class, HomeActivityViewModelStoreProvider(this), ViewModelFactoryProvider(this))

    // The VPN permission result connects.
    val vpnResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), HomeResultListener(this)
    )

    // A server picked in the list (result OK) is connected to, after dropping the current connection.
    private val serversLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) lifecycleScope.launch { reconnectVpn() }
    }

    override val viewBindingFactory: (LayoutInflater) -> ActivityHomeBinding = HomeActivityViewBindingFactory

    override fun ActivityHomeBinding.initView() {
        AppLogger.log("进入首页")
        // A null drawable means the drawer draws no background behind the status bar.
        drawerLayout.setStatusBarBackground(null)
        navView.run {
            val adNames = arrayOf("Report")
            // adNames is never empty here, so its list is always passed to the load.
            AdLoader.load(AdRequest(this@HomeActivity, if (adNames.isEmpty()) emptyList() else adNames.toList(), null, true))
            closeDrawer.setOnClickListener { drawerLayout.closeDrawer(GravityCompat.START) }
            aboutUs.setOnClickListener { startActivity(Intent(this@HomeActivity, AboutActivity::class.java)) }
            privacyPolicy.setOnClickListener { startActivity(Intent(this@HomeActivity, PrivacyActivity::class.java)) }
            feedback.setOnClickListener { startActivity(Intent(Intent.ACTION_SENDTO, "mailto:contact@mailbox.example".toUri())) }
            menuHelp.setOnClickListener { startActivity(Intent(this@HomeActivity, FaqActivity::class.java)) }
            lifecycleScope.launch {
                // whenStateAtLeast pauses the block while the activity is below STARTED rather
                // than cancelling it, so this one collector carries on across stop and start.
                lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                    viewModel.isPro.collect {
                        goPremium.visibility = if (!it) View.VISIBLE else View.GONE
                    }
                }
            }
            goPremium.setOnClickListener { SubscribeActivity.start(this@HomeActivity, "HomePage") }
        }
        mainView.run {
            menuAction.setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
            serverLayout.setOnClickListener { serversLauncher.launch(Intent(this@HomeActivity, ServersActivity::class.java)) }
            proAction.setOnClickListener { SubscribeActivity.start(this@HomeActivity, "HomePage") }
            addTimeLayout.setOnClickListener { GetCoinActivity.openGetCoinOrIntroduction(this@HomeActivity, cacheStore) }
            // Clicks are delivered through a rendezvous actor so that they are handled one at a time
            val clickActor = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
                handleVpnButtonClicks(this@HomeActivity)
            }
            // The actor has no buffer, so trySend fails while a click is still being handled and
            // that click is dropped rather than queued.
            vpnButton.setOnClickListener { clickActor.trySend(it) }
        }

        // The state is observed from CREATED, while the server, countdown and pro observers below
        // run only from STARTED.
        observeLatest(this@HomeActivity, Lifecycle.State.CREATED, viewModel.currentState, this@HomeActivity, mainView)
        lifecycleScope.launch {
            ServerIconLaunch(this@HomeActivity, Lifecycle.State.STARTED, viewModel.selectedServer, this@HomeActivity, mainView)()
        }
        lifecycleScope.launch {
            CountdownLaunch(this@HomeActivity, Lifecycle.State.STARTED, viewModel.coinModel, mainView)()
        }
        lifecycleScope.launch {
            ProActionLaunch(this@HomeActivity, Lifecycle.State.STARTED, viewModel.isPro, mainView)()
        }
        lifecycleScope.launch {
            collectEvents(this@HomeActivity)
        }
        // A new user is offered the free time introduction.
        if (viewModel.coinModel.value.isNewUser) {
            startActivity(Intent(this@HomeActivity, FreeTimeIntroductionActivity::class.java))
        }
    }

    /**
     * Sets the status text and which button shows, then plays the animation. For CONNECTING and
     * DISCONNECTING it loops until its coroutine is cancelled, so the caller must cancel it when
     * the next state arrives.
     */
    internal suspend fun applyVpnState(binding: HomeBinding, state: VPN.VPNState) {
        val lav = binding.vpnButtonConnecting
        binding.connectInfo.setText(statusText(state))
        // The animation shows while a connection is active; the static button otherwise.
        lav.visibility = if (state.isActive()) View.VISIBLE else View.GONE
        binding.vpnButtonStatic.visibility = if (state.isActive()) View.GONE else View.VISIBLE
        when (state) {
            VPN.VPNState.CONNECTING -> {
                do {
                    lav.playAnimationFrame(0, 180, 1f)
                } while (coroutineContext.isActive)
            }
            VPN.VPNState.CONNECTED -> {
                // Plays the tail of the animation once and stops on frame 240.
                lav.playAnimationFrame(180, 240, 1f)
            }
            VPN.VPNState.DISCONNECTING -> {
                // A frame past 180 means the connected segment was showing. For example, from
                // frame 240 it first plays back to 180, then the loop reverses 180 to 0.
                if (lav.frame > 180) {
                    lav.playAnimationFrame(180, lav.frame, -1f)
                }
                do {
                    lav.playAnimationFrame(0, 180, -1f)
                } while (coroutineContext.isActive)
            }
            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent("Homepage_impression", null)
        // The medium banner is requested only for users whom the cache store does not mark as
        // premium.
        if (!cacheStore.isPremium) {
            showViewAdIfExist(
                "Banner",
                container = viewBinding.mainView.adLayout,
                size = AdSize.Medium,
                types = AdTypes.viewTypes
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart follows a stop, so purchases are checked again each time the app comes back to
        // the foreground.
        lifecycleScope.launch { viewModel.queryPurchasesOnForeground() }
    }

    /**
     * Suspends until one of the two buttons resumes it with true to disconnect or false to cancel.
     * Because the dialog is not cancelable, it cannot be dismissed any other way. If show throws,
     * the caller gets that exception instead.
     */
    internal suspend fun showDisconnectDialog(): Boolean = suspendCancellableCoroutine { continuation ->
        val dialog = MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(R.string.disconnect)
            .setMessage(R.string.disconnect_info)
            .setPositiveButton(R.string.disconnect) { _, _ -> continuation.resume(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> continuation.resume(false) }
            .create()

        try {
            dialog.show()
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }

        // If the waiting coroutine is cancelled, the dialog is handed to
        // DisconnectDialogCanceller.
        continuation.invokeOnCancellation(DisconnectDialogCanceller(dialog))
    }

    internal fun showConnectAd(action: () -> Unit) {
        // The action is wrapped as the ad's completion callback, and the display event is logged
        // only when the ad was actually shown.
        val isShow = showFullscreenAdIfExist("Connect", onComplete = ShowAdIsShowCallback(action))
        if (isShow)
            Firebase.analytics.logEvent("Connect_display", null)
    }

    override fun onStop() {
        super.onStop()
        // Only a connection still in progress is aborted when the screen leaves view; a connection
        // that is already established is kept.
        if (vpnPresenter.isConnecting()) {
            lifecycleScope.launch { vpnPresenter.disconnect() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Sends the task to the background instead of finishing, so the activity and its
        // coroutines stay alive.
        moveTaskToBack(true)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The status text shown for each VPN state. */
        fun statusText(state: VPN.VPNState): Int = when (state) {
            VPN.VPNState.NOT_CONNECTED -> R.string.vpn_status_info_idle
            VPN.VPNState.CONNECTING -> R.string.vpn_status_info_connecting
            VPN.VPNState.CONNECTED -> R.string.vpn_status_info_connected
            VPN.VPNState.DISCONNECTING -> R.string.vpn_status_info_disconnecting
            VPN.VPNState.CONNECT_FAIL -> R.string.vpn_status_info_fail
        }
    }
}
