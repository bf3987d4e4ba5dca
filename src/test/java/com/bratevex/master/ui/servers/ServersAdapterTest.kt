package com.bratevex.master.ui.servers

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storage.CacheStore
import com.bratevex.master.manager.VpnManager
import com.bratevex.master.ui.servers.adapter.ServersAdapter
import com.bratevex.master.ui.servers.adapter.ServersAdapter.ChildNode
import com.bratevex.master.ui.servers.adapter.ServersAdapter.RootNode
import com.bratevex.network.model.Server
import com.flashspeed.pro.R
import com.tencent.mmkv.MMKV
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServersAdapterTest {
    private fun server(name: String, group: String) =
        Server(name, "", "US", "United States", group, "127.0.0.1", 10, osType = 0, vpName = null, serverPassWord = null, cryptOPorts = null)

    @Test
    fun groupsStartCollapsedATapExpandsOrCollapsesAndAServerTapPicksIt() {
        val context = RuntimeEnvironment.getApplication()
        MMKV.initialize(context)
        val manager = VpnManager(context, Host.api, CacheStore(MMKV.mmkvWithID("adapter", MMKV.SINGLE_PROCESS_MODE), Host.moshi), Host.moshi, Host.okHttpClient)
        val (a, b, c) = listOf(server("A", "Fast"), server("B", "Fast"), server("C", "Stable"))
        val adapter = ServersAdapter(null, manager, 1)
        var picked: Server? = null
        adapter.clickListener = { picked = it }
        adapter.setList(listOf(RootNode(mutableListOf(ChildNode(a), ChildNode(b))), RootNode(mutableListOf(ChildNode(c)))))
        val list = RecyclerView(ContextThemeWrapper(context, R.style.Theme_BrateVex))
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        fun tap(position: Int) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 4000)
            list.getChildAt(position).performClick()
        }
        fun rows() = adapter.data.map { if (it is ChildNode) it.server.alisaName else "group" }

        assertEquals(listOf("group", "group"), rows())
        tap(0)
        assertEquals(listOf("group", "A", "B", "group"), rows())
        tap(2)
        assertEquals(b, picked)
        tap(0)
        assertEquals(listOf("group", "group"), rows())
    }
}
