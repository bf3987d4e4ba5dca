/*
 * Ties the countdown text to the lifecycle: invoke suspends in whenStateAtLeast, which runs
 * CountdownObserve while the owner is at least minState, pauses it below that, and cancels it on
 * destroy.
 */
package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.bratevex.network.model.CoinModel
import app.binding.HomeBinding
import kotlinx.coroutines.flow.StateFlow

class CountdownLaunch(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: StateFlow<CoinModel?>,
    private val binding: HomeBinding,
) {
    suspend operator fun invoke() {
        lifecycleOwner.lifecycle.whenStateAtLeast(
            minState,
        ) {
            CountdownObserve(flow, binding).invoke()
        }
    }
}
