/*
 * Collects a generic flow into ServerIconCollector with the upstream running on
 * Dispatchers.Default. The conflated buffer lets a slow collector see only the newest value, so
 * intermediate values are dropped.
 */
package com.bratevex.master.ui.home

import app.binding.HomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

class ServerIconObserve(
    private val flow: Flow<Any?>,
    private val activity: HomeActivity,
    private val binding: HomeBinding,
) {
    suspend operator fun invoke() {
        // move the upstream onto the dispatcher and buffer it before collecting
        flow.flowOn(Dispatchers.Default).buffer(Channel.CONFLATED).collect(ServerIconCollector(activity, binding))
    }
}
