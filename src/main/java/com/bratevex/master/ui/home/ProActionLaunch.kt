/*
 * Runs ProActionObserve inside whenStateAtLeast, so the pro views update only while the owner is
 * at least minState; collection pauses below that state and is cancelled on destroy.
 */
package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import app.binding.HomeBinding
import kotlinx.coroutines.flow.StateFlow

class ProActionLaunch(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: StateFlow<Boolean>,
    private val binding: HomeBinding,
) {

    suspend operator fun invoke() {
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            ProActionObserve(flow, binding).invoke()
        }
    }
}
