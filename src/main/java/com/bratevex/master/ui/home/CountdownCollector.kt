package com.bratevex.master.ui.home

import com.bratevex.network.model.CoinModel
import app.binding.HomeBinding
import kotlinx.coroutines.flow.FlowCollector

class CountdownCollector<T>(
    private val binding: HomeBinding,
) : FlowCollector<T> {

    /**
     * A null model leaves the text unchanged.
     */
    override suspend fun emit(value: T) {
        (value as CoinModel?)?.let { model ->
            binding.time.text = countdownText(model.freeTime)
        }
    }
}

/** freeTime is split as seconds, e.g. 3725 gives 01:02:05. */
internal fun countdownText(total: Int): String {
    // Hours are not wrapped at 24, so 90000 shows as 25:00:00.
    val hours = total / (60 * 60)
    val minutes = total % (60 * 60) / 60
    val seconds = total % 60
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}
