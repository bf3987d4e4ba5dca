/*
 * Shows a rating screen. On start it logs a display event and requests an ad. While the activity
 * is at least STARTED it collects view-model flows to toggle the star row and fill the country,
 * server alias and IP labels. A star tap opens a mail composer or the store, then after two
 * seconds sets the click flag in preferences.
 */
package com.bratevex.master.ui.report

import adconfig.AdTypes
import android.content.Intent
import android.text.TextUtils.expandTemplate
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import base.BaseActivity
import com.bratevex.ad.common.AdSize
import app.binding.ActivityReportBinding
import com.bratevex.master.ext.showViewAdIfExist
import com.flashspeed.pro.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ReportActivity : BaseActivity<ActivityReportBinding>() {
    companion object {
        const val INITIAL_INDEX: Int = 0
    }
    /**
     * viewModels() scopes the model to this activity, so the same instance and its flows outlive
     * configuration changes.
     */
    private val viewModel: ReportViewModel by viewModels()

    override val viewBindingFactory: (LayoutInflater) -> ActivityReportBinding = ActivityReportBinding::inflate

    /**
     * onStart runs every time the screen becomes visible, so both the event and the ad request
     * repeat after each return from the background.
     */
    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent("Reportpage_display", null)
        // showViewAdIfExist skips premium users.
        showViewAdIfExist(
            "Report",
            emptyArray(),
            viewBinding.adLayout,
            AdSize.Medium,
            AdTypes.viewTypes
        )
    }


    override fun ActivityReportBinding.initView() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Each child view of starLayout gets its own listener built with its zero-based position.
        starLayout.forEachIndexed { index, view ->
            view.setOnClickListener(StarClickListener(this, this@ReportActivity, index))
        }

        lifecycleScope.launch {
            // The block suspends while the lifecycle is below STARTED and is cancelled on destroy,
            // so labels are not touched while the screen is hidden.
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.enabledFlow.collect {
                    starLayout.isVisible = it
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                // flowOn moves upstream work to the Default dispatcher. The conflated buffer keeps
                // only the newest server, so intermediate values are dropped while the collector
                // waits on ipInfo.
                viewModel.currentServer.flowOn(Dispatchers.Default).buffer(Channel.CONFLATED).collect { current ->
                    if (current != null) {
                        country.text = expandTemplate(getText(R.string.country_s), current.countryName)
                        alias.text = expandTemplate(getText(R.string.server_name_s), current.alisaName)
                        // await suspends until ipInfo completes. A null result or null ip shows an
                        // empty value after the template prefix.
                        ip.text = expandTemplate(getText(R.string.ip_s), viewModel.ipInfo.await()?.ip ?: "")
                    } else {
                        // With no current server, all three labels are reset to their bare
                        // templates so stale values do not remain.
                        country.text = expandTemplate(getText(R.string.country_s), "")
                        alias.text = expandTemplate(getText(R.string.server_name_s), "")
                        ip.text = expandTemplate(getText(R.string.ip_s), "")
                    }
                }
            }
        }
    }

    // Low ratings open a feedback mail, higher ones the store page
    fun onClickStar(star: Int) {
        // Launched in lifecycleScope, so the delay and preference write are cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            // star is the rating 1–5: one to four stars go to mail, only five goes to the store.
            if (star < 5) {
                Firebase.analytics.logEvent("Scoring_mailbox", null)
                try {
                    val uri = "mailto:${"contact@mailbox.example"}".toUri()
                    startActivity(Intent(Intent.ACTION_SENDTO, uri).apply {
                        putExtra(Intent.EXTRA_EMAIL, uri)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Firebase.analytics.logEvent("Scoring_store", null)
                val appPackageName: String = packageName

                try {
                    val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = "market://details?id=$appPackageName".toUri()
                        // setPackage limits the market intent to the store app, so resolveActivity
                        // fails when that app is missing.
                        setPackage("com.android.vending")
                    }

                    if (marketIntent.resolveActivity(packageManager) != null) {
                        startActivity(marketIntent)
                    } else {
                        val androidIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
                        }
                        if (androidIntent.resolveActivity(packageManager) != null) {
                            startActivity(androidIntent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // After two seconds the flag is set whether or not any activity actually opened.
            delay(2000)
            viewModel.preferences.isClickStar = true
        }
    }
}
