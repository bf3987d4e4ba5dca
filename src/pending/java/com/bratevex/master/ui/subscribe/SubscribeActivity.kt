package com.bratevex.master.ui.subscribe

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import base.BaseViewBindingActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import app.binding.ActivitySubscribeBinding
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.ui.common.LoadingDialog
import com.flashspeed.pro.R
import core.AppContext
import extensions.setFormattedText
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import util.showToast

class SubscribeActivity : BaseViewBindingActivity<ActivitySubscribeBinding>() {

    /**
     * Must be assigned before initView runs, since both the flows and the purchase actor read it.
     */
    lateinit var billingManager: BillingManager

    // Purchases are handled one at a time, in the order the buttons were clicked
    private val purchaseActor = lifecycleScope.actor<SkuDetails> {
        // The actor's default channel is a rendezvous channel, so trySend from a click fails while
        // a purchase is still running and that click is dropped.
        for (skuDetails in channel) {
            val bundle = Bundle()
            bundle.putString("entrance",getEntrance())
            Analytics.getInstance(AppContext.context).logEvent("Subscribebutton_click",bundle)
            val purchaseResult = billingManager.startPurchase(this@SubscribeActivity, skuDetails)
            val bundle2 = Bundle()
            bundle2.putString("entrance",getEntrance())
            when (purchaseResult.billingResult.responseCode) {
                BillingClient.BillingResponseCode.USER_CANCELED -> Analytics.getInstance(AppContext.context).logEvent("Subscribe_cancel",bundle2)

                BillingClient.BillingResponseCode.OK -> {
                    Analytics.getInstance(AppContext.context).logEvent("Subscribe_success",bundle2)
                    // Only a successful purchase closes the page; cancel and failure leave it open
                    // for another attempt.
                    finish()
                }

                else -> Analytics.getInstance(AppContext.context).logEvent("Subscribe_fail",bundle2)
            }
        }
    }

    companion object {
        const val ENTRANCE = "entrance"

        @JvmStatic
        fun start(activity: Activity, entrance: String) {
            val intent = Intent(activity, SubscribeActivity::class.java).apply {
                putExtra(ENTRANCE, entrance)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Logged on every destroy, including a finish after a successful purchase or a configuration
     * change.
     */
    override fun onDestroy() {
        super.onDestroy()
        val bundle = Bundle()
        bundle.putString("entrance",getEntrance())
        Analytics.getInstance(AppContext.context).logEvent("Subscribepage_close",bundle)
    }

    override fun ActivitySubscribeBinding.initView() {
        toolbar.setNavigationOnClickListener { finish() }

        lifecycleScope.launch {
            // Collects only while started, so toasts are not shown to a stopped page.
            billingManager.errorMessages
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    showToast(this@SubscribeActivity, it)
                }
        }
        // Placeholder shown until product details arrive with a real price.
        subWeekTitle.setFormattedText(R.string.sub_week_title_s,"?")
        subMonthTitle.setFormattedText(R.string.sub_month_title_s,"?")
        subTrialTitle2.setFormattedText(R.string.sub_trial_title_s,"?")
        val skuDetailsState = billingManager.skuDetailsState
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                // Each emission rebinds prices and click listeners, so a button does nothing until
                // its product has been delivered, and later lists replace the earlier listener.
                skuDetailsState.collect { skuDetailsList ->
                    skuDetailsList.forEach { skuDetails ->
                        when (skuDetails.sku) {
                            "20220411" -> {
                                subWeekTitle.setFormattedText(R.string.sub_week_title_s,skuDetails.price)
                                weekSub.setOnClickListener { purchaseActor.trySend(skuDetails) }
                            }
                            "20220413" -> {
                                subMonthTitle.setFormattedText(R.string.sub_month_title_s,skuDetails.price)
                                monthSub.setOnClickListener { purchaseActor.trySend(skuDetails) }
                            }
                            "20220412" -> {
                                subTrialTitle2.setFormattedText(R.string.sub_trial_title_s,skuDetails.price)
                                trialSub.setOnClickListener { purchaseActor.trySend(skuDetails) }
                            }
                        }
                    }
                }
            }
        }

        // The dialog stays up for the whole query and is dismissed even if the list comes back
        // empty.
        lifecycleScope.launchWhenCreated {
            val loadingDialog = LoadingDialog()
            loadingDialog.show(supportFragmentManager, "LoadingDialog")
            billingManager.querySkuList()
            loadingDialog.dismiss()
        }
    }

    fun getEntrance():String
    {
        // Throws if the activity was launched without an entrance extra; start() always supplies
        // one, so other launch paths must too.
        return intent.getStringExtra(ENTRANCE)!!
    }

    override fun onStart() {
        super.onStart()
    }

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivitySubscribeBinding {
        return ActivitySubscribeBinding::inflate
    }

}
