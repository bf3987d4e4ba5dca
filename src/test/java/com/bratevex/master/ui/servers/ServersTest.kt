package com.bratevex.master.ui.servers

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratevex.master.App
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.servers.adapter.ServersAdapter
import com.bratevex.master.ui.servers.adapter.ServersAdapter.ChildNode
import com.bratevex.master.ui.servers.adapter.ServersAdapter.RootNode
import com.bratevex.master.ui.subscribe.SubscribeActivity
import com.bratevex.network.model.CoinModel
import com.bratevex.vpncore.base.VPN
import com.flashspeed.pro.R
import host.Host
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vpnstatus.VpnStateHolder

/** Job 6: the server list from Home's server row. */
@RunWith(RobolectricTestRunner::class)
class ServersTest {
    /**
     * A getter, so each access reads the Application Robolectric made for the running test rather
     * than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun served() {
        // Blocks until the vpnManager holds at least three servers across all domestic groups,
        // which is enough for the rows asserted below; Host.until fails after ten seconds.
        Host.until("the served servers") { app.vpnManager.domesticGroups.value.sumOf { it.servers.size } >= 3 }
    }

    /**
     * Both tabs host a VpsFragment, told apart by isProMode; first throws if no fragment of that
     * mode exists yet.
     */
    private fun list(servers: ServersActivity, pro: Boolean): RecyclerView =
        servers.supportFragmentManager.fragments.filterIsInstance<VpsFragment>().first { it.isProMode == pro }
            .requireView().findViewById(R.id.servers)

    /** Group rows as "[group]", expanded servers by name. */
    private fun rows(list: RecyclerView) = (list.adapter as ServersAdapter).data.map {
        // A group row is labelled by its first child's groupName, so a RootNode with no nodes
        // would throw here.
        if (it is ChildNode) it.server.alisaName else "[${(it as RootNode).nodes[0].server.groupName}]"
    }

    /** Taps the list row (after the best-server header) showing data item [index]. */
    private fun tap(list: RecyclerView, index: Int) {
        // The advance before the click lets layout run so the view holder exists (otherwise !!
        // throws on null); the one after lets the click's posted work finish.
        Host.advance(100)
        // Position 0 is the best-server header, so data item 2 maps to adapter position 3.
        list.findViewHolderForAdapterPosition(index + 1)!!.itemView.performClick()
        Host.advance(100)
    }

    private fun tab(servers: ServersActivity, title: String) {
        // Depth-first search over the view tree that returns the first ClipPagerTitleView with
        // this exact text in child order, or null.
        fun find(v: View): View? = if (v is ClipPagerTitleView && v.text == title) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(servers.window.decorView)!!.performClick()
        // Gives the pager time to switch pages and show that fragment's list.
        Host.advance(300)
    }

    @Test
    fun freeAndVipTabsRefreshAndPick() {
        app.repository.isAgreePrivacy = true
        served()
        val home = Host.launch(Intent(app, HomeActivity::class.java))
        home.findViewById<View>(R.id.serverLayout).performClick()
        // Waits up to one second for Home to start an activity and launches it; the cast fails if
        // nothing was started.
        val servers = Host.follow(home, 1_000) as ServersActivity
        Host.advance(500)

        // tab 0: the free servers, grouped, the best one on top
        val free = list(servers, false)
        // Groups start collapsed, so only group rows follow the header.
        assertEquals(listOf("[Fast]", "[Stable]"), rows(free))
        val best = app.vpnManager.bestDomesticServer.value!!
        // Host.screen joins the visible texts with " | ", so this checks that the two tab titles
        // come first, then the best server's group and its load as a percentage, in that order.
        assertTrue(Host.screen(servers).contains("Free | VIP | ${best.groupName} | ${best.load}%"))
        // groups start collapsed; a tap expands one
        tap(free, 0)
        // Expanding [Fast] inserts its two servers directly after it and before the next group.
        assertEquals(listOf("[Fast]", "US-1", "JP-1", "[Stable]"), rows(free))

        // pull to refresh fetches the list again
        val fetches = Host.server.uploads("api/vps").size
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(servers.findViewById(R.id.swipeRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The listener was read by reflection from SwipeRefreshLayout's private field and called
        // directly, as a completed pull would do, with no touch events.
        Host.advance(1_000)
        assertEquals(fetches + 1, Host.server.uploads("api/vps").size)

        // tab 1: the VIP servers; a non-premium user with no coins is sent to Subscribe
        tab(servers, "VIP")
        val vip = list(servers, true)
        // The VIP list orders its groups differently from the free list.
        assertEquals(listOf("[Stable]", "[Fast]"), rows(vip))
        tap(vip, 0)
        // Taps the first server of the group just expanded, data item 1.
        tap(vip, 1)
        // nextStartedActivity also takes the intent off the shadow's queue of started activities.
        assertEquals(SubscribeActivity::class.java.name, shadowOf(servers).nextStartedActivity.component!!.className)
        // Being sent to Subscribe leaves the server list open.
        assertTrue(!servers.isFinishing)
        // a second tap on a group collapses it
        tap(vip, 0)
        // The group's children are removed again, leaving only the two group rows.
        assertEquals(listOf("[Stable]", "[Fast]"), rows(vip))

        // picking a free server returns it to Home, which shows its name and flag
        tab(servers, "Free")
        // The free list keeps [Fast] expanded from before, so the rows are [Fast], US-1, JP-1,
        // [Stable] and data item 2 is JP-1.
        tap(list(servers, false), 2)
        assertTrue(servers.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(servers).resultCode)
        // Robolectric does not route the result back by itself; deliverResult hands RESULT_OK to
        // Home for the activity it started for a result.
        Host.deliverResult(home, Activity.RESULT_OK, null)
        Host.advance(1_000)
        assertEquals("JP-1", app.vpnManager.selectedServer.value!!.alisaName)
        assertEquals("JP-1", home.findViewById<TextView>(R.id.serverName).text)
        // A BitmapDrawable shows that an image has been set on the flag view.
        assertTrue(home.findViewById<ImageView>(R.id.serverIcon).drawable is BitmapDrawable)
    }

    /**
     * The 500 ms lets the fragments and their lists fill in before the caller uses them.
     */
    private fun open(): ServersActivity =
        (Host.launch(Intent(app, ServersActivity::class.java)) as ServersActivity).also { Host.advance(500) }

    /** Picks the first VIP server; true when the pick went through (result OK, finish). */
    private fun pickVip(premium: Boolean, coins: Int): Boolean {
        // Set before the screen opens, so the pick below sees this premium state.
        app.repository.isPremium = premium
        val servers = open()
        // Coins are set on the coinManager of the first VpsFragment after the screen opens and
        // before the VIP tab is used.
        servers.supportFragmentManager.fragments.filterIsInstance<VpsFragment>()[0].coinManager.coinState.value = CoinModel(coin = coins)
        tab(servers, "VIP")
        tap(list(servers, true), 0)
        tap(list(servers, true), 1)
        // A pick that went through finishes the screen and starts nothing; a pick sent to
        // Subscribe leaves a started activity in the queue.
        return servers.isFinishing && shadowOf(servers).nextStartedActivity == null
    }

    /**
     * Reads the standard message view of the dialog shown most recently.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun vipNeedsPremiumOrCoinsAndWhileConnectedRefreshAndPickAskFirst() {
        served()
        // Premium alone is enough; then coins alone; then, with neither, the pick is refused.
        assertTrue(pickVip(premium = true, coins = 0))
        assertTrue(pickVip(premium = false, coins = 10))
        assertTrue(!pickVip(premium = false, coins = 0))

        // Written straight into the process-wide holder; the finally block restores it so later
        // tests in the same process don't see CONNECTED.
        VpnStateHolder.currentState = VPN.VPNState.CONNECTED
        try {
            val servers = open()
            val fetches = Host.server.uploads("api/vps").size
            servers.viewBinding.toolbar.menu.performIdentifierAction(R.id.refresh, 0)
            Host.advance(500)
            assertEquals(servers.getString(R.string.disconnect_info), dialogMessage())
            // No request is sent while the dialog is up.
            assertEquals(fetches, Host.server.uploads("api/vps").size)
            // Dismissed so it does not stay over the list that the taps below use.
            ShadowDialog.getLatestDialog().dismiss()

            tap(list(servers, false), 0)
            tap(list(servers, false), 1)
            assertEquals(servers.getString(R.string.reconnect_info), dialogMessage())
            assertTrue(!servers.isFinishing)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Confirming the dialog completes the pick: the screen finishes with RESULT_OK.
            Host.advance(100)
            assertTrue(servers.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(servers).resultCode)
        } finally {
            VpnStateHolder.currentState = VPN.VPNState.NOT_CONNECTED
        }
    }
}
