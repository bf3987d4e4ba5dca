/*
 * Keeps the app's subscription state. It reads current subscriptions and the details for the fixed
 * skuIds through BillingHelper's client, starts purchase flows, and publishes the results as
 * flows. Each billing call's result passes through checkResult, which decides whether the next
 * step runs and forwards non-blank error text to errorMessages. Purchase lists from a query or
 * from a finished flow go through onPurchaseUpdate, which updates purchasesState and the stored
 * premium flag that seeds hasPurchases.
 */
package com.bratevex.master.manager

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.bratevex.billing.BillingHelper
import com.bratevex.billing.connect
import app.logging.AppLogger
import app.storage.AppScope
import app.storage.CacheStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BillingManager(
    context: Context,
    val preferences: CacheStore
) {

    val billingHelper = BillingHelper(context)

    /**
     * The unbounded extra buffer lets tryEmit in checkResult succeed without suspending, so a slow
     * collector never causes a message to be dropped.
     */
    val errorMessages =
        MutableSharedFlow<String>(extraBufferCapacity = Int.MAX_VALUE)
    val skuDetailsState =
        MutableStateFlow(emptyList<SkuDetails>())
    val purchasesState =
        MutableStateFlow(emptyList<Purchase>())
    /**
     * Starts from the stored isPremium flag and, once first collected (Lazily), follows
     * purchasesState: an empty list maps to false, any purchase to true.
     */
    val hasPurchases =
        purchasesState.map { it.isNotEmpty() }.stateIn(
            AppScope,
            SharingStarted.Lazily,
            preferences.isPremium
        )


    /**
     * Returns true only for response code OK. Any other code returns false and emits debugMessage
     * if it has non-whitespace text, so a failed connect with message "x" yields false and one
     * error message.
     */
    fun checkResult(result: BillingResult): Boolean {
        return if (result.responseCode == BillingClient.BillingResponseCode.OK) true else {
            if (!result.debugMessage.isBlank()) {
                errorMessages.tryEmit(result.debugMessage)
            }
            false
        }
    }

    /**
     * Every purchase is logged and acknowledged whatever its state, but only PURCHASED ones are
     * kept. A list holding just a pending purchase therefore empties purchasesState and sets
     * isPremium to false.
     */
    suspend fun onPurchaseUpdate(purchases: List<Purchase>) {
        purchases.forEach {
            AppLogger.log("付费更新，${it.originalJson}")
            billingHelper.acknowledgePurchase(it) // check for every purchase!!!
        }

        //更新购买状态
        val completedPurchases =
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchasesState.value = completedPurchases
        preferences.isPremium = completedPurchases.isNotEmpty()
    }

    /**
     * Connects and then fetches subscriptions; a failing step returns early and leaves
     * purchasesState and isPremium unchanged.
     */
    suspend fun queryPurchase() {
        val checkConnectionResult = billingHelper.billingClient.connect()
        if (!checkResult(checkConnectionResult)) return

        val consumePurchasesResult = billingHelper.consumePurchase(BillingClient.SkuType.SUBS)
        if (!checkResult(consumePurchasesResult.billingResult)) return

        onPurchaseUpdate(consumePurchasesResult.purchasesList)
    }

    suspend fun querySkuList() {
        val checkConnectionResult = billingHelper.billingClient.connect()
        if (!checkResult(checkConnectionResult)) return

        val querySkuDetailsResult =
            billingHelper.billingClient.querySkuDetails(
                SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.SUBS)
                    .setSkusList(skuIds)
                    .build()
            )
        if (!checkResult(querySkuDetailsResult.billingResult)) return

        // A null details list is stored as empty so collectors always receive a list.
        skuDetailsState.value = querySkuDetailsResult.skuDetailsList.orEmpty()
    }

    suspend fun startPurchase(activity: Activity, skuDetails: SkuDetails): PurchasesResult {
        val consumePurchasesResult = billingHelper.consumePurchase(BillingClient.SkuType.SUBS)
        if (!checkResult(consumePurchasesResult.billingResult)) return consumePurchasesResult

        // With an old token the flow is launched as a subscription update replacing that purchase;
        // otherwise it is launched as a plain purchase.
        val oldToken = oldPurchaseToken(consumePurchasesResult.purchasesList, skuDetails.sku)

        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .apply {
                if (oldToken != null) {
                    setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldToken)
                            .build()
                    )
                }
            }
            .build()
        billingHelper.billingClient.launchBillingFlow(activity, params)
        // Suspends until BillingHelper sends the flow's outcome on purchaseChannel, so this method
        // returns only after a result is sent there.
        val launchPurchaseFlowResult = billingHelper.purchaseChannel.receive()
        if (!checkResult(launchPurchaseFlowResult.billingResult)) return launchPurchaseFlowResult

        onPurchaseUpdate(launchPurchaseFlowResult.purchasesList)
        // Refetches afterwards so state reflects the whole subscription list, not only the
        // purchases returned by the flow.
        queryPurchase()
        return launchPurchaseFlowResult
    }

    /**
     * oldPurchaseToken looks only at the first purchase: for [A] and sku B it returns A's token,
     * for [B] or an empty list it returns null.
     */
    companion object {
        /** An existing subscription for a different SKU is passed on as the old purchase. */
        fun oldPurchaseToken(purchases: List<Purchase>, sku: String): String? =
            purchases.firstOrNull()?.takeIf { !it.skus.contains(sku) }?.purchaseToken

        /**
         * These are the only products querySkuList requests details for.
         */
        val skuIds = listOf(
            "20220411",
            "20220413",
            "20220412"
        )
    }

}
