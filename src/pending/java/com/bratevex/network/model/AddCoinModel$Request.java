package com.bratevex.network.model;

import android.support.v4.media.c_2;

import androidx.appcompat.widget.o_2;
import androidx.recyclerview.widget.l_2;

import df.Intrinsics;

import hd.f_2;
import hd.h_2;

/**
 * Request body model. JSON keys match the field names except simCountry, which maps to
 * simCountryIos.
 */
@h_2(generateAdapter = true)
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
     * Parameter names differ from the fields: aid sets androidId, pkg sets pkgName, and adid sets
     * adId. The seven strings must be non-null. The ints, longs and boolean have no range check.
     */
    public AddCoinModel$Request(@f_2(name = "androidId") String aid, @f_2(name = "pkgName") String pkg, @f_2(name = "sdkInt") int sdkInt, @f_2(name = "pkgVersion") long pkgVersion, @f_2(name = "country") String country, @f_2(name = "isConnectedVpn") boolean isConnectedVpn, @f_2(name = "plmn") String plmn, @f_2(name = "simCountry") String simCountryIos, @f_2(name = "timestamp") long timestamp, @f_2(name = "lang") String lang, @f_2(name = "adId") String adid, @f_2(name = "action") int action) {
        Intrinsics.f(aid, "aid");
        Intrinsics.f(pkg, "pkg");
        Intrinsics.f(country, "country");
        Intrinsics.f(plmn, "plmn");
        Intrinsics.f(simCountryIos, "simCountryIos");
        Intrinsics.f(lang, "lang");
        Intrinsics.f(adid, "adid");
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

    public final AddCoinModel$Request copy(@f_2(name = "androidId") String aid, @f_2(name = "pkgName") String pkg, @f_2(name = "sdkInt") int sdkInt, @f_2(name = "pkgVersion") long pkgVersion, @f_2(name = "country") String country, @f_2(name = "isConnectedVpn") boolean isConnectedVpn, @f_2(name = "plmn") String plmn, @f_2(name = "simCountry") String simCountryIos, @f_2(name = "timestamp") long timestamp, @f_2(name = "lang") String lang, @f_2(name = "adId") String adid, @f_2(name = "action") int action) {
        Intrinsics.f(aid, "aid");
        Intrinsics.f(pkg, "pkg");
        Intrinsics.f(country, "country");
        Intrinsics.f(plmn, "plmn");
        Intrinsics.f(simCountryIos, "simCountryIos");
        Intrinsics.f(lang, "lang");
        Intrinsics.f(adid, "adid");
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
        if (!Intrinsics.a(this.androidId, addCoinModel$Request.androidId)) {
            return false;
        }
        if (!Intrinsics.a(this.pkgName, addCoinModel$Request.pkgName)) {
            return false;
        }
        if (this.sdkInt != addCoinModel$Request.sdkInt) {
            return false;
        }
        if (this.pkgVersion != addCoinModel$Request.pkgVersion) {
            return false;
        }
        if (!Intrinsics.a(this.country, addCoinModel$Request.country)) {
            return false;
        }
        // The remaining seven fields are compared in one condition. Any mismatch returns false.
        if (this.isConnectedVpn == addCoinModel$Request.isConnectedVpn && Intrinsics.a(this.plmn, addCoinModel$Request.plmn) && Intrinsics.a(this.simCountryIos, addCoinModel$Request.simCountryIos) && this.timestamp == addCoinModel$Request.timestamp && Intrinsics.a(this.lang, addCoinModel$Request.lang) && Intrinsics.a(this.adId, addCoinModel$Request.adId) && this.action == addCoinModel$Request.action) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long version = this.pkgVersion;
        // The hash folds fields in constructor order: androidId, pkgName, sdkInt, pkgVersion,
        // country, isConnectedVpn, plmn, simCountryIos, timestamp, lang, adId, action. Each step
        // multiplies by 31, and each long is folded as `(int)(v ^ (v >>> 32))`. Adding a field to
        // equals means adding it here too.
        int b = l_2.b(this.country, ((int) (version ^ (version >>> 32)) + ((l_2.b(this.pkgName, this.androidId.hashCode() * 31, 31) + this.sdkInt) * 31)) * 31, 31);
        // The boolean contributes 1 when true and 0 when false.
        int i = this.isConnectedVpn ? 1 : 0;
        long time = this.timestamp;
        return l_2.b(this.adId, l_2.b(this.lang, (l_2.b(this.simCountryIos, l_2.b(this.plmn, (b + i) * 31, 31), 31) + (int) (time ^ (time >>> 32))) * 31, 31), 31) + this.action;
    }

    @Override
    public String toString() {
        // Labels here differ from the field names: aid, pkg, sdk, ver, bvpn, currentTime and adid.
        // The output includes androidId and adId in full.
        StringBuilder b = c_2.b("Request(aid=");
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
        return o_2.c(b, this.action, ')');
    }
}
