package com.bratevex.master.ui.home

import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import adconfig.AdId
import adload.AdLoadTask
import com.bratevex.ad.common.AdSize
import com.bratevex.master.common.VpnPresenter
import com.bratevex.master.ext.showFullscreenAdIfExist
import com.bratevex.master.ext.showViewAdIfExist
import com.bratevex.master.ext.playAnimationFrame
import com.bratevex.vpncore.base.VPN
import com.flashspeed.pro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.binding.ActivityHomeBinding
import app.binding.HomeBinding
import images.loadFlag
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import log.Logger
import app.storage.CacheStore
import tasks.enqueue

internal class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    @Inject
    lateinit var vpnPresenter: VpnPresenter

    lateinit var binding: CacheStore

    private val viewModel by viewModels<HomeViewModel>()

    private val vpnResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), HomeResultListener(this)
    )

    override val viewBindingFactory: (LayoutInflater) -> ActivityHomeBinding = ActivityHomeBinding::inflate

    override fun ActivityHomeBinding.initView() {
        Logger.d("进入首页")
        drawerLayout.setStatusBarBackground(null)
        navView.run {
            val adNames = arrayOf("Report")
            // adNames is never empty here, so its list is always passed to the load task.
            enqueue(AdLoadTask(this@HomeActivity, if (adNames.isEmpty()) null else adNames.toList(), null, true))
            menuServers.setOnClickListener { navigateTo(RouterHub.global()) }
            menuSettings.setOnClickListener { navigateTo(RouterHub.settings()) }
            // Home re-creates this activity instead of navigating.
            menuHome.setOnClickListener { recreate() }
            menuHelp.setOnClickListener { navigateTo(RouterHub.help()) }
            menuUpdate.setOnClickListener { IAU.of(this@HomeActivity).asBottom().request() }
            lifecycleScope.launch {
                lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                    viewModel.isPro.collect {
                        goPremium.visibility = if (!it) View.VISIBLE else View.GONE
                        goPremium.visibility = View.GONE
                    }
                }
            }
            goPremium.setOnClickListener { navigateTo(RouterHub.premium()) }
        }
        mainView.run {
            globalButton.setOnClickListener { navigateTo(RouterHub.global()) }
            guideButton.setOnClickListener { navigateTo(RouterHub.guide()) }
            premiumButton.setOnClickListener { navigateTo(RouterHub.premium()) }
            // Clicks are delivered through a rendezvous actor so that they are handled one at a time
            val clickActor = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
                for (event in channel) {
                    when (vpnPresenter.vpnState.value) {
                        // Only IDLE and FAILED start a connection. Clicks during CONNECTING or
                        // DISCONNECTING are ignored.
                        VPN.VPNState.IDLE, VPN.VPNState.FAILED -> vpnPresenter.prepareVPN(vpnResultLauncher)

                        // The dialog runs in its own coroutine, so the actor loop is not blocked
                        // waiting for the user's answer.
                        VPN.VPNState.CONNECTED -> lifecycleScope.launch {
                            if (showDisconnectDialog()) vpnPresenter.disconnect()
                        }

                        else -> Unit
                    }
                }
            }
            // trySend does not suspend. A click that arrives while the actor is still handling the
            // previous one is dropped instead of queued.
            vpnButton.setOnClickListener { clickActor.trySend(it) }
            connectionButton.setOnClickListener { navigateTo(RouterHub.connection()) }
        }

        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                // collectLatest is required here: the CONNECTING and DISCONNECTING branches loop
                // until cancelled, and each new state cancels the previous block.
                viewModel.state.collectLatest {
                    onStateChange(mainView, it)
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.selectedServer.collect {
                    // The auto icon and label show whenever the user has made no explicit choice,
                    // even if selectedServer emits a server.
                    if (viewModel.serverManager.userSelectedServer.value == null) {
                        mainView.serverIcon.setImageResource(R.drawable.ic_faster)
                        mainView.serverName.setText(R.string.auto)
                    } else {
                        mainView.serverIcon.loadFlag(it)
                        // A null server shows an empty name.
                        mainView.serverName.text = it?.alisaName ?: ""
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.coinModel.collect {

                }
            }
        }
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.isPro.collect {

                }
            }
        }
        lifecycleScope.launch {

        }
    }

    private suspend fun onStateChange(binding: HomeBinding, state: VPN.VPNState) {
        val lav = binding.vpnButtonConnecting
        when (state) {
            VPN.VPNState.IDLE -> {
                binding.vpnStatusInfo.setText(R.string.vpn_status_info_idle)
                binding.vpnButtonConnecting.visibility = View.GONE
                binding.vpnButtonStatic.visibility = View.VISIBLE
            }
            VPN.VPNState.CONNECTING -> {
                binding.vpnStatusInfo.setText(R.string.vpn_status_info_connecting)
                binding.vpnButtonConnecting.visibility = View.VISIBLE
                binding.vpnButtonStatic.visibility = View.GONE
                // This keeps replaying frames 0 to 180 while the coroutine is active. It ends only
                // when collectLatest cancels it on the next state.
                do {
                    lav.playAnimationFrame(0, 180, 1f)
                } while (coroutineContext.isActive)
            }
            VPN.VPNState.CONNECTED -> {
                binding.vpnStatusInfo.setText(R.string.vpn_status_info_connected)
                binding.vpnButtonConnecting.visibility = View.VISIBLE
                binding.vpnButtonStatic.visibility = View.GONE
                // This plays the connected segment once, from 180 to 240, after the connecting
                // loop was cancelled.
                lav.playAnimationFrame(180, 240, 1f)
            }
            VPN.VPNState.DISCONNECTING -> {
                binding.vpnStatusInfo.setText(R.string.vpn_status_info_disconnecting)
                binding.vpnButtonConnecting.visibility = View.VISIBLE
                binding.vpnButtonStatic.visibility = View.GONE
                // Frames above 180 belong to the connected segment. Those are first played
                // backwards to 180 so the reverse loop starts from the same point.
                if (lav.frame > 180) {
                    lav.playAnimationFrame(180, lav.frame, -1f)
                }
                // This plays the 0 to 180 segment backwards, repeating until the next state
                // cancels this block.
                do {
                    lav.playAnimationFrame(0, 180, -1f)
                } while (coroutineContext.isActive)
            }
            VPN.VPNState.FAILED -> {
                binding.vpnStatusInfo.setText(R.string.vpn_status_info_fail)
                binding.vpnButtonConnecting.visibility = View.GONE
                binding.vpnButtonStatic.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent("Homepage_impression", null)
        // The banner is requested on every start, but only for users without a purchase.
        if (!isPurchased) {
            showViewAdIfExist(
                "Banner",
                container = viewBinding.mainView.adLayout,
                size = AdSize.Medium,
                placement = AdId.banner
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when returning from the stopped state, not on the first start.
        viewModel.onForeground()
    }

    /**
     * The dialog is not cancelable, so only its two buttons resume the continuation. The result is
     * true only for the disconnect button.
     */
    private suspend fun showDisconnectDialog(): Boolean = suspendCancellableCoroutine { c ->
        val v = MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(R.string.disconnect)
            .setMessage(R.string.disconnect_info)
            .setPositiveButton(R.string.disconnect) { _, _ -> c.resume(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> c.resume(false) }
            .create()

        // If show throws, the caller receives that exception instead of hanging.
        try {
            v.show()
        } catch (e: Exception) {
            c.resumeWithException(e)
        }

        // Cancelling the waiting coroutine dismisses the dialog so it does not outlive the caller.
        c.invokeOnCancellation { v.dismiss() }
    }

    private fun showAd(action: () -> Unit) {
        // The event is logged only when an ad was actually shown. The action is passed to the ad
        // call.
        val isShow = showFullscreenAdIfExist("Connect") { action() }
        if (isShow)
            Firebase.analytics.logEvent("Connect_display", null)
    }

    override fun onStop() {
        super.onStop()
        // A connection still in progress when the screen stops is abandoned, not left running in
        // the background.
        if (vpnPresenter.isConnecting()) {
            lifecycleScope.launch { vpnPresenter.disconnect() }
        }
    }

    override fun onBackPressed() {
        // Back sends the task to the background instead of finishing this activity.
        moveTaskToBack(true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
