/*
 * View model for the coin introduction screen that exposes the CacheStore it receives as a public
 * field.
 */
package com.bratevex.master.ui.coin_introduction;

import androidx.lifecycle.ViewModel;

import app.storage.CacheStore;

import com.bratevex.master.manager.CoinManager;

public final class CoinIntroductionViewModel extends ViewModel {
    public final CacheStore preferences;


    public CoinIntroductionViewModel(CoinManager coinManager, CacheStore preferences) {
        this.preferences = preferences;
    }


}
