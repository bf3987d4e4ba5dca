/*
 * Immutable value of seven fields, each tied by @Json to a wire name. Most wire names differ from
 * the field names: serverIp to ip, currency to currencyCode, precision to precisionType, values to
 * valueMicros, acode to adCode, format to adFormat. All five strings are null-checked at
 * construction, and equals, hashCode and toString cover every field in the same order.
 */
package com.bratevex.network.model;



import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AdValueModel {
    public final String adCode;
    public final String adFormat;
    public final String adId;
    public final String currencyCode;
    public final String ip;
    public final long precisionType;
    public final long valueMicros;

    /**
     * The constructor parameter order (ip, adId, currencyCode, precisionType, valueMicros, adCode,
     * adFormat) differs from the field declaration order. copy and the JSON adapter pass arguments
     * in this order.
     */
    public AdValueModel(@Json(name = "serverIp") String ip, @Json(name = "adId") String adId, @Json(name = "currency") String currencyCode, @Json(name = "precision") long precisionType, @Json(name = "values") long valueMicros, @Json(name = "acode") String adCode, @Json(name = "format") String adFormat) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(adCode, "adCode");
        Intrinsics.checkNotNullParameter(adFormat, "adFormat");
        this.ip = ip;
        this.adId = adId;
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.adCode = adCode;
        this.adFormat = adFormat;
    }

    public final AdValueModel copy(@Json(name = "serverIp") String ip, @Json(name = "adId") String adId, @Json(name = "currency") String currencyCode, @Json(name = "precision") long precisionType, @Json(name = "values") long valueMicros, @Json(name = "acode") String adCode, @Json(name = "format") String adFormat) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(adCode, "adCode");
        Intrinsics.checkNotNullParameter(adFormat, "adFormat");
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
        if (!Intrinsics.areEqual(this.ip, adValueModel.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adId, adValueModel.adId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyCode, adValueModel.currencyCode)) {
            return false;
        }
        // The two longs are compared by value. The string fields use null-aware equality, although
        // none can be null after construction.
        if (this.precisionType != adValueModel.precisionType) {
            return false;
        }
        if (this.valueMicros != adValueModel.valueMicros) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adCode, adValueModel.adCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.adFormat, adValueModel.adFormat);
    }

    @Override
    public int hashCode() {
        int b = ((((this.ip.hashCode() * 31) + this.adId.hashCode()) * 31) + this.currencyCode.hashCode()) * 31;
        long precision = this.precisionType;
        long value = this.valueMicros;
        // Each long is folded to an int by XORing its high 32 bits into its low 32 bits. For
        // example, valueMicros 1500000 has zero high bits, so it contributes 1500000 unchanged
        // before the next multiply.
        int b2 = ((((b + (int) (precision ^ (precision >>> 32))) * 31 + (int) (value ^ (value >>> 32))) * 31) + this.adCode.hashCode()) * 31;
        // adFormat is added last without a further multiply, which closes the chain.
        return this.adFormat.hashCode() + b2;
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order, each with its field name as the label.
        StringBuilder b = new StringBuilder("AdValueModel(ip=");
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
