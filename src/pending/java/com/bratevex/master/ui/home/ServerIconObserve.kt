package com.bratevex.master.ui.home

import app.binding.HomeBinding
import nf.Dispatchers
import qf.Flow
import u6.b_2

/**
 * Collects the server icon flow and forwards each value to a ServerIconCollector bound to this
 * activity's views.
 */
class ServerIconObserve(
    private val flow: Flow<Any?>,
    private val activity: HomeActivity,
    private val binding: HomeBinding,
) {
    suspend operator fun invoke() {
        // move the upstream onto the dispatcher and buffer it before collecting
        b_2.c(b_2.h(flow, Dispatchers.b), -1, null, 2, null).collect(ServerIconCollector(activity, binding))
    }
}
