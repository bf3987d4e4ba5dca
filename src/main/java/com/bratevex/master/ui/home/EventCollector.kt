/*
 * Turns each home event into an action on the activity. GoReport opens ReportActivity directly,
 * GoReportAndAd opens it only from the connect ad's completion callback, and ShowAd shows that ad
 * with nothing after it.
 */
package com.bratevex.master.ui.home

import android.content.Intent
import com.bratevex.master.ui.report.ReportActivity
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val activity: HomeActivity) : FlowCollector<HomeViewModel.Event> {
    override suspend fun emit(value: HomeViewModel.Event) {
        when (value) {

            HomeViewModel.Event.GoReport -> activity.startActivity(Intent(activity, ReportActivity::class.java))


            HomeViewModel.Event.GoReportAndAd -> activity.showConnectAd {
                activity.startActivity(
                    Intent(
                        activity,
                        ReportActivity::class.java
                    )
                )
            }
            // The callback is empty, so nothing follows the ad.
            HomeViewModel.Event.ShowAd -> activity.showConnectAd {

            }
        }
    }
}
