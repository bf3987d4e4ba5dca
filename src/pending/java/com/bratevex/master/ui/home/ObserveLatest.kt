package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.binding.HomeBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Launches in the owner's lifecycleScope, so collection is cancelled when the owner is destroyed;
 * the flow's Boolean value is ignored.
 */
private suspend fun HomeActivity.observeLatest(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<Boolean>,
    activity: HomeActivity,
    binding: HomeBinding,
) {
    owner.lifecycleScope.launch {
        // Collects only while the owner's lifecycle is at least in minState.
        owner.lifecycle.whenStateAtLeast(minState) {
            // collectLatest cancels an unfinished block when a new value arrives, so only the
            // newest emission's update runs to completion.
            flow.collectLatest { isValid ->
                activity.observeLatestBlock(activity, binding)
            }
        }
    }
}
