package com.bratevex.master.ui.home

// Refreshes the purchase state when the app comes back to the foreground
internal suspend fun HomeViewModel.queryPurchasesOnForeground() {
    // Runs in the caller's coroutine; the refreshed result reaches the screen through isPro.
    billingManager.queryPurchase()
}
