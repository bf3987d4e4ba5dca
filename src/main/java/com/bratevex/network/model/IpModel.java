/*
 * Holds one immutable record of seven strings (city, country, ip, loc, org, postal and region),
 * each bound by @Json to a JSON key with the same name. The constructor and copy reject null for
 * every field, so equals, hashCode and toString read the fields without null checks.
 * @JsonClass(generateAdapter = true) makes Moshi use a generated adapter rather than reflection.
 */
package com.bratevex.network.model;



import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class IpModel {

    public final String city;

    public final String country;

    public final String ip;

    public final String loc;

    public final String org;

    public final String postal;

    public final String region;

    /**
     * All seven parameters are checked before any assignment, so a null rejects the call before
     * any field is set; no field is optional and no field has a default.
     */
    public IpModel(@Json(name = "city") String city, @Json(name = "country") String country, @Json(name = "ip") String ip, @Json(name = "loc") String loc, @Json(name = "org") String org, @Json(name = "postal") String postal, @Json(name = "region") String region) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(loc, "loc");
        Intrinsics.checkNotNullParameter(org, "org");
        Intrinsics.checkNotNullParameter(postal, "postal");
        Intrinsics.checkNotNullParameter(region, "region");
        this.city = city;
        this.country = country;
        this.ip = ip;
        this.loc = loc;
        this.org = org;
        this.postal = postal;
        this.region = region;
    }

    /**
     * All seven values must be passed because nothing defaults to the current value; the null
     * checks repeat so that a bad argument fails in copy itself.
     */
    public final IpModel copy(@Json(name = "city") String city, @Json(name = "country") String country, @Json(name = "ip") String ip, @Json(name = "loc") String loc, @Json(name = "org") String org, @Json(name = "postal") String postal, @Json(name = "region") String region) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(loc, "loc");
        Intrinsics.checkNotNullParameter(org, "org");
        Intrinsics.checkNotNullParameter(postal, "postal");
        Intrinsics.checkNotNullParameter(region, "region");
        return new IpModel(city, country, ip, loc, org, postal, region);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpModel)) {
            return false;
        }
        IpModel ipModel = (IpModel) obj;
        if (!Intrinsics.areEqual(this.city, ipModel.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, ipModel.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, ipModel.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loc, ipModel.loc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.org, ipModel.org)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postal, ipModel.postal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, ipModel.region)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, adding region last, so it
        // equals city*31^6 + country*31^5 + ... + region, with int wraparound. If every field's
        // hashCode were 1, the result would be (31^7 - 1)/30 = 917,087,137.
        return this.region.hashCode() + ((((((((((this.city.hashCode() * 31) + this.country.hashCode()) * 31) + this.ip.hashCode()) * 31) + this.loc.hashCode()) * 31) + this.org.hashCode()) * 31) + this.postal.hashCode()) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IpModel(city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", ip=");
        sb.append(this.ip);
        sb.append(", loc=");
        sb.append(this.loc);
        sb.append(", org=");
        sb.append(this.org);
        sb.append(", postal=");
        sb.append(this.postal);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(')');
        return sb.toString();
    }
}
