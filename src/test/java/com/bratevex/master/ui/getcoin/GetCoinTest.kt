/*
 * Walks a new user through the coin screens from Home. The Free Time Introduction grants 7200
 * seconds once, and the Coin Introduction leads to GetCoinActivity. There the daily bonus gives
 * 1000 coins, 300 coins buy an hour, the plain ad adds 250, and each limited ad adds 350 up to the
 * limit. A day later, the bonus and the limited ad are offered again. Every tap advances 300 ms,
 * so its work has run before the next assertion.
 */
package com.bratevex.master.ui.getcoin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.di.ApplicationComponent
import com.bratevex.ad.ConfigRegistry
import com.bratevex.master.App
import com.bratevex.master.ui.coin_introduction.CoinIntroductionActivity
import com.bratevex.master.ui.freetime_introduction.FreeTimeIntroductionActivity
import com.bratevex.master.ui.home.HomeActivity
import com.flashspeed.pro.R
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 9 and 10's Free Time Introduction, from Home. `mvn test -Dtest=GetCoinTest` prints each screen. */
@RunWith(RobolectricTestRunner::class)
class GetCoinTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Because this is a getter, each read sees the current coin state rather than a snapshot.
     */
    private val coins get() = (app.generatedComponent() as ApplicationComponent).coinManagerProvider.get().coinState.value

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { Host.advance(300) }
    /**
     * Reads the text of the dialog fragment shown under the given tag, and throws if no fragment
     * has that tag.
     */
    private fun GetCoinActivity.dialogText(tag: String) = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment)
        .requireView().findViewById<TextView>(R.id.gettingBesttiesText).text.toString()

    @Test
    fun freeTimeOnceThenCoinsFromTheDailyBonusAndAdsBuyHours() {
        val home = Host.launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        // a new user is offered the free time: 2 h once
        val free = Host.follow(home) as FreeTimeIntroductionActivity
        free.tap(R.id.button)
        assertEquals(Activity.RESULT_OK, shadowOf(free).resultCode)
        assertEquals(7200, coins.freeTime)
        assertFalse(coins.isNewUser)

        // first time through the Coin Introduction
        home.tap(R.id.addTimeLayout)
        val intro = Host.follow(home) as CoinIntroductionActivity
        intro.tap(R.id.button)
        val get = Host.follow(intro) as GetCoinActivity
        assertTrue(intro.isFinishing && app.repository.isClickCoinIntroduction)
        // The screen reads 0 coins, a rate of 300 per hour, and 0 hours affordable.
        assertTrue(Host.screen(get).contains("0 | 300 = 1h | Enough for 0 h"))

        // too few coins: nothing changes
        assertFalse(get.findViewById<View>(R.id.addTimeButton).isEnabled)
        get.tap(R.id.addTimeButton)
        // The button is disabled, so the tap changes neither coin nor freeTime.
        assertEquals(0 to 7200, coins.coin to coins.freeTime)

        get.tap(R.id.dailyGetButton)
        assertEquals("You got 1000 coins", get.dialogText("GettingBesttiesDialog"))
        assertFalse(get.findViewById<View>(R.id.dailyGetButton).isEnabled)

        get.tap(R.id.addTimeButton)
        // 1000 - 300 leaves 700 coins, and freeTime grows from 7200 to 10800.
        assertEquals(700 to 7200 + 3600, coins.coin to coins.freeTime)
        assertTrue(get.supportFragmentManager.findFragmentByTag("OneHourDialog") != null)

        // The ad taps wait until the Excitation2 config is registered.
        Host.until("the limited ad's config") { ConfigRegistry.find("Excitation2") != null }
        get.tap(R.id.watchAdButton)
        Host.advance(2_000)
        // 700 + 250 from the plain ad gives 950.
        assertEquals(950, coins.coin)
        repeat(3) { get.tap(R.id.watchAdLimitButton); Host.advance(2_000) }
        // Three limited ads at 350 each reach the limit, so the button turns off.
        assertEquals(950 + 3 * 350, coins.coin)
        assertFalse(get.findViewById<View>(R.id.watchAdLimitButton).isEnabled)

        // the next day the bonus and the limited ad are back
        app.repository.adSystemRecordTime -= 24 * 3600 * 1000L
        val nextDay = Host.launch(Intent(app, GetCoinActivity::class.java))
        Host.advance(300)
        assertTrue(nextDay.findViewById<View>(R.id.dailyGetButton).isEnabled)
        assertTrue(nextDay.findViewById<View>(R.id.watchAdLimitButton).isEnabled)
    }
}
