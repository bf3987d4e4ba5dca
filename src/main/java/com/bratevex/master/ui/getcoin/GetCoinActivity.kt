/*
 * Shows the user's coin balance and lets them earn coins by watching rewarded ads or by a daily
 * claim, or spend them through the add-time button. initView requests the two reward placements,
 * wires the buttons, and sends each ad-button tap to its own actor. The actor plays an ad through
 * showRewardAd and, when the reward fires, asks the view model to credit coins and then shows a
 * result dialog. Two collectors bound to the started state render the view model's loading flag
 * and coin data. The companion opens the introduction screen instead until a stored flag is set.
 */
package com.bratevex.master.ui.getcoin

import adconfig.AdTypes
import adcore.AdRequest
import adloader.AdLoader
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import base.BaseActivity
import app.binding.ActivityGetCoinBinding
import com.bratevex.master.ui.coin_introduction.CoinIntroductionActivity
import com.bratevex.master.ui.common.LoadingDialog
import com.bratevex.master.ui.getcoin.dialog.GettingBesttiesDialog
import com.bratevex.master.ui.getcoin.dialog.OneHourDialog
import com.bratevex.master.ui.subscribe.SubscribeActivity
import com.flashspeed.pro.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import app.storage.CacheStore

class GetCoinActivity : BaseActivity<ActivityGetCoinBinding>() {

    private val viewModel: GetCoinViewModel by viewModels()

    override val viewBindingFactory: (LayoutInflater) -> ActivityGetCoinBinding = ActivityGetCoinBinding::inflate

    override fun ActivityGetCoinBinding.initView() {
        // Requests both placements used by the two ad buttons; showRewardAd requests the clicked
        // one again and only shows a loading dialog if that request has unfinished tasks.
        AdLoader.load(AdRequest(this@GetCoinActivity, listOf("Excitation1", "Excitation2"), null, true))
            .withTypes(*AdTypes.rewardTypes)

        closeButton.setOnClickListener(ActivityClickListener(this@GetCoinActivity, 1))
        addTimeButton.setOnClickListener(GetCoinClickListener(this@GetCoinActivity))
        dailyGetButton.setOnClickListener(ActivityClickListener(this@GetCoinActivity, 0))
        goPremium.setOnClickListener { SubscribeActivity.start(this@GetCoinActivity, "EarnpointsPage") }
        // Without the "onlyFinish" extra the introduction only closes again.
        questionButton.setOnClickListener {
            startActivity(Intent(this@GetCoinActivity, CoinIntroductionActivity::class.java))
        }

        // An actor takes one click at a time. Its channel has the default capacity of zero, so
        // trySend fails while the loop is suspended inside showRewardAd. Extra taps during one ad
        // are dropped rather than queued.
        val watchA250ButtonClick =
            lifecycleScope.actor<View>(context = Dispatchers.Main.immediate) {
                for (i in channel) {
                    // 发送点击事件埋点
                    Firebase.analytics.logEvent("point250button_click", null)
                    showRewardAd("Excitation1") {
                        // The reward callback is not suspending, so the view-model call is
                        // launched separately and may finish after the actor is already waiting
                        // for the next click.
                        lifecycleScope.launch {
                            val result = viewModel.watchAd()
                            if (result.isSuccess) {
                                // withStarted delays showing the dialog until the activity is at
                                // least started, so the fragment transaction is not committed in
                                // the background.
                                withStarted { GettingBesttiesDialog(result.addCoin).showDialog(supportFragmentManager, "GettingBesttiesDialog") }
                            }
                        }
                    }
                }
            }
        watchAdButton.setOnClickListener { watchA250ButtonClick.trySend(it) }

        val watchA350ButtonClick =
            lifecycleScope.actor<View>(context = Dispatchers.Main.immediate) {
                for (i in channel) {
                    // 发送点击事件埋点
                    Firebase.analytics.logEvent("point350button_click", null)
                    showRewardAd("Excitation2") {
                        lifecycleScope.launch {
                            // This button's count is capped; the coin collector below disables it
                            // once watchAdNum reaches watchAdLimit.
                            val result = viewModel.watchAdLimit()
                            if (result.isSuccess) {
                                withStarted { GettingBesttiesDialog(result.addCoin).showDialog(supportFragmentManager, "GettingBesttiesLimitDialog") }
                            }
                        }
                    }
                }
            }
        watchAdLimitButton.setOnClickListener { watchA350ButtonClick.trySend(it) }

        // One dialog instance serves every loading emission; the isAdded check keeps dismiss from
        // running on a dialog that was never shown.
        val loadingDialog = LoadingDialog()
        val loadingFlow = viewModel.loading
        lifecycleScope.launch {
            // Both collectors run only while the activity is at least started and are cancelled below
            // that state (restarted when it is started again).
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadingFlow.collect { isLoading ->
                    if (isLoading) {
                        loadingDialog.show(supportFragmentManager, "LoadingDialog")
                    } else if (loadingDialog.isAdded) {
                        loadingDialog.dismiss()
                    }
                }
            }
        }
        val coinFlow = viewModel.coinFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                coinFlow.collect { coinData ->
                    coinData?.also {
                        totalCoin.text = "${it.coin}"
                        val rate = it.coinRate

                        // With coin 700 and rate 350 this gives 2 and the label reads "350 = 1h".
                        // A rate of zero or below gives 0 instead of dividing by it, which also
                        // disables addTimeButton.
                        val getTime = if (rate > 0) it.coin / rate else 0
                        coinRate.text = "${it.coinRate} = 1h"
                        addTimeButton.isEnabled = getTime > 0
                        getCoinTimeInfo.text = TextUtils.expandTemplate(getText(R.string.get_coin_time_info), getTime.toString())

                        dailyGetButton.text = "${it.dailyExchangeCoinSize}"
                        dailyGetButton.isEnabled = !it.isDailyExchange

                        watchAdButton.text = "${it.watchAdCoinSize}"

                        watchAdLimitText.text = getString(R.string.watch_a_short_video_ad_d_d, it.watchAdNum, it.watchAdLimit)
                        watchAdLimitButton.text = "${it.watchAdLimitCoinSize}"
                        // For example, 3 of 5 leaves the button enabled and 5 of 5 disables it.
                        watchAdLimitButton.isEnabled = it.watchAdNum < it.watchAdLimit
                    }
                }
            }
        }
    }

    // 显示激励广告
    private suspend fun showRewardAd(adId: String, onReward: () -> Unit) {
        // Loads the single placement, waits for it only if some task is unfinished, then shows the
        // best result. onReward is handed to the ad and is never called directly here, so any
        // failure path ends without crediting coins.
        val response = AdLoader.load(
            AdRequest(this, listOf(adId), null, true)
        ).withTypes(*AdTypes.rewardTypes)

        // 仍有广告未加载完成时 等待加载结果
        if (!response.tasks.all { it.finished }) {
            // 显示加载对话框
            val loadingDialog = withStarted { LoadingDialog().also { it.show(supportFragmentManager, "LoadingDialog") } }
            // Waits at most ten seconds; a null result means the wait ran out before any task
            // produced something.
            val loaded = response.await(10.toDuration(DurationUnit.SECONDS))
            // 隐藏加载对话框
            loadingDialog.dismissAllowingStateLoss()

            // 检查广告是否已加载 如果广告超时或者加载失败 则不继续
            if (loaded == null || loaded.finished && !loaded.hasResult) {
                // Returning here skips the show step, so no ad appears and the reward callback
                // never runs.
                Toast.makeText(this, "Ad failed to load!", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // After the wait, or straight away when every task was already finished, the best task is
        // taken even if it has no result.
        val adLoadTask = response.bestTask()
        // 展示广告
        val isShow = adLoadTask?.takeResult()?.show(this) { this.onReward = onReward }
        // isShow is null when there is no task or no result, and false when showing failed; both
        // cases show the same toast.
        if (isShow != true) {
            Toast.makeText(this, "Ad display failed!", Toast.LENGTH_SHORT).show()
        } else {
            Firebase.analytics.logEvent("Excitation_display", null)
        }
    }

    suspend fun exchangeCoin() {
        // The one-hour dialog appears only when the view model reports that the exchange
        // succeeded; a failure shows nothing.
        if (viewModel.coinExchange()) {
            withStarted { OneHourDialog().showDialog(supportFragmentManager, "OneHourDialog") }
        }
    }

    suspend fun dailyGet() {
        // The success event and the dialog both depend on result.isSuccess, so a refused daily
        // claim stays silent.
        val result = viewModel.dailyGet()

        if (result.isSuccess) {
            Firebase.analytics.logEvent("point1h_addsuccess", null)
            withStarted { GettingBesttiesDialog(result.addCoin).showDialog(supportFragmentManager, "GettingBesttiesDialog") }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Runs on every resume, including a return from an ad or from the subscribe screen, so
            // the coin data is checked again each time.
            viewModel.coinManager.checkCoinData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Logged in onStart, so each return to the foreground counts as a new display.
        Firebase.analytics.logEvent("Earnpointspage_display", null)
    }

    companion object {

        /**
         * Until isClickCoinIntroduction is true, the introduction is opened with onlyFinish set to
         * false instead of this screen; after that, the coin screen opens directly.
         */
        fun openGetCoinOrIntroduction(activity: Activity, preferences: CacheStore) {
            // 判断是否点击过金币介绍
            if (!preferences.isClickCoinIntroduction) {
                activity.startActivity(
                    Intent(
                        activity,
                        CoinIntroductionActivity::class.java
                    )
                        .apply {
                            putExtra("onlyFinish", false)
                        })
            } else {
                activity.startActivity(
                    Intent(activity, GetCoinActivity::class.java)
                )
            }
        }
    }
}
