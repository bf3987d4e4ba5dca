/*
 * Gates ServerIconObserve on the lifecycle: whenStateAtLeast runs it while the owner is at least
 * minState, pauses it below that, and cancels it on destroy, and invoke returns once that block
 * ends.
 */
package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import app.binding.HomeBinding
import kotlinx.coroutines.flow.Flow

class ServerIconLaunch(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val activity: HomeActivity,
    private val binding: HomeBinding,
) {

    suspend operator fun invoke() {
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            ServerIconObserve(flow, activity, binding)()
        }
    }
}
