/*
 * Keeps the user's coin balance, free time and daily ad and exchange counters in a state flow, and
 * mirrors each change into the cache store. Every change made here goes through updateCoinInfo,
 * which applies a transform under a mutex, publishes the result and persists it. checkCoinData
 * does the daily reset, coinExchange spends coins for free time, and userAction grants the reward
 * for a numbered action.
 */
package com.bratevex.master.manager

import com.bratevex.network.model.CoinModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.AppLogger
import model.AddCoinResult
import app.storage.CacheStore
import java.util.Calendar

class CoinManager internal constructor(private val preferences: CacheStore) {

    /**
     * Starts from the cached model, or from a default model when nothing is stored.
     */
    val coinState = MutableStateFlow(preferences.coinModel ?: CoinModel())
    val loading = MutableStateFlow(false)
    /**
     * Serializes updateCoinInfo so each read-modify-write sees the previous result.
     */
    private val mutex = Mutex()

    suspend fun checkCoinData() {
        // A stored time of zero or less means no day has been recorded yet, so the first call only
        // stores the time and resets nothing.
        val lastRecord = preferences.adSystemRecordTime
        val timeNow = System.currentTimeMillis()

        if (lastRecord > 0) {
            // Calendar uses the default time zone, so the day boundary is local midnight.
            val last = Calendar.getInstance().apply { timeInMillis = lastRecord }
            val now = Calendar.getInstance().apply { timeInMillis = timeNow }

            // A new day resets the daily exchange flag and the ad counter
            if (last.get(Calendar.YEAR) != now.get(Calendar.YEAR) ||
                last.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
                updateCoinInfo {
                    // The record time moves only on a day change, so later checks that day compare
                    // against that day's first check.
                    preferences.adSystemRecordTime = timeNow
                    it.value.copy(isDailyExchange = false, watchAdNum = 0)
                }
            }
        } else {
            preferences.adSystemRecordTime = timeNow
        }
    }

    suspend fun coinExchange(): Boolean {
        var isSuccess = false
        updateCoinInfo {
            val currentState = it.value
            val currentCoin = currentState.coin
            val cost = currentState.coinRate

            // An equal balance succeeds: coin 30 and coinRate 30 give coin 0 and freeTime plus
            // 3600.
            if (currentCoin >= cost) {
                isSuccess = true
                currentState.copy(
                    coin = currentCoin - cost,
                    freeTime = currentState.freeTime + 3600
                )
            } else {
                isSuccess = false
                currentState
            }
        }
        // The lambda runs synchronously inside the lock, so isSuccess is already set here.
        return isSuccess
    }

    /**
     * The transform should read it.value inside the lambda, where the lock is held.
     */
    suspend fun updateCoinInfo(update: (MutableStateFlow<CoinModel>) -> CoinModel): CoinModel {
        mutex.withLock {
            val state = update(coinState)
            coinState.value = state
            preferences.coinModel = state
            return state
        }
    }

    suspend fun userAction(action: Int): AddCoinResult {
        return try {
            // Reward sizes come from a snapshot taken before the lock.
            val currentState = coinState.value
            val coinReward = when (action) {
                2 -> currentState.dailyExchangeCoinSize
                3 -> currentState.watchAdCoinSize
                4 -> currentState.watchAdLimitCoinSize
                else -> 0
            }
            // Action 1 also clears isNewUser. Any action other than 1 to 4 still returns success,
            // with zero rewards.
            val timeReward = if (action == 1) 7200 else 0

            updateCoinInfo {
                val current = it.value
                current.copy(
                    coin = current.coin + coinReward,
                    freeTime = current.freeTime + timeReward,
                    watchAdNum = if (action == 4) current.watchAdNum + 1 else current.watchAdNum,
                    isDailyExchange = if (action == 2) true else current.isDailyExchange,
                    isNewUser = if (action == 1) false else current.isNewUser
                )
            }

            AddCoinResult(true, coinReward, timeReward)
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not reported as a failed reward.
            throw e
        } catch (e: Exception) {
            // Any other failure is returned as an unsuccessful result with zero rewards instead of
            // being thrown.
            AppLogger.error(e)
            AddCoinResult(false, 0, 0)
        }
    }
}
