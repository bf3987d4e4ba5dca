/*
 * Reads and writes AdSource as a JSON object with the keys ad_place, adFormat and adScale.
 * fromJson collects each key into a nullable local and builds the object only after the whole JSON
 * object has been consumed. toJson writes the three keys in fixed order through the shared string
 * and int adapters.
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

public final class AdSourceJsonAdapter extends JsonAdapter<AdSource> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public AdSourceJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The option order fixes the indexes selectName returns: 0 for ad_place, 1 for adFormat, 2
        // for adScale, and -1 for any other key.
        this.options = JsonReader.Options.of("ad_place", "adFormat", "adScale");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "weight");
    }

    @Override
    public AdSource fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String id = null;
        String type = null;
        Integer weight = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // Unknown keys are skipped along with their value, so extra fields in the input do not
            // break parsing.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Assigns and null-checks in one expression. An explicit JSON null for
                        // adScale fails at once, while a repeated key just overwrites the earlier
                        // value.
                        if (index == 2 && (weight = this.intAdapter.fromJson(jsonReader)) == null) {
                            throw Util.unexpectedNull("weight", "adScale", jsonReader);
                        }
                    } else {
                        type = this.stringAdapter.fromJson(jsonReader);
                        if (type == null) {
                            throw Util.unexpectedNull("type", "adFormat", jsonReader);
                        }
                    }
                } else {
                    id = this.stringAdapter.fromJson(jsonReader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "ad_place", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing keys are reported in the order id, type, weight, so only the first absent one
        // appears in the error.
        if (id == null) {
            throw Util.missingProperty("id", "ad_place", jsonReader);
        } else if (type == null) {
            throw Util.missingProperty("type", "adFormat", jsonReader);
        } else if (weight != null) {
            return new AdSource(id, type, weight.intValue());
        } else {
            throw Util.missingProperty("weight", "adScale", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AdSource adSource) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values are rejected here; writing a nullable AdSource needs the nullSafe wrapper.
        Objects.requireNonNull(adSource, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("ad_place");
        this.stringAdapter.toJson(writer, adSource.id);
        writer.name("adFormat");
        this.stringAdapter.toJson(writer, adSource.type);
        writer.name("adScale");
        this.intAdapter.toJson(writer, Integer.valueOf(adSource.weight));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AdSource)";
    }
}
