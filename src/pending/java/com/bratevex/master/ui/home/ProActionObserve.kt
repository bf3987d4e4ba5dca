package com.bratevex.master.ui.home

import app.binding.HomeBinding
import qf.m_2

class ProActionObserve(
    private val flow: m_2<Boolean>,
    private val binding: HomeBinding,
) {
    /**
     * Suspends until the flow completes or is cancelled.
     */
    suspend operator fun invoke() {
        flow.collect(ProActionCollector(binding))
    }
}
