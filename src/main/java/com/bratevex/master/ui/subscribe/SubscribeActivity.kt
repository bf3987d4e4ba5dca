/*
 * Shows a subscription page that fills three plan titles with prices from the billing manager's
 * SKU list, gives each plan button a click listener, and runs purchases through an actor that logs
 * each outcome to Firebase Analytics. initView starts three coroutines: one shows billing errors
 * as toasts, one redraws prices while the page is at least started, and one queries the SKU list
 * behind a loading dialog. Every analytics event carries the entrance string passed to start.
 */
package com.bratevex.master.ui.subscribe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.subscribe.PurchaseClickListener
import app.subscribe.SkuClickListener
import app.subscribe.SkuPurchaseClickListener
import app.subscribe.SubscribeActivityBase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import app.binding.ActivitySubscribeBinding
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.ui.common.LoadingDialog
import com.flashspeed.pro.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

class SubscribeActivity : SubscribeActivityBase<ActivitySubscribeBinding>() {

    /**
     * Read by initView and by the actor, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingManager: BillingManager

    // Purchases are handled one at a time, in the order the buttons were clicked
    private val purchaseActor = lifecycleScope.actor<SkuDetails> {
        // The loop reads the next SkuDetails only after startPurchase returns for the current one.
        // Because the actor runs in lifecycleScope, the loop ends when the activity is destroyed.
        for (skuDetails in channel) {
            val bundle = Bundle()
            bundle.putString("entrance",getEntrance())
            Firebase.analytics.logEvent("Subscribebutton_click",bundle)
            val purchaseResult = billingManager.startPurchase(this@SubscribeActivity, skuDetails)
            val resultBundle = Bundle()
            resultBundle.putString("entrance",getEntrance())
            // Only OK closes the page; USER_CANCELED and every other code log an event and leave
            // the page open for another try.
            when (purchaseResult.billingResult.responseCode) {
                BillingClient.BillingResponseCode.USER_CANCELED -> Firebase.analytics.logEvent("Subscribe_cancel",resultBundle)

                BillingClient.BillingResponseCode.OK -> {
                    Firebase.analytics.logEvent("Subscribe_success",resultBundle)
                    // finish leads to onDestroy, which also logs Subscribepage_close.
                    finish()
                }

                else -> Firebase.analytics.logEvent("Subscribe_fail",resultBundle)
            }
        }
    }

    /** Sends a purchase of skuDetails to the actor; the plan buttons' listeners call this. */
    fun purchase(skuDetails: SkuDetails) {
        // trySend never suspends. The actor's channel has the default capacity, which has no
        // buffer, so a send made while a purchase is still running is not delivered and that click
        // is ignored.
        purchaseActor.trySend(skuDetails)
    }

    companion object {
        const val ENTRANCE = "entrance"

        @JvmStatic
        fun start(activity: Activity, entrance: String) {
            // Always sets the entrance extra that getEntrance requires.
            val intent = Intent(activity, SubscribeActivity::class.java).apply {
                putExtra(ENTRANCE, entrance)
            }
            activity.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val bundle = Bundle()
        bundle.putString("entrance",getEntrance())
        Firebase.analytics.logEvent("Subscribepage_close",bundle)
    }

    override fun ActivitySubscribeBinding.initView() {
        toolbar.setNavigationOnClickListener { finish() }

        lifecycleScope.launch {
            // Collects from creation on: billing that is unavailable answers while the page is
            // still opening, and that error must be shown too.
            billingManager.errorMessages
                .collect {
                    Toast.makeText(this@SubscribeActivity, it, Toast.LENGTH_SHORT).show()
                }
        }
        // The titles show "?" until the SKU list supplies prices.
        subWeekTitle.text = getString(R.string.sub_week_title_s, "?")
        subMonthTitle.text = getString(R.string.sub_month_title_s, "?")
        subTrialTitle2.text = getString(R.string.sub_trial_title_s, "?")
        val skuDetailsState = billingManager.skuDetailsState
        lifecycleScope.launch {
            // Collection is paused while the page is below STARTED, so hidden views are not
            // updated.
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                // Each emitted list rebinds the matching titles and listeners. SKU ids outside the
                // three cases are skipped, and a plan missing from the list keeps its "?" title.
                skuDetailsState.collect { skuDetailsList ->
                    skuDetailsList.forEach { skuDetails ->
                        when (skuDetails.sku) {
                            "20220411" -> {
                                subWeekTitle.text = getString(R.string.sub_week_title_s, skuDetails.price)
                                weekSub.setOnClickListener(PurchaseClickListener(this@SubscribeActivity, skuDetails))
                            }
                            "20220413" -> {
                                subMonthTitle.text = getString(R.string.sub_month_title_s, skuDetails.price)
                                monthSub.setOnClickListener(SkuClickListener(this@SubscribeActivity, skuDetails))
                            }
                            "20220412" -> {
                                subTrialTitle2.text = getString(R.string.sub_trial_title_s, skuDetails.price)
                                trialSub.setOnClickListener(SkuPurchaseClickListener(this@SubscribeActivity, skuDetails))
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // The dialog stays up until querySkuList returns; the prices themselves arrive through
            // skuDetailsState.
            val loadingDialog = LoadingDialog()
            loadingDialog.show(supportFragmentManager, "LoadingDialog")
            billingManager.querySkuList()
            // The page may be stopped by now, its state saved.
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    fun getEntrance():String
    {
        // Throws NullPointerException if the page was opened without the entrance extra.
        return intent.getStringExtra(ENTRANCE)!!
    }

    override val viewBindingFactory: (LayoutInflater) -> ActivitySubscribeBinding = ActivitySubscribeBinding::inflate

}
