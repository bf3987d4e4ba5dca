/*
 * Converts between a JSON object of ten string keys and a ThirdIpModel instance, using Moshi's
 * streaming API. A single String adapter, looked up from Moshi in the constructor, decodes and
 * encodes every value. fromJson stores each recognised key in a local, rejects null values at
 * once, skips unknown keys, and after the object closes throws for any key that never appeared.
 * toJson writes the same ten keys in the same order as the options table.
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

public final class ThirdIpModelJsonAdapter extends JsonAdapter<ThirdIpModel> {
    /**
     * A name's index in this table equals its case label in fromJson. For example, "loc" is entry
     * 4 and is handled by case 4. Reordering or adding names means the switch has to be
     * renumbered.
     */
    public final JsonReader.Options options = JsonReader.Options.of("city", "country", "hostname", "ip", "loc",
            "org", "postal", "readme", "region", "timezone");
    /**
     * The only delegate, shared by all ten fields. The "city" passed at lookup is just a property
     * label and does not restrict where the adapter is used.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    public ThirdIpModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "city");
    }

    /**
     * Reads one object into a ThirdIpModel and requires all ten keys with non-null string values.
     * Extra keys are ignored, and a key given twice keeps its last value. For example, an object
     * with every key except readme gets through the loop and then fails at the readme presence
     * check.
     */
    @Override
    public ThirdIpModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // Here null means "key not seen yet", and the presence checks after endObject depend on
        // that.
        String city = null;
        String country = null;
        String hostname = null;
        String ip = null;
        String loc = null;
        String org = null;
        String postal = null;
        String readme = null;
        String region = null;
        String timezone = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unmatched name: selectName does not consume it, so the name and then its whole
                // value are skipped.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // A JSON null here fails at once through unexpectedNull. That is a different error
                // from the missing-property error raised after the loop.
                case 0:
                    city = this.nullableStringAdapter.fromJson(reader);
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader);
                    }
                    break;
                case 1:
                    country = this.nullableStringAdapter.fromJson(reader);
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader);
                    }
                    break;
                case 2:
                    hostname = this.nullableStringAdapter.fromJson(reader);
                    if (hostname == null) {
                        throw Util.unexpectedNull("hostname", "hostname", reader);
                    }
                    break;
                case 3:
                    ip = this.nullableStringAdapter.fromJson(reader);
                    if (ip == null) {
                        throw Util.unexpectedNull("ip", "ip", reader);
                    }
                    break;
                case 4:
                    loc = this.nullableStringAdapter.fromJson(reader);
                    if (loc == null) {
                        throw Util.unexpectedNull("loc", "loc", reader);
                    }
                    break;
                case 5:
                    org = this.nullableStringAdapter.fromJson(reader);
                    if (org == null) {
                        throw Util.unexpectedNull("org", "org", reader);
                    }
                    break;
                case 6:
                    postal = this.nullableStringAdapter.fromJson(reader);
                    if (postal == null) {
                        throw Util.unexpectedNull("postal", "postal", reader);
                    }
                    break;
                case 7:
                    readme = this.nullableStringAdapter.fromJson(reader);
                    if (readme == null) {
                        throw Util.unexpectedNull("readme", "readme", reader);
                    }
                    break;
                case 8:
                    region = this.nullableStringAdapter.fromJson(reader);
                    if (region == null) {
                        throw Util.unexpectedNull("region", "region", reader);
                    }
                    break;
                case 9:
                    timezone = this.nullableStringAdapter.fromJson(reader);
                    if (timezone == null) {
                        throw Util.unexpectedNull("timezone", "timezone", reader);
                    }
                    break;
            }
        }

        // Must run before the presence checks, so that the whole object is consumed first.
        reader.endObject();

        // The checks follow table order, so when several keys are absent the error names the
        // earliest. Missing both country and timezone reports country.
        if (city == null) {
            throw Util.missingProperty("city", "city", reader);
        }
        if (country == null) {
            throw Util.missingProperty("country", "country", reader);
        }
        if (hostname == null) {
            throw Util.missingProperty("hostname", "hostname", reader);
        }
        if (ip == null) {
            throw Util.missingProperty("ip", "ip", reader);
        }
        if (loc == null) {
            throw Util.missingProperty("loc", "loc", reader);
        }
        if (org == null) {
            throw Util.missingProperty("org", "org", reader);
        }
        if (postal == null) {
            throw Util.missingProperty("postal", "postal", reader);
        }
        if (readme == null) {
            throw Util.missingProperty("readme", "readme", reader);
        }
        if (region == null) {
            throw Util.missingProperty("region", "region", reader);
        }
        if (timezone == null) {
            throw Util.missingProperty("timezone", "timezone", reader);
        }

        // Every local is non-null at this point, having passed both the in-loop null check and the
        // presence check.
        return new ThirdIpModel(
                city,
                country,
                hostname,
                ip,
                loc,
                org,
                postal,
                readme,
                region,
                timezone
        );
    }

    /**
     * Writes all ten keys in options-table order, using the shared String adapter for every value.
     */
    @Override
    public void toJson(JsonWriter writer, ThirdIpModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null model is rejected instead of being written as JSON null. Wrapping the adapter
        // with nullSafe() is the way to allow null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("city");
        this.nullableStringAdapter.toJson(writer, value.city);

        writer.name("country");
        this.nullableStringAdapter.toJson(writer, value.country);

        writer.name("hostname");
        this.nullableStringAdapter.toJson(writer, value.hostname);

        writer.name("ip");
        this.nullableStringAdapter.toJson(writer, value.ip);

        writer.name("loc");
        this.nullableStringAdapter.toJson(writer, value.loc);

        writer.name("org");
        this.nullableStringAdapter.toJson(writer, value.org);

        writer.name("postal");
        this.nullableStringAdapter.toJson(writer, value.postal);

        writer.name("readme");
        this.nullableStringAdapter.toJson(writer, value.readme);

        writer.name("region");
        this.nullableStringAdapter.toJson(writer, value.region);

        writer.name("timezone");
        this.nullableStringAdapter.toJson(writer, value.timezone);

        writer.endObject();
    }

    /**
     * Returns a fixed label naming the model type, used when the adapter itself is printed.
     */
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ThirdIpModel)";
    }

}
