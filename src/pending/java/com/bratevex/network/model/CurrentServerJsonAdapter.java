package com.bratevex.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import jsonapi.JsonWriter;
import jsonapi.Types;

import jsonutil.Util;

import jvminternal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptySet;

/**
 * Moshi adapter for CurrentServer; all six properties are required and non-null.
 */
public final class CurrentServerJsonAdapter extends JsonAdapter {

    /**
     * Index order must match the case labels in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("connProtocol", "pingVal", "noteArrays", "alias_ser", "serverCountry", "webIp");

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<List<PortsInfo>> portsInfoListAdapter;

    public final JsonAdapter<String> stringAdapter;

    public CurrentServerJsonAdapter(Moshi moshi) {
        Intrinsics.f(moshi, "moshi");
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "auto");
        this.intAdapter = intAdapter;
        // Element type is PortsInfo, so each list entry goes through that type's own adapter.
        JsonAdapter<List<PortsInfo>> portsInfoListAdapter = moshi.adapter(Types.e(List.class, PortsInfo.class), EmptySet.INSTANCE, "portsInfo");
        this.portsInfoListAdapter = portsInfoListAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "serverAlias");
        this.stringAdapter = stringAdapter;
    }

    /**
     * Boxed locals stay null until their key is read; unknown keys are skipped.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        Integer auto = null;
        Intrinsics.f(reader, "reader");
        reader.b();
        Integer pingTime = null;
        List<PortsInfo> portsInfo = null;
        String serverAlias = null;
        String serverCountry = null;
        String serverIp = null;
        while (reader.j()) {
            switch (reader.W(this.options)) {
                case -1:
                    // Unknown property: skip its name and value.
                    reader.c0();
                    reader.d0();
                    break;
                case 0:
                    Integer readAuto = this.intAdapter.fromJson(reader);
                    if (readAuto != null) {
                        auto = readAuto;
                        break;
                    } else {
                        // An explicit null for a required key fails immediately rather than at the
                        // end.
                        throw Util.o("auto", "connProtocol", reader);
                    }
                case 1:
                    Integer readPingTime = this.intAdapter.fromJson(reader);
                    if (readPingTime != null) {
                        pingTime = readPingTime;
                        break;
                    } else {
                        throw Util.o("pingTime", "pingVal", reader);
                    }
                case 2:
                    List<PortsInfo> readPortsInfo = this.portsInfoListAdapter.fromJson(reader);
                    if (readPortsInfo != null) {
                        portsInfo = readPortsInfo;
                        break;
                    } else {
                        throw Util.o("portsInfo", "noteArrays", reader);
                    }
                case 3:
                    String readServerAlias = this.stringAdapter.fromJson(reader);
                    if (readServerAlias != null) {
                        serverAlias = readServerAlias;
                        break;
                    } else {
                        throw Util.o("serverAlias", "alias_ser", reader);
                    }
                case 4:
                    String readServerCountry = this.stringAdapter.fromJson(reader);
                    if (readServerCountry != null) {
                        serverCountry = readServerCountry;
                        break;
                    } else {
                        throw Util.o("serverCountry", "serverCountry", reader);
                    }
                case 5:
                    String readServerIp = this.stringAdapter.fromJson(reader);
                    if (readServerIp != null) {
                        serverIp = readServerIp;
                        break;
                    } else {
                        throw Util.o("serverIp", "webIp", reader);
                    }
            }
        }
        // After the object closes, the first absent key in declaration order is reported.
        reader.h();
        if (auto == null) {
            throw Util.h("auto", "connProtocol", reader);
        }
        int autoValue = auto.intValue();
        if (pingTime == null) {
            throw Util.h("pingTime", "pingVal", reader);
        }
        int pingTimeValue = pingTime.intValue();
        if (portsInfo == null) {
            throw Util.h("portsInfo", "noteArrays", reader);
        } else if (serverAlias == null) {
            throw Util.h("serverAlias", "alias_ser", reader);
        } else if (serverCountry == null) {
            throw Util.h("serverCountry", "serverCountry", reader);
        } else if (serverIp != null) {
            return new CurrentServer(autoValue, pingTimeValue, portsInfo, serverAlias, serverCountry, serverIp);
        } else {
            throw Util.h("serverIp", "webIp", reader);
        }
    }

    /**
     * Always writes all six keys in declaration order.
     */
    @Override
    public void toJson(JsonWriter writer, Object obj) {
        CurrentServer currentServer = (CurrentServer) obj;
        Intrinsics.f(writer, "writer");
        if (currentServer != null) {
            writer.b();
            writer.k("connProtocol");
            this.intAdapter.toJson(writer, Integer.valueOf(currentServer.auto));
            writer.k("pingVal");
            this.intAdapter.toJson(writer, Integer.valueOf(currentServer.pingTime));
            writer.k("noteArrays");
            this.portsInfoListAdapter.toJson(writer, currentServer.portsInfo);
            writer.k("alias_ser");
            this.stringAdapter.toJson(writer, currentServer.serverAlias);
            writer.k("serverCountry");
            this.stringAdapter.toJson(writer, currentServer.serverCountry);
            writer.k("webIp");
            this.stringAdapter.toJson(writer, currentServer.serverIp);
            writer.i();
            return;
        }
        // A null value is rejected unless the adapter is wrapped to allow it.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CurrentServer)";
    }
}
