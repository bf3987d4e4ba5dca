/*
 * Gives out only the fixed ZERO value, because the constructor is private.
 */
package com.google.android.gms.ads;

/** Stand-in for the ad network's paid value (see AdNetworkStandIn); the placeholder ads earn 0. */
public final class AdValue {
    static final AdValue ZERO = new AdValue(0, "USD", 0L);

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    private AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
