/*
 * Unit checks of CoinManager over a store from Host. coinExchange trades exactly coinRate coins
 * for 3600 seconds of freeTime and refuses below that. checkCoinData clears the day's
 * isDailyExchange and watchAdNum only once adSystemRecordTime is a day old, and it keeps the
 * coins.
 */
package com.bratevex.master.manager

import com.bratevex.network.model.CoinModel
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoinManagerTest {
    private val store = Host.store("coins")

    @Test
    fun exchangeTakesExactlyTheRateForOneHour() = runBlocking {
        store.coinModel = CoinModel(coin = 299, coinRate = 300)
        val manager = CoinManager(store)
        // 299 coins against a rate of 300 gives false, and the state is left as it was.
        assertFalse(manager.coinExchange())
        assertEquals(CoinModel(coin = 299, coinRate = 300), manager.coinState.value)

        manager.updateCoinInfo { it.value.copy(coin = 300) }
        assertTrue(manager.coinExchange())
        // 300 - 300 leaves 0 coins and 0 + 3600 of freeTime, written through to the store.
        assertEquals(CoinModel(coin = 0, coinRate = 300, freeTime = 3600), store.coinModel)
    }

    @Test
    fun dailyBonusAndLimitedAdAreSpentUntilTheDayRollsOver() = runBlocking {
        val manager = CoinManager(store)
        manager.checkCoinData()
        // Action 2 pays 1000 coins; three of action 4 then add 350 each, for 2050 in all.
        assertEquals(1000, manager.userAction(2).addCoin)
        repeat(3) { manager.userAction(4) }
        val spent = manager.coinState.value
        assertTrue(spent.isDailyExchange)
        // the screen offers the limited ad while watchAdNum < watchAdLimit
        assertEquals(spent.watchAdLimit, spent.watchAdNum)
        assertEquals(1000 + 3 * 350, spent.coin)

        // A second check on the same day changes nothing.
        manager.checkCoinData()
        assertEquals(spent, manager.coinState.value)

        // Moving the record time back 24 h makes the next check see a new day. Only the daily flag
        // and the ad count reset; coin stays at 2050.
        store.adSystemRecordTime -= 24 * 3600 * 1000L
        manager.checkCoinData()
        assertEquals(spent.copy(isDailyExchange = false, watchAdNum = 0), store.coinModel)
    }
}
