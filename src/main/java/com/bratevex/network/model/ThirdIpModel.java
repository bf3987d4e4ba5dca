/*
 * Holds an IP lookup record of ten string fields, each mapped from the JSON key of the same name
 * by its @Json annotation and marked for Moshi adapter generation. The constructor rejects a null
 * in any field, which is what lets hashCode call each field's hashCode without a guard. The value
 * methods mirror one another: copy rebuilds through the constructor, equals stops at the first
 * differing field in declaration order, hashCode folds the fields with base 31 in that same order,
 * and toString lists them as name=value pairs. Adding or reordering a field means changing the
 * constructor, copy, equals, hashCode and toString together.
 */
package com.bratevex.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ThirdIpModel {
    public final String city;
    public final String country;
    public final String hostname;
    public final String ip;
    public final String loc;
    public final String org;
    public final String postal;
    public final String readme;
    public final String region;
    public final String timezone;
    /**
     * All ten checks run in parameter order before any assignment, so when several arguments are
     * null the exception names the earliest one in that order and no fields are set.
     */
    public ThirdIpModel(@Json(name = "city") String city, @Json(name = "country") String country, @Json(name = "hostname") String hostname, @Json(name = "ip") String ip, @Json(name = "loc") String loc, @Json(name = "org") String org, @Json(name = "postal") String postal, @Json(name = "readme") String readme, @Json(name = "region") String region, @Json(name = "timezone") String timezone) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(loc, "loc");
        Intrinsics.checkNotNullParameter(org, "org");
        Intrinsics.checkNotNullParameter(postal, "postal");
        Intrinsics.checkNotNullParameter(readme, "readme");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        this.city = city;
        this.country = country;
        this.hostname = hostname;
        this.ip = ip;
        this.loc = loc;
        this.org = org;
        this.postal = postal;
        this.readme = readme;
        this.region = region;
        this.timezone = timezone;
    }
    /**
     * Every field must be supplied, since no defaults exist here; the result is a separate
     * instance and this one keeps its final values.
     */
    public final ThirdIpModel copy(@Json(name = "city") String city, @Json(name = "country") String country, @Json(name = "hostname") String hostname, @Json(name = "ip") String ip, @Json(name = "loc") String loc, @Json(name = "org") String org, @Json(name = "postal") String postal, @Json(name = "readme") String readme, @Json(name = "region") String region, @Json(name = "timezone") String timezone) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(loc, "loc");
        Intrinsics.checkNotNullParameter(org, "org");
        Intrinsics.checkNotNullParameter(postal, "postal");
        Intrinsics.checkNotNullParameter(readme, "readme");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        return new ThirdIpModel(city, country, hostname, ip, loc, org, postal, readme, region, timezone);
    }
    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; anything that is not a ThirdIpModel, null
        // included, returns false, because instanceof is false for null.
        if (this == other) return true;
        if (!(other instanceof ThirdIpModel)) return false;
        ThirdIpModel thirdipmodel = (ThirdIpModel) other;
        // Fields are compared in declaration order with Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise calls equals; the method returns at the first mismatch.
        if (!Intrinsics.areEqual(this.city, thirdipmodel.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, thirdipmodel.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostname, thirdipmodel.hostname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, thirdipmodel.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loc, thirdipmodel.loc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.org, thirdipmodel.org)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postal, thirdipmodel.postal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readme, thirdipmodel.readme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, thirdipmodel.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, thirdipmodel.timezone)) {
            return false;
        }

        return true;

    }
    @Override
    public int hashCode() {
        // Computes a base-31 polynomial over the ten fields in declaration order, so swapping two
        // field values usually changes the hash. For example, a city hash of 1 and a country hash
        // of 2 give (1 * 31 + 2) * 31 = 1023 before the hostname hash is added; int overflow wraps
        // without error.
        int city = this.city.hashCode();

        city = city * 31;
        int fieldHash = this.country.hashCode();

        int result = (city + fieldHash) * 31;
        fieldHash = this.hostname.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.ip.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.loc.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.org.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.postal.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.readme.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.region.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.timezone.hashCode();

        // The last field is added without a further multiply, matching the final step of the
        // polynomial.
        return result + fieldHash;
    }
    @Override
    public String toString() {
        // Produces ThirdIpModel(city=..., country=..., ...) with the fields in declaration order
        // and the values appended unquoted.
        StringBuilder sb = new StringBuilder("ThirdIpModel(");
        sb.append("city=");
        sb.append(this.city);
        sb.append(", ");
        sb.append("country=");
        sb.append(this.country);
        sb.append(", ");
        sb.append("hostname=");
        sb.append(this.hostname);
        sb.append(", ");
        sb.append("ip=");
        sb.append(this.ip);
        sb.append(", ");
        sb.append("loc=");
        sb.append(this.loc);
        sb.append(", ");
        sb.append("org=");
        sb.append(this.org);
        sb.append(", ");
        sb.append("postal=");
        sb.append(this.postal);
        sb.append(", ");
        sb.append("readme=");
        sb.append(this.readme);
        sb.append(", ");
        sb.append("region=");
        sb.append(this.region);
        sb.append(", ");
        sb.append("timezone=");
        sb.append(this.timezone);
        sb.append(')');
        return sb.toString();
    }
}
