/*
 * Immutable JSON request body of twelve fields, each bound to a Moshi name. The seven string
 * parameters are null-checked in both the constructor and copy, while the int, long and boolean
 * fields need no check. equals, hashCode and toString all walk the fields in constructor-parameter
 * order, not field declaration order.
 */
package com.bratevex.network.model;




import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AddCoinModel$Request {
    public final String adId;
    public final String androidId;
    public final int action;
    public final String country;
    public final boolean isConnectedVpn;
    public final String lang;
    public final String pkgName;
    public final long pkgVersion;
    public final String plmn;
    public final int sdkInt;
    public final String simCountryIos;
    public final long timestamp;

    /**
     * Parameter names differ from the fields: aid fills androidId, pkg fills pkgName and adid
     * fills adId. The JSON key simCountry fills simCountryIos, so a rename on either side must
     * keep this mapping.
     */
    public AddCoinModel$Request(@Json(name = "androidId") String aid, @Json(name = "pkgName") String pkg, @Json(name = "sdkInt") int sdkInt, @Json(name = "pkgVersion") long pkgVersion, @Json(name = "country") String country, @Json(name = "isConnectedVpn") boolean isConnectedVpn, @Json(name = "plmn") String plmn, @Json(name = "simCountry") String simCountryIos, @Json(name = "timestamp") long timestamp, @Json(name = "lang") String lang, @Json(name = "adId") String adid, @Json(name = "action") int action) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(adid, "adid");
        this.androidId = aid;
        this.pkgName = pkg;
        this.sdkInt = sdkInt;
        this.pkgVersion = pkgVersion;
        this.country = country;
        this.isConnectedVpn = isConnectedVpn;
        this.plmn = plmn;
        this.simCountryIos = simCountryIos;
        this.timestamp = timestamp;
        this.lang = lang;
        this.adId = adid;
        this.action = action;
    }

    /**
     * Builds a fresh request from all twelve arguments and never falls back to this instance's
     * fields, so every value must be supplied.
     */
    public final AddCoinModel$Request copy(@Json(name = "androidId") String aid, @Json(name = "pkgName") String pkg, @Json(name = "sdkInt") int sdkInt, @Json(name = "pkgVersion") long pkgVersion, @Json(name = "country") String country, @Json(name = "isConnectedVpn") boolean isConnectedVpn, @Json(name = "plmn") String plmn, @Json(name = "simCountry") String simCountryIos, @Json(name = "timestamp") long timestamp, @Json(name = "lang") String lang, @Json(name = "adId") String adid, @Json(name = "action") int action) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(adid, "adid");
        return new AddCoinModel$Request(aid, pkg, sdkInt, pkgVersion, country, isConnectedVpn, plmn, simCountryIos, timestamp, lang, adid, action);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddCoinModel$Request)) {
            return false;
        }
        AddCoinModel$Request addCoinModel$Request = (AddCoinModel$Request) obj;
        if (!Intrinsics.areEqual(this.androidId, addCoinModel$Request.androidId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pkgName, addCoinModel$Request.pkgName)) {
            return false;
        }
        if (this.sdkInt != addCoinModel$Request.sdkInt) {
            return false;
        }
        if (this.pkgVersion != addCoinModel$Request.pkgVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, addCoinModel$Request.country)) {
            return false;
        }
        // The remaining seven fields are compared in one short-circuit chain, and the first
        // mismatch yields false.
        if (this.isConnectedVpn == addCoinModel$Request.isConnectedVpn && Intrinsics.areEqual(this.plmn, addCoinModel$Request.plmn) && Intrinsics.areEqual(this.simCountryIos, addCoinModel$Request.simCountryIos) && this.timestamp == addCoinModel$Request.timestamp && Intrinsics.areEqual(this.lang, addCoinModel$Request.lang) && Intrinsics.areEqual(this.adId, addCoinModel$Request.adId) && this.action == addCoinModel$Request.action) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long version = this.pkgVersion;
        // pkgVersion is folded by XORing its two 32-bit halves and added into the running
        // 31-multiplier chain after androidId, pkgName and sdkInt.
        int b = ((((int) (version ^ (version >>> 32)) + ((((this.androidId.hashCode() * 31) + this.pkgName.hashCode()) * 31 + this.sdkInt) * 31)) * 31) + this.country.hashCode()) * 31;
        // The boolean contributes 1 for true and 0 for false.
        int i = this.isConnectedVpn ? 1 : 0;
        long time = this.timestamp;
        // timestamp is folded the same way as pkgVersion, and action is added last without a
        // further multiply.
        return ((((((((((b + i) * 31) + this.plmn.hashCode()) * 31) + this.simCountryIos.hashCode()) * 31 + (int) (time ^ (time >>> 32))) * 31) + this.lang.hashCode()) * 31) + this.adId.hashCode()) * 31 + this.action;
    }

    @Override
    public String toString() {
        // The labels are short forms that differ from the field names (aid, pkg, sdk, ver, bvpn,
        // currentTime, adid), and the prefix is just "Request(". Searching output by field name
        // will miss these.
        StringBuilder b = new StringBuilder("Request(aid=");
        b.append(this.androidId);
        b.append(", pkg=");
        b.append(this.pkgName);
        b.append(", sdk=");
        b.append(this.sdkInt);
        b.append(", ver=");
        b.append(this.pkgVersion);
        b.append(", country=");
        b.append(this.country);
        b.append(", bvpn=");
        b.append(this.isConnectedVpn);
        b.append(", plmn=");
        b.append(this.plmn);
        b.append(", simCountryIos=");
        b.append(this.simCountryIos);
        b.append(", currentTime=");
        b.append(this.timestamp);
        b.append(", lang=");
        b.append(this.lang);
        b.append(", adid=");
        b.append(this.adId);
        b.append(", action=");
        return b.append(this.action).append(')').toString();
    }
}
