package com.bratevex.network.model;

import android.support.v4.media.c_2;

import androidx.recyclerview.widget.l_2;

import df.Intrinsics;

import hd.f_2;
import hd.h_2;

/**
 * JSON keys differ from the field names: serverIp maps to ip, currency to currencyCode, precision
 * to precisionType, values to valueMicros, acode to adCode, and format to adFormat.
 */
@h_2(generateAdapter = true)
public final class AdValueModel {
    public final String adCode;
    public final String adFormat;
    public final String adId;
    public final String currencyCode;
    public final String ip;
    public final long precisionType;
    public final long valueMicros;

    /**
     * The five strings must be non-null. The two longs have no range check, so zero and negative
     * values are accepted.
     */
    public AdValueModel(@f_2(name = "serverIp") String ip, @f_2(name = "adId") String adId, @f_2(name = "currency") String currencyCode, @f_2(name = "precision") long precisionType, @f_2(name = "values") long valueMicros, @f_2(name = "acode") String adCode, @f_2(name = "format") String adFormat) {
        Intrinsics.f(ip, "ip");
        Intrinsics.f(adId, "adId");
        Intrinsics.f(currencyCode, "currencyCode");
        Intrinsics.f(adCode, "adCode");
        Intrinsics.f(adFormat, "adFormat");
        this.ip = ip;
        this.adId = adId;
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.adCode = adCode;
        this.adFormat = adFormat;
    }

    public final AdValueModel copy(@f_2(name = "serverIp") String ip, @f_2(name = "adId") String adId, @f_2(name = "currency") String currencyCode, @f_2(name = "precision") long precisionType, @f_2(name = "values") long valueMicros, @f_2(name = "acode") String adCode, @f_2(name = "format") String adFormat) {
        Intrinsics.f(ip, "ip");
        Intrinsics.f(adId, "adId");
        Intrinsics.f(currencyCode, "currencyCode");
        Intrinsics.f(adCode, "adCode");
        Intrinsics.f(adFormat, "adFormat");
        return new AdValueModel(ip, adId, currencyCode, precisionType, valueMicros, adCode, adFormat);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdValueModel)) {
            return false;
        }
        AdValueModel adValueModel = (AdValueModel) obj;
        if (!Intrinsics.a(this.ip, adValueModel.ip)) {
            return false;
        }
        if (!Intrinsics.a(this.adId, adValueModel.adId)) {
            return false;
        }
        if (!Intrinsics.a(this.currencyCode, adValueModel.currencyCode)) {
            return false;
        }
        if (this.precisionType != adValueModel.precisionType) {
            return false;
        }
        if (this.valueMicros != adValueModel.valueMicros) {
            return false;
        }
        if (!Intrinsics.a(this.adCode, adValueModel.adCode)) {
            return false;
        }
        return Intrinsics.a(this.adFormat, adValueModel.adFormat);
    }

    @Override
    public int hashCode() {
        int b = l_2.b(this.currencyCode, l_2.b(this.adId, this.ip.hashCode() * 31, 31), 31);
        long precision = this.precisionType;
        long value = this.valueMicros;
        // Each long is folded as `(int)(v ^ (v >>> 32))`, the same as Long.hashCode. For example,
        // `1L << 32` folds to 1 and `-1L` folds to 0. Fields are combined in declaration-argument
        // order, multiplying by 31 at each step.
        int b2 = l_2.b(this.adCode, ((b + (int) (precision ^ (precision >>> 32))) * 31 + (int) (value ^ (value >>> 32))) * 31, 31);
        return this.adFormat.hashCode() + b2;
    }

    @Override
    public String toString() {
        StringBuilder b = c_2.b("AdValueModel(ip=");
        b.append(this.ip);
        b.append(", adId=");
        b.append(this.adId);
        b.append(", currencyCode=");
        b.append(this.currencyCode);
        b.append(", precisionType=");
        b.append(this.precisionType);
        b.append(", valueMicros=");
        b.append(this.valueMicros);
        b.append(", adCode=");
        b.append(this.adCode);
        b.append(", adFormat=");
        b.append(this.adFormat);
        b.append(')');
        return b.toString();
    }
}
