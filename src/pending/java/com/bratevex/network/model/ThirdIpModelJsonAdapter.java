package com.bratevex.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import df.f_2;

import id.b_2;

import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Moshi adapter for ThirdIpModel, covering ten string properties. Each one is required, and none
 * may be null.
 */
public final class ThirdIpModelJsonAdapter extends JsonAdapter<ThirdIpModel> {
    /**
     * Position in this list is the case number in fromJson. The JSON names here equal the property
     * names, so no renaming happens.
     */
    public final JsonReader.Options options = JsonReader.Options.of("city", "country", "hostname", "ip", "loc",
            "org", "postal", "readme", "region", "timezone");
    /**
     * Shared by all ten properties. The null checks in fromJson make each one effectively
     * non-null.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    public ThirdIpModelJsonAdapter(Moshi moshi) {
        f_2.f(moshi, "moshi");

        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "city");
    }

    @Override
    public ThirdIpModel fromJson(JsonReader reader) {
        f_2.f(reader, "reader");

        // Input must be a JSON object. An array or a bare value fails at this point.
        reader.b();

        // A null here means the key has not been read yet. The checks after the loop turn any null
        // that is left into a missing-key error.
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

        // Key order is free. A duplicate key overwrites the earlier value.
        while (reader.j()) {
            switch (reader.W(this.options)) {
                // Unknown keys are skipped along with their values, so server-side additions do
                // not break parsing.
                case -1:
                    reader.c0();
                    reader.d0();
                    break;
                case 0:
                    // A JSON null for a known key fails right away here, rather than at the
                    // missing-key checks.
                    city = this.nullableStringAdapter.fromJson(reader);
                    if (city == null) {
                        throw b_2.o("city", "city", reader);
                    }
                    break;
                case 1:
                    country = this.nullableStringAdapter.fromJson(reader);
                    if (country == null) {
                        throw b_2.o("country", "country", reader);
                    }
                    break;
                case 2:
                    hostname = this.nullableStringAdapter.fromJson(reader);
                    if (hostname == null) {
                        throw b_2.o("hostname", "hostname", reader);
                    }
                    break;
                case 3:
                    ip = this.nullableStringAdapter.fromJson(reader);
                    if (ip == null) {
                        throw b_2.o("ip", "ip", reader);
                    }
                    break;
                case 4:
                    // loc is kept as raw text. The string is not split or parsed here.
                    loc = this.nullableStringAdapter.fromJson(reader);
                    if (loc == null) {
                        throw b_2.o("loc", "loc", reader);
                    }
                    break;
                case 5:
                    org = this.nullableStringAdapter.fromJson(reader);
                    if (org == null) {
                        throw b_2.o("org", "org", reader);
                    }
                    break;
                case 6:
                    postal = this.nullableStringAdapter.fromJson(reader);
                    if (postal == null) {
                        throw b_2.o("postal", "postal", reader);
                    }
                    break;
                case 7:
                    readme = this.nullableStringAdapter.fromJson(reader);
                    if (readme == null) {
                        throw b_2.o("readme", "readme", reader);
                    }
                    break;
                case 8:
                    region = this.nullableStringAdapter.fromJson(reader);
                    if (region == null) {
                        throw b_2.o("region", "region", reader);
                    }
                    break;
                case 9:
                    timezone = this.nullableStringAdapter.fromJson(reader);
                    if (timezone == null) {
                        throw b_2.o("timezone", "timezone", reader);
                    }
                    break;
            }
        }

        // All ten keys must be present once the object closes. The first absent key, in
        // declaration order, is the one reported.
        reader.h();

        if (city == null) {
            throw b_2.h("city", "city", reader);
        }
        if (country == null) {
            throw b_2.h("country", "country", reader);
        }
        if (hostname == null) {
            throw b_2.h("hostname", "hostname", reader);
        }
        if (ip == null) {
            throw b_2.h("ip", "ip", reader);
        }
        if (loc == null) {
            throw b_2.h("loc", "loc", reader);
        }
        if (org == null) {
            throw b_2.h("org", "org", reader);
        }
        if (postal == null) {
            throw b_2.h("postal", "postal", reader);
        }
        if (readme == null) {
            throw b_2.h("readme", "readme", reader);
        }
        if (region == null) {
            throw b_2.h("region", "region", reader);
        }
        if (timezone == null) {
            throw b_2.h("timezone", "timezone", reader);
        }

        // Argument order must match the ThirdIpModel constructor, which is also the options order.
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

    @Override
    public void toJson(hd.k_2 writer, ThirdIpModel value) {
        f_2.f(writer, "writer");

        // A null model is rejected rather than written. Use nullSafe() if a JSON null is needed.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.b();

        writer.k("city");
        this.nullableStringAdapter.toJson(writer, value.city);

        writer.k("country");
        this.nullableStringAdapter.toJson(writer, value.country);

        writer.k("hostname");
        this.nullableStringAdapter.toJson(writer, value.hostname);

        writer.k("ip");
        this.nullableStringAdapter.toJson(writer, value.ip);

        writer.k("loc");
        this.nullableStringAdapter.toJson(writer, value.loc);

        writer.k("org");
        this.nullableStringAdapter.toJson(writer, value.org);

        writer.k("postal");
        this.nullableStringAdapter.toJson(writer, value.postal);

        writer.k("readme");
        this.nullableStringAdapter.toJson(writer, value.readme);

        writer.k("region");
        this.nullableStringAdapter.toJson(writer, value.region);

        writer.k("timezone");
        this.nullableStringAdapter.toJson(writer, value.timezone);

        writer.i();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ThirdIpModel)";
    }

}
