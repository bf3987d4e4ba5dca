/*
 * Backs the get-coin screen by passing each request to CoinManager and returning the manager's
 * result unchanged. Each suspend method sets loading to true before awaiting the manager and back
 * to false after it returns, so the UI can show progress.
 */
package com.bratevex.master.ui.getcoin

import androidx.lifecycle.ViewModel
import com.bratevex.master.manager.CoinManager
import com.bratevex.network.model.CoinModel
import kotlinx.coroutines.flow.MutableStateFlow
import model.AddCoinResult

class GetCoinViewModel(val coinManager: CoinManager) : ViewModel() {

    /**
     * This holds the same flow object as coinManager.coinState, so values emitted by either side
     * are seen by both.
     */
    val coinFlow: MutableStateFlow<CoinModel> = coinManager.coinState
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    suspend fun coinExchange(): Boolean {
        loading.value = true
        val result = coinManager.coinExchange()
        loading.value = false
        return result
    }

    suspend fun dailyGet(): AddCoinResult {
        loading.value = true

        // The numeric code passed to userAction is the only difference between dailyGet (2),
        // watchAd (3) and watchAdLimit (4).
        val actionResult = coinManager
            .userAction(2)

        loading.value = false

        return actionResult
    }

    suspend fun watchAd(): AddCoinResult {
        loading.value = true

        val actionResult = coinManager
            .userAction(3)

        loading.value = false

        return actionResult
    }

    suspend fun watchAdLimit(): AddCoinResult {
        loading.value = true

        val actionResult = coinManager
            .userAction(4)

        loading.value = false

        return actionResult
    }

}
