/*
 * Keeps exactly one of proAction and isProAction visible for each emitted Boolean: true shows
 * isProAction, and false shows proAction.
 */
package com.bratevex.master.ui.home

import android.view.View
import app.binding.HomeBinding
import kotlinx.coroutines.flow.FlowCollector

class ProActionCollector<T>(
    private val binding: HomeBinding,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T must be Boolean at runtime, because any other value fails this cast.
        val isProFeatureActive = value as Boolean
        if (isProFeatureActive) {
            binding.proAction.visibility = View.GONE
            binding.isProAction.visibility = View.VISIBLE
        } else {
            binding.proAction.visibility = View.VISIBLE
            binding.isProAction.visibility = View.GONE
        }
    }
}
