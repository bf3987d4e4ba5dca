/*
 * Reads and writes CurrentServer as a JSON object through Moshi. The constructor obtains an int
 * adapter shared by auto and pingTime, a list adapter for List<PortsInfo>, and a string adapter
 * shared by the three text fields. fromJson gathers values by key in any order and, after the
 * closing brace, requires all six before building the object. toJson writes the same six keys in
 * the order of the options table, and the adapter keeps no per-call state in its fields.
 */
package com.bratevex.network.model;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptySet;

/**
 * Raw JsonAdapter: fromJson returns Object and toJson casts its argument to CurrentServer.
 */
public final class CurrentServerJsonAdapter extends JsonAdapter {

    /**
     * The list position is the switch case number in fromJson, from "connProtocol" at 0 to "webIp"
     * at 5; the list and the cases must change together.
     */
    public final JsonReader.Options options = JsonReader.Options.of("connProtocol", "pingVal", "noteArrays", "alias_ser", "serverCountry", "webIp");

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<List<PortsInfo>> portsInfoListAdapter;

    public final JsonAdapter<String> stringAdapter;

    public CurrentServerJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "auto");
        // Types.newParameterizedType builds the List<PortsInfo> type, so Moshi returns a list
        // adapter that hands each element to whatever adapter it holds for PortsInfo.
        this.portsInfoListAdapter = moshi.adapter(Types.newParameterizedType(List.class, PortsInfo.class), EmptySet.INSTANCE, "portsInfo");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "serverAlias");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // A null local means the key has not been seen; the ints are boxed so that "missing"
        // differs from a real 0.
        Integer auto = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer pingTime = null;
        List<PortsInfo> portsInfo = null;
        String serverAlias = null;
        String serverCountry = null;
        String serverIp = null;
        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Integer readAuto = this.intAdapter.fromJson(reader);
                    if (readAuto != null) {
                        auto = readAuto;
                        break;
                    } else {
                        throw Util.unexpectedNull("auto", "connProtocol", reader);
                    }
                case 1:
                    Integer readPingTime = this.intAdapter.fromJson(reader);
                    if (readPingTime != null) {
                        pingTime = readPingTime;
                        break;
                    } else {
                        throw Util.unexpectedNull("pingTime", "pingVal", reader);
                    }
                // The whole array is read in one call. An explicit null fails at once, while an
                // empty array yields an empty list and passes every later check.
                case 2:
                    List<PortsInfo> readPortsInfo = this.portsInfoListAdapter.fromJson(reader);
                    if (readPortsInfo != null) {
                        portsInfo = readPortsInfo;
                        break;
                    } else {
                        throw Util.unexpectedNull("portsInfo", "noteArrays", reader);
                    }
                case 3:
                    String readServerAlias = this.stringAdapter.fromJson(reader);
                    if (readServerAlias != null) {
                        serverAlias = readServerAlias;
                        break;
                    } else {
                        throw Util.unexpectedNull("serverAlias", "alias_ser", reader);
                    }
                case 4:
                    String readServerCountry = this.stringAdapter.fromJson(reader);
                    if (readServerCountry != null) {
                        serverCountry = readServerCountry;
                        break;
                    } else {
                        throw Util.unexpectedNull("serverCountry", "serverCountry", reader);
                    }
                case 5:
                    String readServerIp = this.stringAdapter.fromJson(reader);
                    if (readServerIp != null) {
                        serverIp = readServerIp;
                        break;
                    } else {
                        throw Util.unexpectedNull("serverIp", "webIp", reader);
                    }
            }
        }
        reader.endObject();
        // The required keys are checked in field order and only the first missing one is reported;
        // for example, an object lacking both "connProtocol" and "webIp" fails naming auto.
        if (auto == null) {
            throw Util.missingProperty("auto", "connProtocol", reader);
        }
        int autoValue = auto.intValue();
        if (pingTime == null) {
            throw Util.missingProperty("pingTime", "pingVal", reader);
        }
        int pingTimeValue = pingTime.intValue();
        if (portsInfo == null) {
            throw Util.missingProperty("portsInfo", "noteArrays", reader);
        } else if (serverAlias == null) {
            throw Util.missingProperty("serverAlias", "alias_ser", reader);
        } else if (serverCountry == null) {
            throw Util.missingProperty("serverCountry", "serverCountry", reader);
        } else if (serverIp != null) {
            return new CurrentServer(autoValue, pingTimeValue, portsInfo, serverAlias, serverCountry, serverIp);
        } else {
            throw Util.missingProperty("serverIp", "webIp", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        CurrentServer currentServer = (CurrentServer) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is never written as JSON null; it throws the exception below and points the
        // caller to nullSafe().
        if (currentServer != null) {
            writer.beginObject();
            writer.name("connProtocol");
            this.intAdapter.toJson(writer, Integer.valueOf(currentServer.auto));
            writer.name("pingVal");
            this.intAdapter.toJson(writer, Integer.valueOf(currentServer.pingTime));
            writer.name("noteArrays");
            this.portsInfoListAdapter.toJson(writer, currentServer.portsInfo);
            writer.name("alias_ser");
            this.stringAdapter.toJson(writer, currentServer.serverAlias);
            writer.name("serverCountry");
            this.stringAdapter.toJson(writer, currentServer.serverCountry);
            writer.name("webIp");
            this.stringAdapter.toJson(writer, currentServer.serverIp);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CurrentServer)";
    }
}
