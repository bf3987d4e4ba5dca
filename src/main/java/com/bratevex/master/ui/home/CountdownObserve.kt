/*
 * Feeds the coin StateFlow into a CountdownCollector; StateFlow collection never completes, so
 * invoke suspends until cancelled.
 */
package com.bratevex.master.ui.home

import com.bratevex.network.model.CoinModel
import app.binding.HomeBinding
import kotlinx.coroutines.flow.StateFlow

class CountdownObserve(
    private val flow: StateFlow<CoinModel?>,
    private val binding: HomeBinding,
) {
    suspend operator fun invoke() {
        flow.collect(CountdownCollector(binding))
    }
}
