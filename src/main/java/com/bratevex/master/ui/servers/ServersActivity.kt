/*
 * Builds the servers screen: a pager whose pages come from ServersPagerAdapter, with a tab bar
 * above it. The bar is a CommonNavigator whose adapter gets both the activity and the binding. A
 * page-change callback reports each pager page change to the indicator. Swiping is turned off.
 */
package com.bratevex.master.ui.servers

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.bratevex.master.common.VpnPresenter
import app.binding.ActivityServersBinding
import com.flashspeed.pro.R
import indicator.IndicatorPageChangeListener
import javax.inject.Inject
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import servers.tabs.InjectableActivity
import servers.tabs.ServersIndicatorAdapter
import servers.tabs.ServersPagerAdapter

class ServersActivity : InjectableActivity<ActivityServersBinding>() {

    val viewModel by viewModels<ServersViewModel>()

    @Inject
    lateinit var vpnPresenter: VpnPresenter

    override val viewBindingFactory: (LayoutInflater) -> ActivityServersBinding = ActivityServersBinding::inflate

    override fun ActivityServersBinding.initView() {
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.setOnMenuItemClickListener(ServersMenuHandler(this@ServersActivity))
        vpsContainer.adapter = ServersPagerAdapter(this@ServersActivity)
        // Set up the tab bar.
        indicator.setBackgroundResource(R.drawable.round_indicator_bg)
        indicator.navigator = CommonNavigator(this@ServersActivity).apply {
            adapter = ServersIndicatorAdapter(this@ServersActivity, this@initView)
        }
        // The highlighted tab follows the current pager page, because page changes are passed on
        // to the indicator.
        vpsContainer.registerOnPageChangeCallback(IndicatorPageChangeListener(indicator))
        // With user input off, the page changes only when code sets it.
        vpsContainer.isUserInputEnabled = false
    }
}
