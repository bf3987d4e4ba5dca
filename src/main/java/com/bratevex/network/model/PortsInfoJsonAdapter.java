/*
 * Reads and writes PortsInfo as a JSON object with four integer keys, all through one shared Moshi
 * int adapter. fromJson keeps each value in a boxed local that stays null until its key appears.
 * It skips unknown keys and rejects a JSON null at once. After the object closes, it throws for
 * the first absent key in field order and otherwise builds the model. toJson writes the four keys
 * in options order.
 */
package com.bratevex.network.model;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class PortsInfoJsonAdapter extends JsonAdapter<PortsInfo> {
    public final Options options;
    public final JsonAdapter<Integer> intAdapter;

    public PortsInfoJsonAdapter(Moshi moshi) {
        super();
        // The order here sets the case labels in fromJson, from point at 0 to protocolTypes at 3.
        this.options = Options.of(new String[]{"point", "stateLink", "linkTimes", "protocolTypes"});
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One adapter covers all four fields because each is an int; "port" is only the field name
        // passed with the request.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "port");
    }

    @Override
    public PortsInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // These are Integer rather than int so that a key that never appears stays null, distinct
        // from a real 0.
        Integer point = null;
        Integer stateLink = null;
        Integer linkTimes = null;
        Integer protocolTypes = null;
        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                // A name outside options is dropped together with its value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    point = this.intAdapter.fromJson(reader);
                    // A JSON null throws at once, reported with the parameter name "port" and the
                    // JSON key "point".
                    if (point == null) {
                        throw Util.unexpectedNull("port", "point", reader);
                    }
                    break;
                case 1:
                    stateLink = this.intAdapter.fromJson(reader);
                    if (stateLink == null) {
                        throw Util.unexpectedNull("status", "stateLink", reader);
                    }
                    break;
                case 2:
                    linkTimes = this.intAdapter.fromJson(reader);
                    if (linkTimes == null) {
                        throw Util.unexpectedNull("times", "linkTimes", reader);
                    }
                    break;
                case 3:
                    protocolTypes = this.intAdapter.fromJson(reader);
                    if (protocolTypes == null) {
                        throw Util.unexpectedNull("type", "protocolTypes", reader);
                    }
                    break;
            }
        }

        // After endObject, the nested checks report the first missing key in field order. For
        // example, {"point":80} fails on stateLink, reported as "status".
        reader.endObject();
        if (point == null) {
            throw Util.missingProperty("port", "point", reader);
        }
        else {
            if (stateLink == null) {
                throw Util.missingProperty("status", "stateLink", reader);
            }
            else {
                if (linkTimes == null) {
                    throw Util.missingProperty("times", "linkTimes", reader);
                }
                else {
                    if (protocolTypes == null) {
                        throw Util.missingProperty("type", "protocolTypes", reader);
                    }
                    else {
                        // All four locals are non-null here, so unboxing them into the int
                        // constructor cannot throw.
                        return new PortsInfo(point, stateLink, linkTimes, protocolTypes);
                    }
                }
            }
        }
    }

    /**
     * Each int is boxed for the adapter and written in options order. A null model throws instead
     * of writing a JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, PortsInfo portsInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (portsInfo == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        else {
            writer.beginObject();
            writer.name("point");
            this.intAdapter.toJson(writer, portsInfo.point);
            writer.name("stateLink");
            this.intAdapter.toJson(writer, portsInfo.stateLink);
            writer.name("linkTimes");
            this.intAdapter.toJson(writer, portsInfo.linkTimes);
            writer.name("protocolTypes");
            this.intAdapter.toJson(writer, portsInfo.protocolTypes);
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PortsInfo)";
    }

}
