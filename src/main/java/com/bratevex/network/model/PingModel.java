/*
 * Immutable value with twelve fields: string ids named androidId and adId, pkgName, sdkInt,
 * pkgVersion, country, an isConnectedVpn flag, plmn, simCountry, a long timestamp, lang and a list
 * of ServersStatus. The @Json annotations tie each constructor parameter to the JSON key that
 * matches its field name, even though the parameter names differ (aid, pkg, bvpn and so on). The
 * constructor rejects null for every reference field, which is what lets hashCode call hashCode on
 * each field without a null check. equals, hashCode and toString all cover the twelve fields in
 * declaration order.
 */
package com.bratevex.network.model;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi finds the generated adapter by the name PingModelJsonAdapter in this same package, so that
 * class has to keep its name and package.
 */
@JsonClass(generateAdapter = true)
public final class PingModel {
    public final String androidId;
    public final String pkgName;
    public final int sdkInt;
    public final long pkgVersion;
    public final String country;
    public final boolean isConnectedVpn;
    public final String plmn;
    public final String simCountry;
    public final long timestamp;
    public final String lang;
    public final String adId;
    /**
     * The list reference passed in is stored as is, without a copy. Later changes made to that
     * list by its owner therefore show through in this model and in its equals and hashCode.
     */
    public final List<ServersStatus> statusList;

    /**
     * Only reference parameters are checked, since the int, long and boolean ones cannot be null.
     * The first null in parameter order is the one reported, and it is named by the parameter, so
     * a null simCountry is reported as "simCountryIos".
     */
    public PingModel(@Json(name = "androidId") String aid, @Json(name = "pkgName") String pkg, @Json(name = "sdkInt") int sdkInt, @Json(name = "pkgVersion") long ver, @Json(name = "country") String country, @Json(name = "isConnectedVpn") boolean bvpn, @Json(name = "plmn") String plmn, @Json(name = "simCountry") String simCountryIos, @Json(name = "timestamp") long currentTime, @Json(name = "lang") String lang, @Json(name = "adId") String adid, @Json(name = "statusList") List<ServersStatus> serversStatus) {
        super();
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(adid, "adid");
        Intrinsics.checkNotNullParameter(serversStatus, "serversStatus");
        this.androidId = aid;
        this.pkgName = pkg;
        this.sdkInt = sdkInt;
        this.pkgVersion = ver;
        this.country = country;
        this.isConnectedVpn = bvpn;
        this.plmn = plmn;
        this.simCountry = simCountryIos;
        this.timestamp = currentTime;
        this.lang = lang;
        this.adId = adid;

        this.statusList = serversStatus;
    }

    /**
     * copy has no defaults, so every one of the twelve values must be passed. The same null checks
     * run before the new instance is built.
     */
    public final PingModel copy(@Json(name = "androidId") String aid, @Json(name = "pkgName") String pkg, @Json(name = "sdkInt") int sdkInt, @Json(name = "pkgVersion") long ver, @Json(name = "country") String country, @Json(name = "isConnectedVpn") boolean bvpn, @Json(name = "plmn") String plmn, @Json(name = "simCountry") String simCountryIos, @Json(name = "timestamp") long currentTime, @Json(name = "lang") String lang, @Json(name = "adId") String adid, @Json(name = "statusList") List<ServersStatus> serversStatus) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(adid, "adid");
        Intrinsics.checkNotNullParameter(serversStatus, "serversStatus");
        return new PingModel(aid, pkg, sdkInt, ver, country, bvpn, plmn, simCountryIos, currentTime, lang, adid,  serversStatus);
    }

    /**
     * Fields are compared in declaration order and the method stops at the first difference.
     * statusList is compared through the list's own equals, so two models whose lists hold equal
     * elements in the same order are equal.
     */
    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        else if(!(object instanceof PingModel)) {
            return false;
        }
        else {
            PingModel other = (PingModel)object;
            if(!Intrinsics.areEqual(this.androidId, other.androidId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.pkgName, other.pkgName)) {
                return false;
            }
            if(this.sdkInt !=other.sdkInt ) {
                return false;
            }
            if(this.pkgVersion !=other.pkgVersion ) {
                return false;
            }
            if(!Intrinsics.areEqual(this.country, other.country)) {
                return false;
            }
            if(this.isConnectedVpn !=other.isConnectedVpn ) {
                return false;
            }
            if(!Intrinsics.areEqual(this.plmn, other.plmn)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.simCountry, other.simCountry)) {
                return false;
            }
            if(this.timestamp !=other.timestamp ) {
                return false;
            }
            if(!Intrinsics.areEqual(this.lang, other.lang)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.adId, other.adId)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.statusList, other.statusList)) {
                return false;
            }
            return true;
        }
    }

    /**
     * The fields are folded with multiplier 31 in declaration order, so the result depends on that
     * order. Each long is reduced to an int by xoring its high half into its low half: pkgVersion
     * 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, and the cast keeps the low 32 bits, 3.
     * The boolean adds 1 or 0, and int overflow wraps around as usual for hash codes.
     */
    @Override
    public int hashCode() {
        int code = this.androidId.hashCode();
        int result = code * 31 + this.pkgName.hashCode();
        result = result * 31 + this.sdkInt;
        result = result * 31 + (int) (this.pkgVersion ^ (this.pkgVersion >>> 32));

        result = result * 31 + this.country.hashCode();
        result = result *31+ (isConnectedVpn ? 1 : 0);

        result = result * 31 + this.plmn.hashCode();

        result = result * 31 + this.simCountry.hashCode();
        result = result * 31 + (int) (this.timestamp ^ (this.timestamp >>> 32));

        result = result * 31 + this.lang.hashCode();
        result = result * 31 + this.adId.hashCode();
        result = result * 31 + this.statusList.hashCode();

        return result;
    }

    /**
     * The labels use the constructor parameter names rather than the field names, for example
     * "aid=" for androidId and "currentTime=" for timestamp, so this text does not match the JSON
     * keys.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PingModel(aid=");
        sb.append(this.androidId);
        sb.append(", pkg=");
        sb.append(this.pkgName);
        sb.append(", sdk=");
        sb.append(this.sdkInt);
        sb.append(", ver=");
        sb.append(this.pkgVersion);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", bvpn=");
        sb.append(this.isConnectedVpn);
        sb.append(", plmn=");
        sb.append(this.plmn);
        sb.append(", simCountryIos=");
        sb.append(this.simCountry);
        sb.append(", currentTime=");
        sb.append(this.timestamp);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(", adid=");
        sb.append(this.adId);
        sb.append(", serversStatus=");
        sb.append(this.statusList);
        sb.append(')');
        return sb.toString();
    }

}
