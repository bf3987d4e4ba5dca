/*
 * Converts between JSON objects and ServersStatus instances for Moshi. fromJson reads the four
 * known keys in any order into nullable locals, skips any other key, and only after the object
 * closes checks that all four were seen before calling the ServersStatus constructor. toJson
 * writes the same four keys in a fixed order. One int adapter and one string adapter, fetched from
 * the Moshi instance in the constructor, are reused for every value, and the string adapter serves
 * all three string fields.
 */
package com.bratevex.network.model;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import com.squareup.moshi.JsonWriter;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class ServersStatusJsonAdapter extends JsonAdapter {
    /**
     * The key order here fixes the indexes that selectName returns (0 ping, 1 country, 2 ip, 3
     * alias), and the branch ladder in fromJson depends on exactly that order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("ping", "country", "ip", "alias");
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public ServersStatusJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Integer.TYPE requests the adapter for primitive int, so the value read for ping arrives
        // boxed as an Integer.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "pingTime");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "serverCountry");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The locals start as null so that a key absent from the JSON can be told apart from one
        // that is present; if a key appears twice, the later value overwrites the earlier one.
        Integer pingTime = null;
        String serverCountry = null;
        String serverIp = null;
        String serverAlias = null;

        while (reader.hasNext()) {
            // selectName returns the index of the matched option, or -1 when the key is not one of
            // the four.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                serverAlias = this.stringAdapter.fromJson(reader);
                                // An explicit JSON null for a known key fails here at once with
                                // unexpectedNull, which is a different error from the
                                // missing-property error raised after the loop.
                                if (serverAlias == null) {
                                    throw Util.unexpectedNull("serverAlias", "alias", reader);
                                }
                            }
                        } else {
                            serverIp = this.stringAdapter.fromJson(reader);
                            if (serverIp == null) {
                                throw Util.unexpectedNull("serverIp", "ip", reader);
                            }
                        }
                    } else {
                        serverCountry = this.stringAdapter.fromJson(reader);
                        if (serverCountry == null) {
                            throw Util.unexpectedNull("serverCountry", "country", reader);
                        }
                    }
                } else {
                    pingTime = this.intAdapter.fromJson(reader);
                    if (pingTime == null) {
                        throw Util.unexpectedNull("pingTime", "ping", reader);
                    }
                }
            } else {
                // unknown key: skip it together with its value
                reader.skipName();
                reader.skipValue();
            }
        }

        reader.endObject();
        // The checks run in the order ping, country, ip, alias, so when several keys are absent
        // only the first of these is reported.
        if (pingTime == null) {
            throw Util.missingProperty("pingTime", "ping", reader);
        } else {
            // The Integer is unboxed only after its null check, so this conversion cannot throw.
            int pingTimeValue = pingTime.intValue();
            if (serverCountry == null) {
                throw Util.missingProperty("serverCountry", "country", reader);
            }

            if (serverIp == null) {
                throw Util.missingProperty("serverIp", "ip", reader);
            } else if (serverAlias == null) {
                throw Util.missingProperty("serverAlias", "alias", reader);
            } else {
                return new ServersStatus(pingTimeValue, serverCountry, serverIp, serverAlias);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        ServersStatus status = (ServersStatus) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException with this message instead of writing a JSON
        // null.
        Objects.requireNonNull(status, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Each name must be written immediately before its value, because the writer pairs them in
        // sequence.
        writer.name("ping");
        this.intAdapter.toJson(writer, Integer.valueOf(status.pingTime));
        writer.name("country");
        this.stringAdapter.toJson(writer, status.serverCountry);
        writer.name("ip");
        this.stringAdapter.toJson(writer, status.serverIp);
        writer.name("alias");
        this.stringAdapter.toJson(writer, status.serverAlias);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ServersStatus)";
    }
}
