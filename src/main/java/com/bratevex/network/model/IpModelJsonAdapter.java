/*
 * Converts between IpModel and a JSON object with seven string keys, in both directions, using one
 * shared Moshi string adapter for every field. fromJson walks the object key by key, matches each
 * name against a prebuilt options table and stores the value in a local. After the object closes,
 * it checks that all seven keys were seen and only then builds the model. toJson writes the same
 * seven keys in a fixed order. A JSON null or a missing key makes reading fail rather than return
 * a partial model.
 */
package com.bratevex.network.model;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class IpModelJsonAdapter extends JsonAdapter<IpModel> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public IpModelJsonAdapter(Moshi moshi) {
        // The position of each name here is the index that selectName returns, so the case labels
        // in fromJson depend on this exact order: city is 0 and region is 6. Reordering or
        // inserting a name means renumbering the cases.
        this.options = JsonReader.Options.of("city", "country", "ip", "loc", "org", "postal", "region");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One adapter serves all seven fields because every one is a String; "city" is only the
        // field name passed to Moshi with the request.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "city");
    }

    @Override
    public IpModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared. A repeated key overwrites the earlier value.
        String city = null;
        String country = null;
        String ip = null;
        String loc = null;
        String org = null;
        String postal = null;
        String region = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // -1 means the name is not in options. Skipping both the name and its whole value,
                // nested objects and arrays included, lets unknown keys pass without breaking the
                // read.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    city = this.stringAdapter.fromJson(jsonReader);
                    // An explicit JSON null is rejected here as an unexpected null. This is a
                    // different error from an absent key, which is caught only after the loop.
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", jsonReader);
                    }
                    break;
                case 1:
                    country = this.stringAdapter.fromJson(jsonReader);
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", jsonReader);
                    }
                    break;
                case 2:
                    ip = this.stringAdapter.fromJson(jsonReader);
                    if (ip == null) {
                        throw Util.unexpectedNull("ip", "ip", jsonReader);
                    }
                    break;
                case 3:
                    loc = this.stringAdapter.fromJson(jsonReader);
                    if (loc == null) {
                        throw Util.unexpectedNull("loc", "loc", jsonReader);
                    }
                    break;
                case 4:
                    org = this.stringAdapter.fromJson(jsonReader);
                    if (org == null) {
                        throw Util.unexpectedNull("org", "org", jsonReader);
                    }
                    break;
                case 5:
                    postal = this.stringAdapter.fromJson(jsonReader);
                    if (postal == null) {
                        throw Util.unexpectedNull("postal", "postal", jsonReader);
                    }
                    break;
                case 6:
                    region = this.stringAdapter.fromJson(jsonReader);
                    if (region == null) {
                        throw Util.unexpectedNull("region", "region", jsonReader);
                    }
                    // This reaches the same loop test as the break used in the other cases.
                    continue;
            }
        }

        // endObject runs before the presence checks so the whole object has been consumed. The
        // checks then go in field order, so an object lacking both city and ip reports city.
        jsonReader.endObject();
        if (city == null) {
            throw Util.missingProperty("city", "city", jsonReader);
        }
        if (country == null) {
            throw Util.missingProperty("country", "country", jsonReader);
        }
        if (ip == null) {
            throw Util.missingProperty("ip", "ip", jsonReader);
        }
        if (loc == null) {
            throw Util.missingProperty("loc", "loc", jsonReader);
        }
        if (org == null) {
            throw Util.missingProperty("org", "org", jsonReader);
        }
        if (postal == null) {
            throw Util.missingProperty("postal", "postal", jsonReader);
        }
        if (region == null) {
            throw Util.missingProperty("region", "region", jsonReader);
        }

        return new IpModel(city, country, ip, loc, org, postal, region);
    }

    /**
     * The model's fields are read directly and written in the same order as options. A null model
     * throws at once because this adapter does not accept nulls itself; the message points to
     * nullSafe() as the wrapper for nullable values.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, IpModel ipModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (ipModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("city");
            this.stringAdapter.toJson(jsonWriter, ipModel.city);
            jsonWriter.name("country");
            this.stringAdapter.toJson(jsonWriter, ipModel.country);
            jsonWriter.name("ip");
            this.stringAdapter.toJson(jsonWriter, ipModel.ip);
            jsonWriter.name("loc");
            this.stringAdapter.toJson(jsonWriter, ipModel.loc);
            jsonWriter.name("org");
            this.stringAdapter.toJson(jsonWriter, ipModel.org);
            jsonWriter.name("postal");
            this.stringAdapter.toJson(jsonWriter, ipModel.postal);
            jsonWriter.name("region");
            this.stringAdapter.toJson(jsonWriter, ipModel.region);
            jsonWriter.endObject();
        }
    }

    /**
     * This returns a fixed label naming the model type and never any field content.
     */
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(IpModel)";
    }

}
