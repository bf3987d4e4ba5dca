/*
 * Groups the load tasks for a set of places and picks one to show, optionally keeping only results
 * whose unit type is in filterType. await joins tasks by descending priority and returns the first
 * usable one, falling back after a timeout to the loaded task with the highest unit weight.
 * bestTask applies that fallback alone without waiting. withTypes builds a copy that shares the
 * same tasks with a new filter.
 */
package com.bratevex.ad.bean

import android.util.Log
import kotlin.time.Duration
import kotlinx.coroutines.withTimeoutOrNull

data class AdResponse(val places: List<String>, val tasks: List<AdLoadTask>, val filterType: List<String>?) {
    fun isUsable(task: AdLoadTask): Boolean {
        // Usable means loaded, and, when a non-empty filter exists, a unit type listed in it.
        return if (!task.hasResult) false
        else if (filterType.isNullOrEmpty()) true
        else filterType.contains(task.result!!.config.unit.type)
    }

    suspend fun await(timeout: Duration): AdLoadTask? {
        // Waits for tasks by descending priority; on timeout takes the best one already loaded.
        (withTimeoutOrNull(timeout) {
            // With priorities 5 and 2, the priority-5 task is joined first; if it yields nothing
            // usable, the priority-2 task is awaited next.
            tasks.sortedWith { e1, e2 -> e2.priority.compareTo(e1.priority) }.forEach { task ->
                task.job.join()
                if (isUsable(task)) {
                    return@withTimeoutOrNull task
                }
            }
            // If every task finishes unusable, the fallback below also finds nothing and null is
            // returned.
            null
        } ?: tasks.filter { isUsable(it) }.maxByOrNull { it.result!!.config.unit.weight })?.let { task ->
            Log.d("AD_SHOW", "展示广告, 广告位：${task.config.place}")
            return task
        }

        Log.d("AD_SHOW", "无广告展示, data=$places")
        return null
    }

    fun withTypes(vararg types: String): AdResponse {
        // A null or empty filter makes every loaded task usable.
        return AdResponse(places, tasks, types.asList())
    }

    /**
     * Tasks still loading are skipped because their hasResult is false.
     */
    fun bestTask(): AdLoadTask? {
        return tasks.filter { isUsable(it) }.maxByOrNull { it.result!!.config.unit.weight }?.let { task ->
            Log.d("AD_SHOW", "展示广告, 广告位：${task.config.place}")
            return task
        } ?: run {
            Log.d("AD_SHOW", "无广告展示, data=$places")
            return null
        }
    }
}
