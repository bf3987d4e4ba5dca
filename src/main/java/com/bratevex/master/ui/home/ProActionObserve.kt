/*
 * Collects the Boolean StateFlow into ProActionCollector, which gets the current value first and
 * then each change.
 */
package com.bratevex.master.ui.home

import app.binding.HomeBinding
import kotlinx.coroutines.flow.StateFlow

class ProActionObserve(
    private val flow: StateFlow<Boolean>,
    private val binding: HomeBinding,
) {
    suspend operator fun invoke() {
        flow.collect(ProActionCollector(binding))
    }
}
