/*
 * View model for the free time introduction screen, exposing the CoinManager it is built with as a
 * public field.
 */
package com.bratevex.master.ui.freetime_introduction;

import androidx.lifecycle.ViewModel;

import com.bratevex.master.manager.CoinManager;

public final class FreeTimeIntroductionViewModel extends ViewModel {
    public final CoinManager coinManager;



    public FreeTimeIntroductionViewModel(CoinManager coinManager) {
        this.coinManager = coinManager;
    }


}
