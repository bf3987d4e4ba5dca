/*
 * Collects view model events only while the activity is at least STARTED, passing each one to an
 * EventCollector.
 */
package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal suspend fun HomeActivity.collectEvents(activity: HomeActivity) = viewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect(
	EventCollector(activity)
)
