/*
 * Runs ConfigManager.init against Host's server and checks that it fills the global AppConfig from
 * the served config. It also checks that the same connect modes are saved as store.cacheConfig.
 * With the server set down, a second init must still fill groupIds from the saved copy.
 */
package com.bratevex.master.manager

import app.storage.AppConfig
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigManagerTest {
    @Test
    fun initFillsAppConfigFromTheServedConfigAndKeepsIt() {
        val context = RuntimeEnvironment.getApplication()
        val store = Host.store("config-test")
        val manager = ConfigManager(context, Host.api, store, Host.moshi, Host.okHttpClient)
        runBlocking { manager.init() }
        assertEquals("US,JP,GB", AppConfig.groupIds)
        assertEquals(60, AppConfig.connectionLimitMinutes)
        assertEquals(listOf(1, 2), AppConfig.connectModes.map { it.mode })
        assertEquals(5, AppConfig.connectModes[0].connectConfigs[0].timeout)
        assertEquals("Start", AppConfig.adCfgs[0].place)
        assertEquals(AppConfig.connectModes, store.cacheConfig!!.connectModes)

        // with the server down the saved config stands in
        AppConfig.groupIds = null
        // groupIds was just cleared, so the final assertion passes only if init refills it from
        // the cache.
        Host.server.setDown(true)
        try {
            runBlocking { manager.init() }
        } finally {
            // The finally block puts the server back up even if init throws, so later tests see it
            // running.
            Host.server.setDown(false)
        }
        assertEquals("US,JP,GB", AppConfig.groupIds)
    }
}
