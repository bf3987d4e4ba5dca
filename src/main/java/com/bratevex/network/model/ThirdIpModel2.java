/*
 * Holds an IP lookup record of 27 fields: 22 non-null strings, three doubles (country area,
 * latitude, longitude), an int population and a boolean flag. Each constructor parameter carries
 * an @Json name, so snake_case JSON keys such as continent_code and utc_offset land in camelCase
 * fields, and the class is marked for Moshi adapter generation. Only the strings are null-checked,
 * because the primitives cannot be null. copy, equals, hashCode and toString all walk the fields
 * in declaration order, and each handles a primitive by its type: doubles by bit pattern, the int
 * by value, and the boolean as 1 or 0. Any change to the field list must be repeated in all five
 * places.
 */
package com.bratevex.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ThirdIpModel2 {
    public final String asn;
    public final String city;
    public final String continentCode;
    public final String country;
    /**
     * As a double it is compared and hashed through its bit pattern, so NaN equals NaN, while 0.0
     * and -0.0 count as different values.
     */
    public final double countryArea;
    public final String countryCallingCode;
    public final String countryCapital;
    public final String countryCode;
    public final String countryCodeIso3;
    public final String countryName;
    /**
     * A primitive int, so equals compares it with != and hashCode uses the value itself as its
     * contribution.
     */
    public final int countryPopulation;
    public final String countryTld;
    public final String currency;
    public final String currencyName;
    /**
     * A primitive boolean, so it is never null here; hashCode counts true as 1 and false as 0.
     */
    public final boolean inEu;
    public final String ip;
    public final String languages;
    /**
     * Latitude and longitude are doubles that follow the same equality and hashing rules as
     * countryArea.
     */
    public final double latitude;
    public final double longitude;
    public final String network;
    public final String org;
    public final String postal;
    public final String region;
    public final String regionCode;
    public final String timezone;
    public final String utcOffset;
    public final String version;
    /**
     * The 22 string parameters are checked in parameter order before any assignment, so a null
     * throws before any field is set; the five primitive parameters need no check.
     */
    public ThirdIpModel2(@Json(name = "asn") String asn, @Json(name = "city") String city, @Json(name = "continent_code") String continentCode, @Json(name = "country") String country, @Json(name = "country_area") double countryArea, @Json(name = "country_calling_code") String countryCallingCode, @Json(name = "country_capital") String countryCapital, @Json(name = "country_code") String countryCode, @Json(name = "country_code_iso3") String countryCodeIso3, @Json(name = "country_name") String countryName, @Json(name = "country_population") int countryPopulation, @Json(name = "country_tld") String countryTld, @Json(name = "currency") String currency, @Json(name = "currency_name") String currencyName, @Json(name = "in_eu") boolean inEu, @Json(name = "ip") String ip, @Json(name = "languages") String languages, @Json(name = "latitude") double latitude, @Json(name = "longitude") double longitude, @Json(name = "network") String network, @Json(name = "org") String org, @Json(name = "postal") String postal, @Json(name = "region") String region, @Json(name = "region_code") String regionCode, @Json(name = "timezone") String timezone, @Json(name = "utc_offset") String utcOffset, @Json(name = "version") String version) {
        Intrinsics.checkNotNullParameter(asn, "asn");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(continentCode, "continentCode");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCallingCode, "countryCallingCode");
        Intrinsics.checkNotNullParameter(countryCapital, "countryCapital");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(countryCodeIso3, "countryCodeIso3");
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        Intrinsics.checkNotNullParameter(countryTld, "countryTld");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(currencyName, "currencyName");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(org, "org");
        Intrinsics.checkNotNullParameter(postal, "postal");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(regionCode, "regionCode");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Intrinsics.checkNotNullParameter(utcOffset, "utcOffset");
        Intrinsics.checkNotNullParameter(version, "version");
        this.asn = asn;
        this.city = city;
        this.continentCode = continentCode;
        this.country = country;
        this.countryArea = countryArea;
        this.countryCallingCode = countryCallingCode;
        this.countryCapital = countryCapital;
        this.countryCode = countryCode;
        this.countryCodeIso3 = countryCodeIso3;
        this.countryName = countryName;
        this.countryPopulation = countryPopulation;
        this.countryTld = countryTld;
        this.currency = currency;
        this.currencyName = currencyName;
        this.inEu = inEu;
        this.ip = ip;
        this.languages = languages;
        this.latitude = latitude;
        this.longitude = longitude;
        this.network = network;
        this.org = org;
        this.postal = postal;
        this.region = region;
        this.regionCode = regionCode;
        this.timezone = timezone;
        this.utcOffset = utcOffset;
        this.version = version;
    }
    /**
     * Takes every one of the 27 values, since no defaults are supplied, re-checks the same 22
     * strings, and returns a new instance through the constructor.
     */
    public final ThirdIpModel2 copy(@Json(name = "asn") String asn, @Json(name = "city") String city, @Json(name = "continent_code") String continentCode, @Json(name = "country") String country, @Json(name = "country_area") double countryArea, @Json(name = "country_calling_code") String countryCallingCode, @Json(name = "country_capital") String countryCapital, @Json(name = "country_code") String countryCode, @Json(name = "country_code_iso3") String countryCodeIso3, @Json(name = "country_name") String countryName, @Json(name = "country_population") int countryPopulation, @Json(name = "country_tld") String countryTld, @Json(name = "currency") String currency, @Json(name = "currency_name") String currencyName, @Json(name = "in_eu") boolean inEu, @Json(name = "ip") String ip, @Json(name = "languages") String languages, @Json(name = "latitude") double latitude, @Json(name = "longitude") double longitude, @Json(name = "network") String network, @Json(name = "org") String org, @Json(name = "postal") String postal, @Json(name = "region") String region, @Json(name = "region_code") String regionCode, @Json(name = "timezone") String timezone, @Json(name = "utc_offset") String utcOffset, @Json(name = "version") String version) {
        Intrinsics.checkNotNullParameter(asn, "asn");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(continentCode, "continentCode");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCallingCode, "countryCallingCode");
        Intrinsics.checkNotNullParameter(countryCapital, "countryCapital");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(countryCodeIso3, "countryCodeIso3");
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        Intrinsics.checkNotNullParameter(countryTld, "countryTld");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(currencyName, "currencyName");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(org, "org");
        Intrinsics.checkNotNullParameter(postal, "postal");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(regionCode, "regionCode");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Intrinsics.checkNotNullParameter(utcOffset, "utcOffset");
        Intrinsics.checkNotNullParameter(version, "version");
        return new ThirdIpModel2(asn, city, continentCode, country, countryArea, countryCallingCode, countryCapital, countryCode, countryCodeIso3, countryName, countryPopulation, countryTld, currency, currencyName, inEu, ip, languages, latitude, longitude, network, org, postal, region, regionCode, timezone, utcOffset, version);
    }
    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; null or any other type returns false, because
        // instanceof is false for null.
        if (this == other) return true;
        if (!(other instanceof ThirdIpModel2)) return false;
        ThirdIpModel2 thirdipmodel2 = (ThirdIpModel2) other;
        // Fields are compared in declaration order, and the method returns at the first one that
        // differs.
        if (!Intrinsics.areEqual(this.asn, thirdipmodel2.asn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, thirdipmodel2.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.continentCode, thirdipmodel2.continentCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, thirdipmodel2.country)) {
            return false;
        }
        // Boxing both values and using Intrinsics.areEqual amounts to Double.equals, which
        // compares doubleToLongBits rather than using ==: NaN matches NaN, but 0.0 does not match
        // -0.0. This keeps equals consistent with the bit-based hash below.
        if (!Intrinsics.areEqual(Double.valueOf(this.countryArea), Double.valueOf(thirdipmodel2.countryArea))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCallingCode, thirdipmodel2.countryCallingCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCapital, thirdipmodel2.countryCapital)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, thirdipmodel2.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCodeIso3, thirdipmodel2.countryCodeIso3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryName, thirdipmodel2.countryName)) {
            return false;
        }
        // Primitive int and boolean fields are compared directly with !=, with no boxing.
        if (this.countryPopulation != thirdipmodel2.countryPopulation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryTld, thirdipmodel2.countryTld)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, thirdipmodel2.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyName, thirdipmodel2.currencyName)) {
            return false;
        }
        if (this.inEu != thirdipmodel2.inEu) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, thirdipmodel2.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languages, thirdipmodel2.languages)) {
            return false;
        }
        // Latitude and longitude use the same bit-pattern equality as countryArea, so the rule
        // about NaN and signed zero applies to them too.
        if (!Intrinsics.areEqual(Double.valueOf(this.latitude), Double.valueOf(thirdipmodel2.latitude))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.longitude), Double.valueOf(thirdipmodel2.longitude))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.network, thirdipmodel2.network)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.org, thirdipmodel2.org)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postal, thirdipmodel2.postal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, thirdipmodel2.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionCode, thirdipmodel2.regionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, thirdipmodel2.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utcOffset, thirdipmodel2.utcOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, thirdipmodel2.version)) {
            return false;
        }

        return true;

    }
    @Override
    public int hashCode() {
        // Builds a base-31 polynomial over all 27 fields in declaration order, and int overflow
        // wraps silently. String fields call hashCode directly, which relies on the constructor
        // having rejected nulls.
        int asn = this.asn.hashCode();

        asn = asn * 31;
        int fieldHash = this.city.hashCode();

        int result = (asn + fieldHash) * 31;
        fieldHash = this.continentCode.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.country.hashCode();

        result = (result + fieldHash) * 31;
        // In this expression >>> binds tighter than ^, so the bit pattern is XORed with itself
        // shifted right by 32, and the cast keeps the low 32 bits, giving the same value as
        // Double.hashCode. For 1.0 the bits 0x3FF0000000000000 fold to 0x3FF00000, which is
        // 1072693248.
        long countryAreaBits = Double.doubleToLongBits(this.countryArea);
        fieldHash = (int) (countryAreaBits ^ countryAreaBits >>> 32);

        result = (result + fieldHash) * 31;
        fieldHash = this.countryCallingCode.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.countryCapital.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.countryCode.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.countryCodeIso3.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.countryName.hashCode();

        result = (result + fieldHash) * 31;
        // The int population is its own hash contribution, with no mixing.
        fieldHash = this.countryPopulation;

        result = (result + fieldHash) * 31;
        fieldHash = this.countryTld.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.currency.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.currencyName.hashCode();

        result = (result + fieldHash) * 31;
        // The boolean contributes 1 for true and 0 for false.
        int inEu = this.inEu ? 1 : 0;

        result = (result + inEu) * 31;
        // The ip hash is added and multiplied in a single statement, which has the same effect as
        // the two-step pattern used for the other fields.
        result = (result + this.ip.hashCode()) * 31;

        fieldHash = this.languages.hashCode();

        result = (result + fieldHash) * 31;
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        // Latitude and longitude are folded from their bit patterns in the same way as
        // countryArea.
        fieldHash = (int) (latitudeBits ^ latitudeBits >>> 32);

        long longitudeBits = Double.doubleToLongBits(this.longitude);
        int longitudeHash = (int) (longitudeBits ^ longitudeBits >>> 32);

        // Computing (result + latHash) * 31 + lonHash and then multiplying by 31 again equals the
        // usual step applied to both fields in turn, so longitude joins in declaration order
        // before network.
        result = (result + fieldHash) * 31 + longitudeHash;
        result = result * 31;
        fieldHash = this.network.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.org.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.postal.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.region.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.regionCode.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.timezone.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.utcOffset.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.version.hashCode();

        // The last field is added without a further multiply, which closes the polynomial.
        return result + fieldHash;
    }
    @Override
    public String toString() {
        // Produces ThirdIpModel2(asn=..., city=..., ...) in declaration order with string values
        // unquoted. The doubles are appended in Double.toString form, so 1.0 prints as 1.0, and
        // the boolean prints as true or false.
        StringBuilder sb = new StringBuilder("ThirdIpModel2(");
        sb.append("asn=");
        sb.append(this.asn);
        sb.append(", ");
        sb.append("city=");
        sb.append(this.city);
        sb.append(", ");
        sb.append("continentCode=");
        sb.append(this.continentCode);
        sb.append(", ");
        sb.append("country=");
        sb.append(this.country);
        sb.append(", ");
        sb.append("countryArea=");
        sb.append(this.countryArea);
        sb.append(", ");
        sb.append("countryCallingCode=");
        sb.append(this.countryCallingCode);
        sb.append(", ");
        sb.append("countryCapital=");
        sb.append(this.countryCapital);
        sb.append(", ");
        sb.append("countryCode=");
        sb.append(this.countryCode);
        sb.append(", ");
        sb.append("countryCodeIso3=");
        sb.append(this.countryCodeIso3);
        sb.append(", ");
        sb.append("countryName=");
        sb.append(this.countryName);
        sb.append(", ");
        sb.append("countryPopulation=");
        sb.append(this.countryPopulation);
        sb.append(", ");
        sb.append("countryTld=");
        sb.append(this.countryTld);
        sb.append(", ");
        sb.append("currency=");
        sb.append(this.currency);
        sb.append(", ");
        sb.append("currencyName=");
        sb.append(this.currencyName);
        sb.append(", ");
        sb.append("inEu=");
        sb.append(this.inEu);
        sb.append(", ");
        sb.append("ip=");
        sb.append(this.ip);
        sb.append(", ");
        sb.append("languages=");
        sb.append(this.languages);
        sb.append(", ");
        sb.append("latitude=");
        sb.append(this.latitude);
        sb.append(", ");
        sb.append("longitude=");
        sb.append(this.longitude);
        sb.append(", ");
        sb.append("network=");
        sb.append(this.network);
        sb.append(", ");
        sb.append("org=");
        sb.append(this.org);
        sb.append(", ");
        sb.append("postal=");
        sb.append(this.postal);
        sb.append(", ");
        sb.append("region=");
        sb.append(this.region);
        sb.append(", ");
        sb.append("regionCode=");
        sb.append(this.regionCode);
        sb.append(", ");
        sb.append("timezone=");
        sb.append(this.timezone);
        sb.append(", ");
        sb.append("utcOffset=");
        sb.append(this.utcOffset);
        sb.append(", ");
        sb.append("version=");
        sb.append(this.version);
        sb.append(')');
        return sb.toString();
    }
}
