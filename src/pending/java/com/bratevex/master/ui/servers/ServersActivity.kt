package com.bratevex.master.ui.servers

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isGone
import com.bratevex.master.common.VpnPresenter
import app.binding.ActivityServersBinding
import com.flashspeed.pro.R
import indicator.IndicatorPageChangeListener
import javax.inject.Inject
import navigation.BackClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import servers.tabs.InjectableActivity
import servers.tabs.ServersIndicatorAdapter
import servers.tabs.ServersPagerAdapter

class ServersActivity : InjectableActivity<ActivityServersBinding>() {

    private val viewModel by viewModels<ServersViewModel>()

    @Inject
    lateinit var vpnPresenter: VpnPresenter

    override fun initView(viewBinding: ActivityServersBinding) {
        viewBinding.toolbar.setNavigationOnClickListener(BackClickListener(this, 1))
        viewBinding.toolbar.setOnMenuItemClickListener(ServersMenuHandler(this))
        // The pager adapter must be set before the page-change callback is registered, so the
        // indicator tracks a populated pager.
        viewBinding.vpsContainer.adapter = ServersPagerAdapter(this)
        // Set up the tab bar.
        viewBinding.indicator.setBackgroundResource(R.drawable.round_indicator_bg)
        viewBinding.indicator.navigator = CommonNavigator(this).apply {
            adapter = ServersIndicatorAdapter(this@ServersActivity, viewBinding)
        }
        viewBinding.vpsContainer.registerOnPageChangeCallback(IndicatorPageChangeListener(viewBinding.indicator))
        // The tab bar starts hidden; something else has to show it.
        viewBinding.indicator.isGone = true // by default, hide the indicator
        // Swiping is disabled, so pages change only through the indicator or code.
        viewBinding.vpsContainer.isUserInputEnabled = false
    }

    override fun getBindingFactory(): (LayoutInflater) -> ActivityServersBinding {
        return ActivityServersBinding::inflate
    }
}
