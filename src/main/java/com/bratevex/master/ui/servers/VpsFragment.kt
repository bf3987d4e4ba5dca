/*
 * Shows VPN servers as expandable groups under a header row for one highlighted server, and picks
 * between two pairs of view-model flows from the "isPro" argument. initView sets up the adapter
 * and header, then starts four collectors that run only while the view is started: the loading
 * spinner, the header server, the server groups and the current selection. Tapping a server may
 * open the subscribe screen, may ask to reconnect while a VPN connection is up, or else saves the
 * server in the shared view model and closes the activity with RESULT_OK.
 */
package com.bratevex.master.ui.servers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import app.settings.FlagLoader
import app.storage.CacheStore
import com.bratevex.master.common.VpnPresenter
import app.binding.FragmentVpsBinding
import app.binding.LayoutBestServerBinding
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.master.ui.servers.adapter.ServersAdapter
import com.bratevex.master.ui.servers.adapter.ServersAdapter.ChildNode
import com.bratevex.master.ui.servers.adapter.ServersAdapter.RootNode
import com.bratevex.master.ui.subscribe.SubscribeActivity
import servers.tabs.BestServerClickListener
import servers.tabs.DismissDialogClickListener
import servers.tabs.EmptyDialogClickListener
import servers.tabs.InjectableFragment
import servers.tabs.ServerActionClickListener
import com.bratevex.network.model.Server
import com.flashspeed.pro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import display.ServerLabels
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VpsFragment : InjectableFragment<FragmentVpsBinding>() {

    @Inject
    lateinit var preferences: CacheStore

    @Inject
    lateinit var vpnManager: VpnManager

    @Inject
    lateinit var coinManager: CoinManager

    @Inject
    lateinit var vpnPresenter: VpnPresenter

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVpsBinding =
        FragmentVpsBinding::inflate

    /**
     * False when the fragment has no arguments or the key is absent, so the fragment falls back to
     * the normal list.
     */
    val isProMode: Boolean get() = arguments?.getBoolean("isPro") ?: false

    /**
     * Scoped to the host activity, so the currentServer written in finishWithServer lands in the
     * same view model instance that the activity holds.
     */
    val serversViewModel: ServersViewModel by activityViewModels()

    override fun initView(vb: FragmentVpsBinding) {
        // Pro 页面用 recommendedServers/fastestServer，普通页面用 servers/bestServer
        val serversFlow = if (isProMode) serversViewModel.recommendedServers else serversViewModel.servers
        val bestServerFlow = if (isProMode) serversViewModel.fastestServer else serversViewModel.bestServer

        vb.swipeRefresh.setOnRefreshListener { handleRefreshOrDisconnect(vb) }

        // 初始化最优服务器区域
        val headerLayout = LayoutBestServerBinding.inflate(layoutInflater, vb.servers, false)
        val bestServer = headerLayout.bestServer
        // INVISIBLE rather than GONE keeps the header's space while its fields are still empty;
        // the collector below reveals it once every field is filled.
        bestServer.content.visibility = View.INVISIBLE

        // 初始化适配器
        val vpsAdapter = ServersAdapter(null, vpnManager, 1)
        vpsAdapter.addHeaderView(headerLayout.root)
        // Pro mode blocks a non-premium user whose coin balance is zero or less: coin 0 opens the
        // subscribe screen, while coin 3 or premium status goes on to the normal click handling.
        vpsAdapter.clickListener = { server ->
            if (isProMode) {
                if (!preferences.isPremium) {
                    if (coinManager.coinState.value.coin <= 0) {
                        SubscribeActivity.start(requireActivity(), "VIPServerPage")
                    } else {
                        onServerClickListener(server)
                    }
                } else {
                    onServerClickListener(server)
                }
            } else {
                onServerClickListener(server)
            }
        }
        headerLayout.root.setOnClickListener(
            BestServerClickListener(
                bestServerFlow,
                vpsAdapter
            )
        )
        vb.servers.adapter = vpsAdapter
        // With change animations off, the full rebind on each selection change redraws rows in
        // place instead of cross-fading them.
        vb.servers.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }

        val isLoading = serversViewModel.isLoading

        // 刷新状态
        launchWhenStarted {
            // The refresh spinner shows while the manager is loading the list.
            isLoading.collect { loading ->
                vb.swipeRefresh.isRefreshing = loading
            }
        }

        // 最优服务器
        launchWhenStarted {
            // collectLatest cancels a pending currentVps or getPing when a newer header server
            // arrives, so a stale server never overwrites the header.
            bestServerFlow.collectLatest { server ->
                if (server == null) {
                    bestServer.root.visibility = View.GONE
                    return@collectLatest
                }

                // Compares the flow's current value, not the collected server, with the first
                // value of currentVps; a null value gives false without reading currentVps.
                val isSelected =
                    bestServerFlow.value != null && vpnManager.currentVps
                        .first().let { current -> bestServerFlow.value?.equals(current) == true }
                bestServer.selectedView.isSelected = isSelected
                FlagLoader.loadFlag(bestServer.serverIcon, server)
                bestServer.serverName.text = server.groupName
                ServerLabels.setUsage(bestServer.usageText, server.load)
                val ping = vpnManager.getPing(server.host)
                ServerLabels.setLatency(bestServer.latencyText, ping)
                // Content becomes visible only after the latency label is set, so the header never
                // shows a partly filled row.
                bestServer.content.visibility = View.VISIBLE
                bestServer.root.visibility = View.VISIBLE
            }
        }

        // 服务器列表
        launchWhenStarted {
            // Each emission replaces the whole list: every group becomes one RootNode holding one
            // ChildNode per server, in the same order.
            serversFlow.collectLatest { groups ->
                vpsAdapter.setList(groups.map { group ->
                    RootNode(
                        group.servers.map(::ChildNode).toMutableList()
                    )
                })
            }
        }

        val currentServer = serversViewModel.currentServer

        // 当前选中服务器（列表选中标记）
        launchWhenStarted {
            currentServer.collect { server ->
                vpsAdapter.selectedServer = server
                // The whole list is rebound because the adapter's selected server can change how
                // any row is drawn.
                vpsAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun handleRefreshOrDisconnect(vb: FragmentVpsBinding) {
        // While connected, a pull never refreshes the list; the spinner that the pull started is
        // stopped here and the user is asked to disconnect instead.
        if (vpnPresenter.isConnected()) {
            vb.swipeRefresh.isRefreshing = false
            val context = requireContext()
            MaterialAlertDialogBuilder(context).apply {
                setCancelable(false)
                setTitle(R.string.disconnect)
                setMessage(R.string.disconnect_info)
                setPositiveButton(R.string.disconnect, VpsDialogClickListener(this@VpsFragment))
                setNegativeButton(R.string.cancel, EmptyDialogClickListener.INSTANCE)
                val dialog = create()
                try {
                    dialog.show()
                } catch (e: Exception) {
                }
            }
        } else {
            serversViewModel.refresh()
        }
    }

    private fun onServerClickListener(server: Server) {
        // A new server is applied at once only when no VPN connection is up; otherwise the
        // reconnect dialog's positive button passes the server to ServerActionClickListener.
        if (vpnPresenter.isConnected()) {
            val context = requireContext()
            MaterialAlertDialogBuilder(context).apply {
                setCancelable(false)
                setTitle(R.string.reconnect)
                setMessage(R.string.reconnect_info)
                setPositiveButton(R.string.reconnect, ServerActionClickListener(this@VpsFragment,server))
                setNegativeButton(R.string.cancel, DismissDialogClickListener.INSTANCE)
                show()
            }
        } else {
            // 未连接，直接跳转
            finishWithServer(server)
        }
    }

    /**
     * The selection is written to the view model before the activity finishes; when the fragment
     * has no activity, only the view model is updated.
     */
    fun finishWithServer(server: Server) {
        // 更新选中数据
        serversViewModel.currentServer.value = server
        // 返回数据到上一个页面
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** Runs the block while the view is at least started, as launchWhenStarted did. */
    private fun launchWhenStarted(block: suspend () -> Unit) {
        // repeatOnLifecycle cancels the block when the view stops and starts it again from scratch
        // on the next start, and the view's scope ends it for good when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
