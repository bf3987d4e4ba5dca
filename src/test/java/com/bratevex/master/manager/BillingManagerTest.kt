/*
 * Checks BillingManager on its own, under a plain Application so the app's start-up work does not
 * run. onPurchaseUpdate keeps only the purchases that count, and the store's isPremium follows
 * what it kept. oldPurchaseToken returns the token of a held subscription for a different SKU.
 */
package com.bratevex.master.manager

import com.android.billingclient.api.Purchase
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingManagerTest {
    /**
     * Builds a Purchase from its JSON form with an empty signature. Only productId, purchaseToken
     * and purchaseState vary between calls.
     */
    private fun purchase(sku: String, token: String, state: Int) =
        Purchase("""{"productId":"$sku","purchaseToken":"$token","purchaseState":$state,"acknowledged":true}""", "")

    @Test
    fun onlyPurchasedPurchasesCountAndThePremiumFlagFollowsThem() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = Host.store("billing-test")
        val manager = BillingManager(context, store)
        val paid = purchase("20220411", "t1", 0)
        // Of the two, state 0 is kept and state 4 is dropped, so purchasesState holds just paid.
        manager.onPurchaseUpdate(listOf(paid, purchase("20220413", "t2", 4)))
        assertEquals(listOf(paid), manager.purchasesState.value)
        assertTrue(store.isPremium)
        // A later update replaces the list rather than adding to it: with only the state-4
        // purchase, the list becomes empty and isPremium goes false.
        manager.onPurchaseUpdate(listOf(purchase("20220413", "t2", 4)))
        assertEquals(emptyList<Purchase>(), manager.purchasesState.value)
        assertFalse(store.isPremium)
    }

    @Test
    fun anExistingSubscriptionForAnotherSkuIsTheOldToken() {
        val current = listOf(purchase("20220411", "t1", 0))
        assertEquals("t1", BillingManager.oldPurchaseToken(current, "20220413"))
        // The same SKU as the held purchase gives null, and so does an empty list.
        assertNull(BillingManager.oldPurchaseToken(current, "20220411"))
        assertNull(BillingManager.oldPurchaseToken(emptyList(), "20220413"))
    }
}
