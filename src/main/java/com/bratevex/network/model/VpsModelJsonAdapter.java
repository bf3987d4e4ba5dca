/*
 * Converts between a JSON object with the keys paySerLists and vpSerList and a VpsModel. One
 * adapter for List<Server>, looked up in the constructor, handles both values. fromJson requires
 * each key to be present and non-null and skips any other key, while toJson writes both keys in
 * table order.
 */
package com.bratevex.network.model;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class VpsModelJsonAdapter extends JsonAdapter<VpsModel> {

    public final JsonReader.Options options = JsonReader.Options.of("paySerLists", "vpSerList");
    public final JsonAdapter<List<Server>> listOfServerAdapter;

    public VpsModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Types.newParameterizedType supplies the full List<Server> type, so Moshi returns a list
        // adapter whose elements are decoded by its Server adapter. The same instance serves both
        // keys.
        this.listOfServerAdapter = moshi.adapter(Types.newParameterizedType(List.class, Server.class), EmptySet.INSTANCE, "proServers");
    }

    @Override
    public VpsModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        List<Server> proServers = null;
        List<Server> servers = null;

        while (reader.hasNext()) {
            // Index 0 is paySerLists and index 1 is vpSerList. For any other key, such as a
            // top-level "version", selectName returns -1 and the name and its value are skipped.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An empty array is accepted as a valid empty list; only a null result fails
                    // here.
                    proServers = this.listOfServerAdapter.fromJson(reader);
                    if (proServers == null) {
                        throw Util.unexpectedNull("proServers", "paySerLists", reader);
                    }
                    break;
                case 1:
                    servers = this.listOfServerAdapter.fromJson(reader);
                    if (servers == null) {
                        throw Util.unexpectedNull("servers", "vpSerList", reader);
                    }
                    break;
            }
        }

        reader.endObject();

        // Input such as {"vpSerList":[]} fails here, because paySerLists never appeared.
        if (proServers == null) {
            throw Util.missingProperty("proServers", "paySerLists", reader);
        }
        if (servers == null) {
            throw Util.missingProperty("servers", "vpSerList", reader);
        }

        return new VpsModel(
                proServers,
                servers
        );
    }

    @Override
    public void toJson(JsonWriter writer, VpsModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null model is rejected instead of being written as JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        // The key names here must match the options table so that the output can be read back by
        // fromJson.
        writer.name("paySerLists");
        this.listOfServerAdapter.toJson(writer, value.proServers);

        writer.name("vpSerList");
        this.listOfServerAdapter.toJson(writer, value.servers);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VpsModel)";
    }

}
