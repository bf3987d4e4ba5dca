package com.google.android.gms.ads.rewarded;

/** Stand-in for the ad network's reward (see AdNetworkStandIn). */
public interface RewardItem {
    RewardItem DEFAULT = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    int getAmount();

    String getType();
}
