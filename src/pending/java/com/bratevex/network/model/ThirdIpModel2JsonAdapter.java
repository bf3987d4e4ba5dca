package com.bratevex.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import df.f_2;

import id.b_2;

import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Moshi adapter for ThirdIpModel2. Every one of the 27 properties is required and non-null: a JSON
 * null fails at once, an absent key fails once the object is closed.
 */
public final class ThirdIpModel2JsonAdapter extends JsonAdapter<ThirdIpModel2> {
    /**
     * Index order matters: reading dispatches on each name's position, so slot 0 is "asn" and slot
     * 26 is "version". Inserting a name shifts every later case number.
     */
    public final JsonReader.Options options = JsonReader.Options.of("asn", "city", "continent_code", "country",
            "country_area", "country_calling_code", "country_capital", "country_code", "country_code_iso3",
            "country_name", "country_population", "country_tld", "currency", "currency_name", "in_eu", "ip",
            "languages", "latitude", "longitude", "network", "org", "postal", "region", "region_code", "timezone",
            "utc_offset", "version");
    /**
     * One shared adapter serves all 23 string properties. The name says nullable, but fromJson
     * below turns any null it returns into an error.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Requested as the primitive double type, so a JSON null can never become a valid area,
     * latitude or longitude.
     */
    public final JsonAdapter<Double> doubleAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public ThirdIpModel2JsonAdapter(Moshi moshi) {
        f_2.f(moshi, "moshi");
        // The trailing string names the property for error messages only. Passing "asn" does not
        // tie this adapter to that one field.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "asn");
        // The same Double adapter is reused for latitude and longitude, even though it was
        // requested under "countryArea".
        this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "countryArea");
        // countryPopulation is read as a Java int, so a population above Integer.MAX_VALUE
        // (2147483647) cannot be held here.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "countryPopulation");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "inEu");
    }

    @Override
    public ThirdIpModel2 fromJson(JsonReader reader) {
        f_2.f(reader, "reader");

        // The payload must be a JSON object. The matching close is the reader call made after the
        // loop.
        reader.b();

        // Every local starts as null, which means "not seen yet". The checks after the loop depend
        // on that, so no local may get a default value.
        String asn = null;
        String city = null;
        String continentCode = null;
        String country = null;
        Double countryArea = null;
        String countryCallingCode = null;
        String countryCapital = null;
        String countryCode = null;
        String countryCodeIso3 = null;
        String countryName = null;
        Integer countryPopulation = null;
        String countryTld = null;
        String currency = null;
        String currencyName = null;
        Boolean inEu = null;
        String ip = null;
        String languages = null;
        Double latitude = null;
        Double longitude = null;
        String network = null;
        String org = null;
        String postal = null;
        String region = null;
        String regionCode = null;
        String timezone = null;
        String utcOffset = null;
        String version = null;

        // Keys may come in any order. A repeated key simply overwrites the earlier value, so the
        // last occurrence wins.
        while (reader.j()) {
            switch (reader.W(this.options)) {
                // A name not in options gives -1. The name and then its value are skipped, so
                // extra keys from the server are ignored rather than rejected.
                case -1:
                    reader.c0();
                    reader.d0();
                    break;
                case 0:
                    // This check catches an explicit "asn": null while the reader still sits at
                    // that value. The same pattern repeats for every case below.
                    asn = this.nullableStringAdapter.fromJson(reader);
                    if (asn == null) {
                        throw b_2.o("asn", "asn", reader);
                    }
                    break;
                case 1:
                    city = this.nullableStringAdapter.fromJson(reader);
                    if (city == null) {
                        throw b_2.o("city", "city", reader);
                    }
                    break;
                case 2:
                    continentCode = this.nullableStringAdapter.fromJson(reader);
                    if (continentCode == null) {
                        throw b_2.o("continentCode", "continent_code", reader);
                    }
                    break;
                case 3:
                    country = this.nullableStringAdapter.fromJson(reader);
                    if (country == null) {
                        throw b_2.o("country", "country", reader);
                    }
                    break;
                case 4:
                    // Unlike a string, a JSON number such as 43094.0 is accepted here, and so is
                    // any other number.
                    countryArea = this.doubleAdapter.fromJson(reader);
                    if (countryArea == null) {
                        throw b_2.o("countryArea", "country_area", reader);
                    }
                    break;
                case 5:
                    countryCallingCode = this.nullableStringAdapter.fromJson(reader);
                    if (countryCallingCode == null) {
                        throw b_2.o("countryCallingCode", "country_calling_code", reader);
                    }
                    break;
                case 6:
                    countryCapital = this.nullableStringAdapter.fromJson(reader);
                    if (countryCapital == null) {
                        throw b_2.o("countryCapital", "country_capital", reader);
                    }
                    break;
                case 7:
                    countryCode = this.nullableStringAdapter.fromJson(reader);
                    if (countryCode == null) {
                        throw b_2.o("countryCode", "country_code", reader);
                    }
                    break;
                case 8:
                    countryCodeIso3 = this.nullableStringAdapter.fromJson(reader);
                    if (countryCodeIso3 == null) {
                        throw b_2.o("countryCodeIso3", "country_code_iso3", reader);
                    }
                    break;
                case 9:
                    countryName = this.nullableStringAdapter.fromJson(reader);
                    if (countryName == null) {
                        throw b_2.o("countryName", "country_name", reader);
                    }
                    break;
                case 10:
                    countryPopulation = this.intAdapter.fromJson(reader);
                    if (countryPopulation == null) {
                        throw b_2.o("countryPopulation", "country_population", reader);
                    }
                    break;
                case 11:
                    countryTld = this.nullableStringAdapter.fromJson(reader);
                    if (countryTld == null) {
                        throw b_2.o("countryTld", "country_tld", reader);
                    }
                    break;
                case 12:
                    currency = this.nullableStringAdapter.fromJson(reader);
                    if (currency == null) {
                        throw b_2.o("currency", "currency", reader);
                    }
                    break;
                case 13:
                    currencyName = this.nullableStringAdapter.fromJson(reader);
                    if (currencyName == null) {
                        throw b_2.o("currencyName", "currency_name", reader);
                    }
                    break;
                case 14:
                    // in_eu must be a JSON boolean. A string like "true" does not satisfy the
                    // boolean adapter.
                    inEu = this.booleanAdapter.fromJson(reader);
                    if (inEu == null) {
                        throw b_2.o("inEu", "in_eu", reader);
                    }
                    break;
                case 15:
                    ip = this.nullableStringAdapter.fromJson(reader);
                    if (ip == null) {
                        throw b_2.o("ip", "ip", reader);
                    }
                    break;
                case 16:
                    languages = this.nullableStringAdapter.fromJson(reader);
                    if (languages == null) {
                        throw b_2.o("languages", "languages", reader);
                    }
                    break;
                case 17:
                    latitude = this.doubleAdapter.fromJson(reader);
                    if (latitude == null) {
                        throw b_2.o("latitude", "latitude", reader);
                    }
                    break;
                case 18:
                    longitude = this.doubleAdapter.fromJson(reader);
                    if (longitude == null) {
                        throw b_2.o("longitude", "longitude", reader);
                    }
                    break;
                case 19:
                    network = this.nullableStringAdapter.fromJson(reader);
                    if (network == null) {
                        throw b_2.o("network", "network", reader);
                    }
                    break;
                case 20:
                    org = this.nullableStringAdapter.fromJson(reader);
                    if (org == null) {
                        throw b_2.o("org", "org", reader);
                    }
                    break;
                case 21:
                    postal = this.nullableStringAdapter.fromJson(reader);
                    if (postal == null) {
                        throw b_2.o("postal", "postal", reader);
                    }
                    break;
                case 22:
                    region = this.nullableStringAdapter.fromJson(reader);
                    if (region == null) {
                        throw b_2.o("region", "region", reader);
                    }
                    break;
                case 23:
                    regionCode = this.nullableStringAdapter.fromJson(reader);
                    if (regionCode == null) {
                        throw b_2.o("regionCode", "region_code", reader);
                    }
                    break;
                case 24:
                    timezone = this.nullableStringAdapter.fromJson(reader);
                    if (timezone == null) {
                        throw b_2.o("timezone", "timezone", reader);
                    }
                    break;
                case 25:
                    utcOffset = this.nullableStringAdapter.fromJson(reader);
                    if (utcOffset == null) {
                        throw b_2.o("utcOffset", "utc_offset", reader);
                    }
                    break;
                case 26:
                    version = this.nullableStringAdapter.fromJson(reader);
                    if (version == null) {
                        throw b_2.o("version", "version", reader);
                    }
                    break;
            }
        }

        // The object has to be closed before the missing-key checks. A null still left here means
        // the key never appeared, not that it held null.
        reader.h();

        // b_2.h reports an absent key, while b_2.o in the loop reports a null value. Both take the
        // Kotlin property name first and the JSON name second.
        if (asn == null) {
            throw b_2.h("asn", "asn", reader);
        }
        if (city == null) {
            throw b_2.h("city", "city", reader);
        }
        if (continentCode == null) {
            throw b_2.h("continentCode", "continent_code", reader);
        }
        if (country == null) {
            throw b_2.h("country", "country", reader);
        }
        if (countryArea == null) {
            throw b_2.h("countryArea", "country_area", reader);
        }
        if (countryCallingCode == null) {
            throw b_2.h("countryCallingCode", "country_calling_code", reader);
        }
        if (countryCapital == null) {
            throw b_2.h("countryCapital", "country_capital", reader);
        }
        if (countryCode == null) {
            throw b_2.h("countryCode", "country_code", reader);
        }
        if (countryCodeIso3 == null) {
            throw b_2.h("countryCodeIso3", "country_code_iso3", reader);
        }
        if (countryName == null) {
            throw b_2.h("countryName", "country_name", reader);
        }
        if (countryPopulation == null) {
            throw b_2.h("countryPopulation", "country_population", reader);
        }
        if (countryTld == null) {
            throw b_2.h("countryTld", "country_tld", reader);
        }
        if (currency == null) {
            throw b_2.h("currency", "currency", reader);
        }
        if (currencyName == null) {
            throw b_2.h("currencyName", "currency_name", reader);
        }
        if (inEu == null) {
            throw b_2.h("inEu", "in_eu", reader);
        }
        if (ip == null) {
            throw b_2.h("ip", "ip", reader);
        }
        if (languages == null) {
            throw b_2.h("languages", "languages", reader);
        }
        if (latitude == null) {
            throw b_2.h("latitude", "latitude", reader);
        }
        if (longitude == null) {
            throw b_2.h("longitude", "longitude", reader);
        }
        if (network == null) {
            throw b_2.h("network", "network", reader);
        }
        if (org == null) {
            throw b_2.h("org", "org", reader);
        }
        if (postal == null) {
            throw b_2.h("postal", "postal", reader);
        }
        if (region == null) {
            throw b_2.h("region", "region", reader);
        }
        if (regionCode == null) {
            throw b_2.h("regionCode", "region_code", reader);
        }
        if (timezone == null) {
            throw b_2.h("timezone", "timezone", reader);
        }
        if (utcOffset == null) {
            throw b_2.h("utcOffset", "utc_offset", reader);
        }
        if (version == null) {
            throw b_2.h("version", "version", reader);
        }

        // Arguments follow the constructor's parameter order, which is the same as the options
        // order. Keep both in step when adding a field.
        return new ThirdIpModel2(
                asn,
                city,
                continentCode,
                country,
                countryArea,
                countryCallingCode,
                countryCapital,
                countryCode,
                countryCodeIso3,
                countryName,
                countryPopulation,
                countryTld,
                currency,
                currencyName,
                inEu,
                ip,
                languages,
                latitude,
                longitude,
                network,
                org,
                postal,
                region,
                regionCode,
                timezone,
                utcOffset,
                version
        );
    }

    @Override
    public void toJson(hd.k_2 writer, ThirdIpModel2 value) {
        f_2.f(writer, "writer");

        // This adapter never writes a top-level null. Callers wanting that need the nullSafe()
        // wrapper named in the message.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // Begins a JSON object. The closing call at the end must stay paired with it.
        writer.b();

        writer.k("asn");
        this.nullableStringAdapter.toJson(writer, value.asn);

        writer.k("city");
        this.nullableStringAdapter.toJson(writer, value.city);

        writer.k("continent_code");
        this.nullableStringAdapter.toJson(writer, value.continentCode);

        writer.k("country");
        this.nullableStringAdapter.toJson(writer, value.country);

        writer.k("country_area");
        this.doubleAdapter.toJson(writer, value.countryArea);

        writer.k("country_calling_code");
        this.nullableStringAdapter.toJson(writer, value.countryCallingCode);

        writer.k("country_capital");
        this.nullableStringAdapter.toJson(writer, value.countryCapital);

        writer.k("country_code");
        this.nullableStringAdapter.toJson(writer, value.countryCode);

        writer.k("country_code_iso3");
        this.nullableStringAdapter.toJson(writer, value.countryCodeIso3);

        writer.k("country_name");
        this.nullableStringAdapter.toJson(writer, value.countryName);

        writer.k("country_population");
        this.intAdapter.toJson(writer, value.countryPopulation);

        writer.k("country_tld");
        this.nullableStringAdapter.toJson(writer, value.countryTld);

        writer.k("currency");
        this.nullableStringAdapter.toJson(writer, value.currency);

        writer.k("currency_name");
        this.nullableStringAdapter.toJson(writer, value.currencyName);

        writer.k("in_eu");
        this.booleanAdapter.toJson(writer, value.inEu);

        writer.k("ip");
        this.nullableStringAdapter.toJson(writer, value.ip);

        writer.k("languages");
        this.nullableStringAdapter.toJson(writer, value.languages);

        writer.k("latitude");
        this.doubleAdapter.toJson(writer, value.latitude);

        writer.k("longitude");
        this.doubleAdapter.toJson(writer, value.longitude);

        writer.k("network");
        this.nullableStringAdapter.toJson(writer, value.network);

        writer.k("org");
        this.nullableStringAdapter.toJson(writer, value.org);

        writer.k("postal");
        this.nullableStringAdapter.toJson(writer, value.postal);

        writer.k("region");
        this.nullableStringAdapter.toJson(writer, value.region);

        writer.k("region_code");
        this.nullableStringAdapter.toJson(writer, value.regionCode);

        writer.k("timezone");
        this.nullableStringAdapter.toJson(writer, value.timezone);

        writer.k("utc_offset");
        this.nullableStringAdapter.toJson(writer, value.utcOffset);

        writer.k("version");
        this.nullableStringAdapter.toJson(writer, value.version);

        writer.i();
    }

    @Override
    public String toString() {
        // Returned text only identifies the adapter when debugging or in Moshi error messages.
        return "GeneratedJsonAdapter(ThirdIpModel2)";
    }

}
