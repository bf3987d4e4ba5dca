/*
 * Reads and writes AdValueModel as a JSON object with seven keys. fromJson matches each key
 * against a fixed option list and stores the decoded value in a nullable local. After the object
 * ends, it checks every field for presence before constructing the model. Strings go through one
 * String adapter and both numeric fields through one Long adapter, and toJson writes the keys in
 * the same fixed order.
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

public final class AdValueModelJsonAdapter extends JsonAdapter<AdValueModel> {
    public final JsonReader.Options options;
    /**
     * This one Long adapter serves both the precision and the values keys.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * Shared by all five string keys; it is requested with the label "ip" but used for every
     * string field.
     */
    public final JsonAdapter<String> stringAdapter;

    public AdValueModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index positions here drive the switch below, from 0 for serverIp through 6 for
        // format.
        this.options = JsonReader.Options.of("serverIp", "adId", "currency", "precision", "values", "acode", "format");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "ip");
        // Requested for the primitive long type; decoded numbers come back boxed as Long.
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "precisionType");
    }

    @Override
    public AdValueModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String ip = null;
        String adId = null;
        String currencyCode = null;
        String adCode = null;
        String adFormat = null;
        Long precision = null;
        Long value = null;
        // Runs until every name/value pair in the object is consumed; a key seen twice keeps its
        // last value.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // Keys not in the options list are skipped together with their value.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    ip = this.stringAdapter.fromJson(jsonReader);
                    if (ip == null) {
                        throw Util.unexpectedNull("ip", "serverIp", jsonReader);
                    }
                    break;
                case 1:
                    adId = this.stringAdapter.fromJson(jsonReader);
                    if (adId == null) {
                        throw Util.unexpectedNull("adId", "adId", jsonReader);
                    }
                    break;
                case 2:
                    currencyCode = this.stringAdapter.fromJson(jsonReader);
                    if (currencyCode == null) {
                        throw Util.unexpectedNull("currencyCode", "currency", jsonReader);
                    }
                    break;
                case 3:
                    // A JSON null here fails immediately with unexpectedNull. That is a different
                    // error from the missingProperty raised later when the key never appears.
                    precision = this.longAdapter.fromJson(jsonReader);
                    if (precision == null) {
                        throw Util.unexpectedNull("precisionType", "precision", jsonReader);
                    }
                    break;
                case 4:
                    value = this.longAdapter.fromJson(jsonReader);
                    if (value == null) {
                        throw Util.unexpectedNull("valueMicros", "values", jsonReader);
                    }
                    break;
                case 5:
                    adCode = this.stringAdapter.fromJson(jsonReader);
                    if (adCode == null) {
                        throw Util.unexpectedNull("adCode", "acode", jsonReader);
                    }
                    break;
                case 6:
                    adFormat = this.stringAdapter.fromJson(jsonReader);
                    if (adFormat == null) {
                        throw Util.unexpectedNull("adFormat", "format", jsonReader);
                    }
                    break;
            }
        }
        jsonReader.endObject();
        // Presence is checked in constructor order. With both precision and format absent, the
        // error names precisionType, the first one reached.
        if (ip == null) {
            throw Util.missingProperty("ip", "serverIp", jsonReader);
        } else if (adId == null) {
            throw Util.missingProperty("adId", "adId", jsonReader);
        } else if (currencyCode == null) {
            throw Util.missingProperty("currencyCode", "currency", jsonReader);
        } else if (precision == null) {
            throw Util.missingProperty("precisionType", "precision", jsonReader);
        } else {
            // Each Long is unboxed only after its null check, so unboxing cannot throw a
            // NullPointerException.
            long precisionValue = precision.longValue();
            if (value == null) {
                throw Util.missingProperty("valueMicros", "values", jsonReader);
            }
            long microsValue = value.longValue();
            if (adCode == null) {
                throw Util.missingProperty("adCode", "acode", jsonReader);
            } else if (adFormat != null) {
                return new AdValueModel(ip, adId, currencyCode, precisionValue, microsValue, adCode, adFormat);
            } else {
                throw Util.missingProperty("adFormat", "format", jsonReader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, AdValueModel adValueModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected with a message pointing to nullSafe for nullable values.
        Objects.requireNonNull(adValueModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("serverIp");
        this.stringAdapter.toJson(writer, adValueModel.ip);
        writer.name("adId");
        this.stringAdapter.toJson(writer, adValueModel.adId);
        writer.name("currency");
        this.stringAdapter.toJson(writer, adValueModel.currencyCode);
        writer.name("precision");
        // The primitive fields are boxed before being passed to the shared Long adapter.
        this.longAdapter.toJson(writer, Long.valueOf(adValueModel.precisionType));
        writer.name("values");
        this.longAdapter.toJson(writer, Long.valueOf(adValueModel.valueMicros));
        writer.name("acode");
        this.stringAdapter.toJson(writer, adValueModel.adCode);
        writer.name("format");
        this.stringAdapter.toJson(writer, adValueModel.adFormat);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AdValueModel)";
    }
}
