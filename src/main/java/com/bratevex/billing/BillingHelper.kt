/*
 * Owns a Play Billing client and exposes suspending wrappers around it. The client is built once
 * with a DelegatingCallback created from this helper. Purchase results handed to sendPurchases
 * queue in an unbounded channel for a consumer to read. Before the other calls, callers should
 * suspend on BillingClient.connect until setup finishes.
 */
package com.bratevex.billing

import android.content.Context
import app.billing.DelegatingCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class BillingHelper(context: Context) {
    /**
     * Unlimited capacity means sending never suspends and never drops for lack of room.
     */
    val purchaseChannel = Channel<PurchasesResult>(Channel.UNLIMITED)
    val billingClient: BillingClient

    init {
        val applicationContext = context.applicationContext
        val listener = DelegatingCallback(this)
        // Fails with IllegalArgumentException when the context has no application context.
        require(applicationContext != null) { "Please provide a valid Context." }

        // The application context is used so the long-lived client does not hold an Activity.
        this.billingClient = BillingClient.newBuilder(applicationContext)
            .enablePendingPurchases()
            .setListener(listener)
            .build()
    }

    suspend fun acknowledgePurchase(purchase: Purchase): BillingResult? {
        // Returns null without calling the service when the purchase is pending or already
        // acknowledged. Only a PURCHASED, unacknowledged purchase is sent.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            return withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
            }
        }
        return null
    }

    suspend fun consumePurchase(purchaseToken: String): PurchasesResult {
        return billingClient.queryPurchasesAsync(purchaseToken)
    }

    /** Called by the client's purchase listener; the unlimited channel always takes the result. */
    fun sendPurchases(result: PurchasesResult) {
        purchaseChannel.trySend(result)
    }
}

/**
 * Starts the client's connection and suspends until its setup finishes; a client that is already
 * ready answers OK at once. A lost connection answers SERVICE_DISCONNECTED.
 */
suspend fun BillingClient.connect(): BillingResult {
    // A ready client answers immediately with a synthetic OK result and starts no new connection.
    if (isReady) return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    return suspendCancellableCoroutine { cont ->
        startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // The listener can fire again after resuming, for example a disconnect after
                // setup. Resuming a finished continuation throws, so each callback checks isActive
                // first.
                if (cont.isActive) cont.resume(result)
            }

            override fun onBillingServiceDisconnected() {
                if (cont.isActive) cont.resume(
                    BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                        .setDebugMessage("Billing service disconnected.")
                        .build()
                )
            }
        })
    }
}
