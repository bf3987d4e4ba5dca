package com.bratevex.master.ui.home

import com.bratevex.network.model.CoinModel
import app.binding.HomeBinding
import qf.FlowCollector

class CountdownCollector<T>(
    private val binding: HomeBinding,
) : FlowCollector<T> {

    /**
     * A null model leaves the text unchanged; freeTime is split as seconds, e.g. 3725 gives
     * 01:02:05.
     */
    override suspend fun emit(value: T) {
        (value as CoinModel?)?.let { model ->
            val total = model.freeTime
            // Hours are not wrapped at 24, so 90000 shows as 25:00:00.
            val hours = total / (60 * 60)
            val minutes = total % (60 * 60) / 60
            val seconds = total % 60
            binding.countdownText.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }
}
