/*
 * Converts between a JSON object of 27 location fields and a ThirdIpModel2 instance, using Moshi's
 * streaming reader and writer. The constructor asks Moshi for one String adapter, one double
 * adapter, one int adapter and one boolean adapter, and both fromJson and toJson hand each field's
 * value to the matching one. fromJson matches keys against the options table, keeps each value in
 * a local, and builds the model only after every key has appeared with a non-null value. toJson
 * writes the same 27 keys in the same order as that table.
 */
package com.bratevex.network.model;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Holds no mutable state after construction: the options table and the four delegate adapters are
 * final, so one instance can handle repeated fromJson and toJson calls.
 */
public final class ThirdIpModel2JsonAdapter extends JsonAdapter<ThirdIpModel2> {
    /**
     * A name's position here is the index selectName returns and the case label that handles it in
     * fromJson. For example, "country_code" is entry 7 and is handled by case 7. Inserting or
     * reordering a name shifts every later index, so the switch has to be renumbered along with
     * it.
     */
    public final JsonReader.Options options = JsonReader.Options.of("asn", "city", "continent_code", "country",
            "country_area", "country_calling_code", "country_capital", "country_code", "country_code_iso3",
            "country_name", "country_population", "country_tld", "currency", "currency_name", "in_eu", "ip",
            "languages", "latitude", "longitude", "network", "org", "postal", "region", "region_code", "timezone",
            "utc_offset", "version");
    /**
     * One String adapter serves all 22 text fields, for both reading and writing.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Requested for the primitive double type and shared by country_area, latitude and longitude.
     */
    public final JsonAdapter<Double> doubleAdapter;
    /**
     * Requested for the primitive int type and used only for country_population.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Requested for the primitive boolean type and used only for in_eu.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Looks up each delegate once from the given Moshi instance and fails at once if moshi is
     * null. EmptySet means no qualifier annotations are applied. The third argument is only a
     * property label passed to the lookup, so "asn" on the String adapter does not limit it to
     * that field.
     */
    public ThirdIpModel2JsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "asn");
        this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "countryArea");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "countryPopulation");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "inEu");
    }

    /**
     * Reads one JSON object and returns a fully populated ThirdIpModel2, or throws. Each known
     * key's value is decoded by its delegate and rejected at once if it is null. Unknown keys are
     * skipped. After the object closes, a key that never appeared raises an error. If a key
     * appears twice, the loop just reassigns the local, so the last one wins: {"ip":"a","ip":"b"}
     * yields ip "b".
     */
    @Override
    public ThirdIpModel2 fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // Consumes the opening brace, so the reader must be positioned at an object. The matching
        // endObject below is needed before the reader can move on to whatever follows.
        reader.beginObject();

        // Each local starts as null, which means "key not yet seen". The presence checks after the
        // loop rely on this marker to tell a missing key from a present one.
        String asn = null;
        String city = null;
        String continentCode = null;
        String country = null;
        // Boxed rather than primitive so that null can still mean "not seen". A primitive default
        // of 0.0 would make a missing country_area look the same as a real zero.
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

        // Runs once per name/value pair until the closing brace. An empty object {} skips the loop
        // entirely and then fails at the first presence check, which is for asn.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // No match in the options table: selectName leaves the name unconsumed, so the
                // name and then its whole value, however nested, must be skipped before the next
                // pass. For example, {"extra":{"a":1}} is passed over without error.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // Every case follows this pattern: decode with the field's delegate, then throw at
                // once if the value came back null. So {"asn":null} fails here with unexpectedNull
                // rather than later as a missing property.
                case 0:
                    asn = this.nullableStringAdapter.fromJson(reader);
                    if (asn == null) {
                        throw Util.unexpectedNull("asn", "asn", reader);
                    }
                    break;
                case 1:
                    city = this.nullableStringAdapter.fromJson(reader);
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader);
                    }
                    break;
                case 2:
                    continentCode = this.nullableStringAdapter.fromJson(reader);
                    if (continentCode == null) {
                        throw Util.unexpectedNull("continentCode", "continent_code", reader);
                    }
                    break;
                case 3:
                    country = this.nullableStringAdapter.fromJson(reader);
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader);
                    }
                    break;
                case 4:
                    // Same pattern with the double delegate, which latitude and longitude below
                    // also use.
                    countryArea = this.doubleAdapter.fromJson(reader);
                    if (countryArea == null) {
                        throw Util.unexpectedNull("countryArea", "country_area", reader);
                    }
                    break;
                case 5:
                    countryCallingCode = this.nullableStringAdapter.fromJson(reader);
                    if (countryCallingCode == null) {
                        throw Util.unexpectedNull("countryCallingCode", "country_calling_code", reader);
                    }
                    break;
                case 6:
                    countryCapital = this.nullableStringAdapter.fromJson(reader);
                    if (countryCapital == null) {
                        throw Util.unexpectedNull("countryCapital", "country_capital", reader);
                    }
                    break;
                case 7:
                    countryCode = this.nullableStringAdapter.fromJson(reader);
                    if (countryCode == null) {
                        throw Util.unexpectedNull("countryCode", "country_code", reader);
                    }
                    break;
                case 8:
                    countryCodeIso3 = this.nullableStringAdapter.fromJson(reader);
                    if (countryCodeIso3 == null) {
                        throw Util.unexpectedNull("countryCodeIso3", "country_code_iso3", reader);
                    }
                    break;
                case 9:
                    countryName = this.nullableStringAdapter.fromJson(reader);
                    if (countryName == null) {
                        throw Util.unexpectedNull("countryName", "country_name", reader);
                    }
                    break;
                case 10:
                    // The int delegate decodes country_population into a boxed Integer so that the
                    // same null checks apply.
                    countryPopulation = this.intAdapter.fromJson(reader);
                    if (countryPopulation == null) {
                        throw Util.unexpectedNull("countryPopulation", "country_population", reader);
                    }
                    break;
                case 11:
                    countryTld = this.nullableStringAdapter.fromJson(reader);
                    if (countryTld == null) {
                        throw Util.unexpectedNull("countryTld", "country_tld", reader);
                    }
                    break;
                case 12:
                    currency = this.nullableStringAdapter.fromJson(reader);
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader);
                    }
                    break;
                case 13:
                    currencyName = this.nullableStringAdapter.fromJson(reader);
                    if (currencyName == null) {
                        throw Util.unexpectedNull("currencyName", "currency_name", reader);
                    }
                    break;
                case 14:
                    // The boolean delegate decodes in_eu into a boxed Boolean so that the same
                    // null checks apply.
                    inEu = this.booleanAdapter.fromJson(reader);
                    if (inEu == null) {
                        throw Util.unexpectedNull("inEu", "in_eu", reader);
                    }
                    break;
                case 15:
                    ip = this.nullableStringAdapter.fromJson(reader);
                    if (ip == null) {
                        throw Util.unexpectedNull("ip", "ip", reader);
                    }
                    break;
                case 16:
                    languages = this.nullableStringAdapter.fromJson(reader);
                    if (languages == null) {
                        throw Util.unexpectedNull("languages", "languages", reader);
                    }
                    break;
                case 17:
                    latitude = this.doubleAdapter.fromJson(reader);
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader);
                    }
                    break;
                case 18:
                    longitude = this.doubleAdapter.fromJson(reader);
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader);
                    }
                    break;
                case 19:
                    network = this.nullableStringAdapter.fromJson(reader);
                    if (network == null) {
                        throw Util.unexpectedNull("network", "network", reader);
                    }
                    break;
                case 20:
                    org = this.nullableStringAdapter.fromJson(reader);
                    if (org == null) {
                        throw Util.unexpectedNull("org", "org", reader);
                    }
                    break;
                case 21:
                    postal = this.nullableStringAdapter.fromJson(reader);
                    if (postal == null) {
                        throw Util.unexpectedNull("postal", "postal", reader);
                    }
                    break;
                case 22:
                    region = this.nullableStringAdapter.fromJson(reader);
                    if (region == null) {
                        throw Util.unexpectedNull("region", "region", reader);
                    }
                    break;
                case 23:
                    regionCode = this.nullableStringAdapter.fromJson(reader);
                    if (regionCode == null) {
                        throw Util.unexpectedNull("regionCode", "region_code", reader);
                    }
                    break;
                case 24:
                    timezone = this.nullableStringAdapter.fromJson(reader);
                    if (timezone == null) {
                        throw Util.unexpectedNull("timezone", "timezone", reader);
                    }
                    break;
                case 25:
                    utcOffset = this.nullableStringAdapter.fromJson(reader);
                    if (utcOffset == null) {
                        throw Util.unexpectedNull("utcOffset", "utc_offset", reader);
                    }
                    break;
                case 26:
                    version = this.nullableStringAdapter.fromJson(reader);
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader);
                    }
                    break;
            }
        }

        // Consumes the closing brace. Because this runs before the presence checks, a missing-key
        // error is raised only after the whole object has been read.
        reader.endObject();

        // Util.missingProperty reports an absent key, while Util.unexpectedNull in the loop reports
        // a null value. Both take the Kotlin property name first and the JSON name second.
        if (asn == null) {
            throw Util.missingProperty("asn", "asn", reader);
        }
        // The checks follow the order of the options table, so when several keys are absent the
        // error names the earliest one. An object lacking both city and version reports city.
        if (city == null) {
            throw Util.missingProperty("city", "city", reader);
        }
        if (continentCode == null) {
            throw Util.missingProperty("continentCode", "continent_code", reader);
        }
        if (country == null) {
            throw Util.missingProperty("country", "country", reader);
        }
        if (countryArea == null) {
            throw Util.missingProperty("countryArea", "country_area", reader);
        }
        if (countryCallingCode == null) {
            throw Util.missingProperty("countryCallingCode", "country_calling_code", reader);
        }
        if (countryCapital == null) {
            throw Util.missingProperty("countryCapital", "country_capital", reader);
        }
        if (countryCode == null) {
            throw Util.missingProperty("countryCode", "country_code", reader);
        }
        if (countryCodeIso3 == null) {
            throw Util.missingProperty("countryCodeIso3", "country_code_iso3", reader);
        }
        if (countryName == null) {
            throw Util.missingProperty("countryName", "country_name", reader);
        }
        if (countryPopulation == null) {
            throw Util.missingProperty("countryPopulation", "country_population", reader);
        }
        if (countryTld == null) {
            throw Util.missingProperty("countryTld", "country_tld", reader);
        }
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader);
        }
        if (currencyName == null) {
            throw Util.missingProperty("currencyName", "currency_name", reader);
        }
        if (inEu == null) {
            throw Util.missingProperty("inEu", "in_eu", reader);
        }
        if (ip == null) {
            throw Util.missingProperty("ip", "ip", reader);
        }
        if (languages == null) {
            throw Util.missingProperty("languages", "languages", reader);
        }
        if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader);
        }
        if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader);
        }
        if (network == null) {
            throw Util.missingProperty("network", "network", reader);
        }
        if (org == null) {
            throw Util.missingProperty("org", "org", reader);
        }
        if (postal == null) {
            throw Util.missingProperty("postal", "postal", reader);
        }
        if (region == null) {
            throw Util.missingProperty("region", "region", reader);
        }
        if (regionCode == null) {
            throw Util.missingProperty("regionCode", "region_code", reader);
        }
        if (timezone == null) {
            throw Util.missingProperty("timezone", "timezone", reader);
        }
        if (utcOffset == null) {
            throw Util.missingProperty("utcOffset", "utc_offset", reader);
        }
        if (version == null) {
            throw Util.missingProperty("version", "version", reader);
        }

        // Every argument is non-null here, because each local has passed both the in-loop null
        // check and the presence check. The arguments are passed in the same order as the options
        // table.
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

    /**
     * Writes the model as one JSON object with all 27 keys in options-table order. Each value is
     * encoded by the same delegate fromJson uses for that key, so the key names here must stay in
     * step with the options table.
     */
    @Override
    public void toJson(JsonWriter writer, ThirdIpModel2 value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null model is rejected with this message instead of being written as JSON null.
        // Callers that need null support have to wrap the adapter with nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        // Each name call must be followed by exactly one value before the next name, and the
        // writer enforces this pairing.
        writer.name("asn");
        this.nullableStringAdapter.toJson(writer, value.asn);

        writer.name("city");
        this.nullableStringAdapter.toJson(writer, value.city);

        writer.name("continent_code");
        this.nullableStringAdapter.toJson(writer, value.continentCode);

        writer.name("country");
        this.nullableStringAdapter.toJson(writer, value.country);

        writer.name("country_area");
        this.doubleAdapter.toJson(writer, value.countryArea);

        writer.name("country_calling_code");
        this.nullableStringAdapter.toJson(writer, value.countryCallingCode);

        writer.name("country_capital");
        this.nullableStringAdapter.toJson(writer, value.countryCapital);

        writer.name("country_code");
        this.nullableStringAdapter.toJson(writer, value.countryCode);

        writer.name("country_code_iso3");
        this.nullableStringAdapter.toJson(writer, value.countryCodeIso3);

        writer.name("country_name");
        this.nullableStringAdapter.toJson(writer, value.countryName);

        writer.name("country_population");
        this.intAdapter.toJson(writer, value.countryPopulation);

        writer.name("country_tld");
        this.nullableStringAdapter.toJson(writer, value.countryTld);

        writer.name("currency");
        this.nullableStringAdapter.toJson(writer, value.currency);

        writer.name("currency_name");
        this.nullableStringAdapter.toJson(writer, value.currencyName);

        writer.name("in_eu");
        this.booleanAdapter.toJson(writer, value.inEu);

        writer.name("ip");
        this.nullableStringAdapter.toJson(writer, value.ip);

        writer.name("languages");
        this.nullableStringAdapter.toJson(writer, value.languages);

        writer.name("latitude");
        this.doubleAdapter.toJson(writer, value.latitude);

        writer.name("longitude");
        this.doubleAdapter.toJson(writer, value.longitude);

        writer.name("network");
        this.nullableStringAdapter.toJson(writer, value.network);

        writer.name("org");
        this.nullableStringAdapter.toJson(writer, value.org);

        writer.name("postal");
        this.nullableStringAdapter.toJson(writer, value.postal);

        writer.name("region");
        this.nullableStringAdapter.toJson(writer, value.region);

        writer.name("region_code");
        this.nullableStringAdapter.toJson(writer, value.regionCode);

        writer.name("timezone");
        this.nullableStringAdapter.toJson(writer, value.timezone);

        writer.name("utc_offset");
        this.nullableStringAdapter.toJson(writer, value.utcOffset);

        writer.name("version");
        this.nullableStringAdapter.toJson(writer, value.version);

        // Closes the object opened by beginObject. The two calls must stay balanced, or the output
        // is not a complete object.
        writer.endObject();
    }

    /**
     * Returns a fixed label naming the model type, which appears wherever the adapter itself is
     * logged or printed.
     */
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ThirdIpModel2)";
    }

}
