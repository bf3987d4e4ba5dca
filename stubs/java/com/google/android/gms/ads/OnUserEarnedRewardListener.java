package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the ad network's reward listener (see AdNetworkStandIn). */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
