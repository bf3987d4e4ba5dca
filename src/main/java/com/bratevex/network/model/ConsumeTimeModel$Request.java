/*
 * Holds one immutable request record of thirteen final fields: identifiers, package and SDK data,
 * locale and network details, a timestamp and a start/end pair. The @Json annotations on the
 * constructor and copy parameters bind each field to its wire key, for example aid to "androidId"
 * and bvpn to "isConnectedVpn". ConsumeTimeModel_RequestJsonAdapter reads and writes those keys
 * and builds instances only through the constructor. Every String field is checked for null on
 * entry, so equals, hashCode and toString use the fields directly, and equality and hashing both
 * cover all thirteen fields.
 */
package com.bratevex.network.model;



import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * generateAdapter = true makes Moshi use the generated adapter for this type instead of
 * reflection, so renaming a field or wire key means changing that adapter too.
 */
@JsonClass(generateAdapter = true)
public final class ConsumeTimeModel$Request {

    /**
     * Wire key "androidId"; like every String field here it cannot be null once the constructor
     * returns.
     */
    public final String aid;

    public final String pkg;

    /**
     * Wire key "sdkInt"; as a primitive it has no "absent" state, so the adapter must find it in
     * the JSON or fail.
     */
    public final int sdk;

    /**
     * Wire key "pkgVersion", held as a long rather than an int.
     */
    public final long ver;

    public final String country;

    /**
     * Wire key "isConnectedVpn".
     */
    public final boolean bvpn;

    public final String plmn;

    /**
     * Wire key "simCountry"; the field name and the JSON key differ.
     */
    public final String simCountryIos;

    /**
     * Wire key "timestamp"; the field name and the JSON key differ.
     */
    public final long currentTime;

    public final String lang;

    public final String adid;

    /**
     * Nothing here requires startTime to be less than or equal to endTime; any pair of longs is
     * accepted.
     */
    public final long startTime;

    public final long endTime;

    /**
     * All seven String parameters are checked before any field is assigned, so a null rejects the
     * call before any field is set; the six primitives need no check.
     */
    public ConsumeTimeModel$Request(@Json(name = "androidId") String aid, @Json(name = "pkgName") String pkg, @Json(name = "sdkInt") int sdk, @Json(name = "pkgVersion") long ver, @Json(name = "country") String country, @Json(name = "isConnectedVpn") boolean bvpn, @Json(name = "plmn") String plmn, @Json(name = "simCountry") String simCountryIos, @Json(name = "timestamp") long currentTime, @Json(name = "lang") String lang, @Json(name = "adId") String adid, @Json(name = "startTime") long startTime, @Json(name = "endTime") long endTime) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(adid, "adid");
        this.aid = aid;
        this.pkg = pkg;
        this.sdk = sdk;
        this.ver = ver;
        this.country = country;
        this.bvpn = bvpn;
        this.plmn = plmn;
        this.simCountryIos = simCountryIos;
        this.currentTime = currentTime;
        this.lang = lang;
        this.adid = adid;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Every field must be passed explicitly: there are no defaults, so changing one value still
     * means supplying the other twelve. The null checks repeat here so a bad argument fails in
     * copy itself.
     */
    public final com.bratevex.network.model.ConsumeTimeModel$Request copy(@Json(name = "androidId") String aid, @Json(name = "pkgName") String pkg, @Json(name = "sdkInt") int sdk, @Json(name = "pkgVersion") long ver, @Json(name = "country") String country, @Json(name = "isConnectedVpn") boolean bvpn, @Json(name = "plmn") String plmn, @Json(name = "simCountry") String simCountryIos, @Json(name = "timestamp") long currentTime, @Json(name = "lang") String lang, @Json(name = "adId") String adid, @Json(name = "startTime") long startTime, @Json(name = "endTime") long endTime) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(adid, "adid");
        com.bratevex.network.model.ConsumeTimeModel$Request consumeTimeModel$Request = new com.bratevex.network.model.ConsumeTimeModel$Request(aid, pkg, sdk, ver, country, bvpn, plmn, simCountryIos, currentTime, lang, adid, startTime, endTime);
        return consumeTimeModel$Request;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.bratevex.network.model.ConsumeTimeModel$Request)) {
            return false;
        }
        com.bratevex.network.model.ConsumeTimeModel$Request request = (com.bratevex.network.model.ConsumeTimeModel$Request) obj;
        if (!Intrinsics.areEqual(this.aid, request.aid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pkg, request.pkg)) {
            return false;
        }
        if (this.sdk != request.sdk) {
            return false;
        }
        if (this.ver != request.ver) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, request.country)) {
            return false;
        }
        if (this.bvpn != request.bvpn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plmn, request.plmn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simCountryIos, request.simCountryIos)) {
            return false;
        }
        if (this.currentTime != request.currentTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, request.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adid, request.adid)) {
            return false;
        }
        if (this.startTime != request.startTime) {
            return false;
        }
        if (this.endTime != request.endTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.aid.hashCode() * 31;
        int pkgHash = ((hashCode) + this.pkg.hashCode()) * 31 + this.sdk;
        long ver = this.ver;
        int countryHash = ((((pkgHash * 31) + ((int) (ver ^ (ver >>> 32)))) * 31) + this.country.hashCode()) * 31;
        boolean bvpn = this.bvpn;
        int plmnHash = (((countryHash + (bvpn ? 1 : 0)) * 31) + this.plmn.hashCode()) * 31;
        long currentTime = this.currentTime;
        int adidHash = (((((((plmnHash) + this.simCountryIos.hashCode()) * 31 + ((int) (currentTime ^ (currentTime >>> 32)))) * 31) + this.lang.hashCode()) * 31) + this.adid.hashCode()) * 31;
        long startTime = this.startTime;
        long endTime = this.endTime;
        return ((adidHash + ((int) (startTime ^ (startTime >>> 32)))) * 31) + ((int) (endTime ^ (endTime >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Request(aid=");
        sb.append(this.aid);
        sb.append(", pkg=");
        sb.append(this.pkg);
        sb.append(", sdk=");
        sb.append(this.sdk);
        sb.append(", ver=");
        sb.append(this.ver);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", bvpn=");
        sb.append(this.bvpn);
        sb.append(", plmn=");
        sb.append(this.plmn);
        sb.append(", simCountryIos=");
        sb.append(this.simCountryIos);
        sb.append(", currentTime=");
        sb.append(this.currentTime);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(", adid=");
        sb.append(this.adid);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(')');
        return sb.toString();
    }
}
