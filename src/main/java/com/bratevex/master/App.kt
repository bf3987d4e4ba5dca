/*
 * Sets up process-wide state at app start. It builds the dependency component, injects the cache
 * store and the VPN, config and billing managers, then hands AdHelper lambdas that read the
 * current server host, push config updates and decide whether to collect ad value. It also starts
 * Adjust, registers activity lifecycle trackers, preloads the connect animation and launches
 * background work. Injection must come first, because the lambdas and the coroutine read the
 * lateinit fields.
 */
package com.bratevex.master

import android.app.Application
import ads.AdHelper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.ApplicationComponent
import animation.LottiePreloader
import app.di.AppHolder
import app.di.AppLifecycleTracker
import app.storage.CacheStore
import app.storage.AppScope
import app.storage.ForegroundTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.ConfigManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.vpncore.base.VPN
import com.flashspeed.pro.R
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.logging.AppLogger
import tracker.AdActivityTracker
import util.PackageChecker
import modules.HiltModule
import vpnstatus.VpnStateHolder

@HiltAndroidApp
open class App : Application(), GeneratedComponentManager<Any> {

    /**
     * Built from HiltModule and the application context; generatedComponent hands this same
     * component to injectApp below.
     */
    private val componentManager = ApplicationComponentManager { ApplicationComponent(HiltModule(), ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Inject
    lateinit var repository: CacheStore

    @Inject
    lateinit var vpnManager: VpnManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject lateinit var billingManager: BillingManager

    override fun onCreate() {
        super.onCreate()
        (generatedComponent() as ApplicationComponent).injectApp(this)

        AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION).apply {
            setLogLevel(LogLevel.WARN)
        }.also { Adjust.onCreate(it) }

        registerActivityLifecycleCallbacks(AppLifecycleTracker())

        // Blocks the calling thread until currentVps emits once; a null server gives an empty
        // host.
        AdHelper.ipProvider = { runBlocking { vpnManager.currentVps.first()?.host ?: "" } }
        AdHelper.configLoader = { ip, loadConfig, adValue -> configManager.updateConfig(ip, loadConfig, adValue) }
        // True only when neither package is installed and the state is CONNECTED; for example,
        // with GMS present the result is false whatever the VPN state.
        AdHelper.shouldCollectAdValue = { // 仅在未安装 Google 服务且 VPN 已连接时收集
            val gmsCompatible = with(PackageChecker.installedPackages(applicationContext)) {
                contains("com.google.android.gms") || contains("com.google.android.gsf")
            }
            val vpnConnected = VpnStateHolder.currentState == VPN.VPNState.CONNECTED
            (!gmsCompatible && vpnConnected).also { AppLogger.log("shouldCollectAdValue() -> $it") }
        }
        AdHelper.appHolder = AppHolder(this)
        AdHelper.lifecycleOwner = ProcessLifecycleOwner.get()
        registerActivityLifecycleCallbacks(AdActivityTracker)

        // 预加载连接动画
        LottiePreloader.preload(this, R.raw.lottie_connect)

        // The three calls run in order in one coroutine, so configManager.init waits until
        // startLoopFetch returns.
        AppScope.launch {
            vpnManager.startLoopFetch()
            configManager.init()
            billingManager.queryPurchase()
        }

        // 应用生命周期监听
        registerActivityLifecycleCallbacks(ForegroundTracker.lifecycleCallbacks)
    }

    companion object {

        const val MODE_DEFAULT = 0

        /**
         * Runs when the companion is first initialized, forcing night mode for AppCompat.
         */
        init {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
}
