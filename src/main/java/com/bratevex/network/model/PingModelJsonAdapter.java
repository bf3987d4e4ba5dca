/*
 * Reads and writes PingModel as a JSON object with twelve keys, handing each value to a Moshi
 * adapter for its type. One string adapter serves the seven string fields, and there is one
 * adapter each for int, long, boolean and a list of ServersStatus. fromJson gathers values into
 * boxed locals while looping over the keys, then checks every local in field order after the
 * object closes. It passes them to the PingModel constructor, which unboxes the primitives. toJson
 * writes the keys in options order. Errors name both the constructor parameter and the JSON key,
 * for example "aid" and "androidId".
 */
package com.bratevex.network.model;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class PingModelJsonAdapter extends JsonAdapter<PingModel> {
    public final Options options = Options.of(new String[]{"androidId", "pkgName", "sdkInt", "pkgVersion", "country", "isConnectedVpn", "plmn", "simCountry", "timestamp", "lang", "adId", "statusList"});
    public final JsonAdapter<String> stringAdapter;
    /**
     * This adapter is requested for the primitive int type, yet it still hands boxed Integer
     * values to and from this class.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Shared by pkgVersion and timestamp, which are both longs.
     */
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<List<ServersStatus>> listAdapter;

    public PingModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "aid");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "sdk");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "ver");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "bvpn");
        // Builds the runtime type List<ServersStatus> so that Moshi supplies an adapter that knows
        // the element type; a bare List.class would carry no element type.
        ParameterizedType pingModelParameterizedType = Types.newParameterizedType(List.class, ServersStatus.class);
        this.listAdapter = moshi.adapter(pingModelParameterizedType, EmptySet.INSTANCE, "serversStatus");

    }

    @Override
    public PingModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Primitive fields use boxed locals so that null can mean the key was not seen. With a
        // plain int, a missing sdkInt could not be told apart from a real 0.
        Integer sdkInt = null;
        Long pkgVersion = null;
        Boolean isConnectedVpn = null;
        String androidId = null;
        String pkgName = null;
        String country = null;

        String plmn = null;
        String simCountryIos = null;
        Long timestamp = null;
        String lang = null;
        String adId = null;

        List<ServersStatus> statusList = null;

        while (reader.hasNext()) {
            switch(reader.selectName(this.options)) {

                // A name outside options is skipped together with its whole value, so extra keys
                // sent alongside the twelve known ones are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    androidId = this.stringAdapter.fromJson(reader);
                    // A JSON null is rejected at once, before the rest of the object is read. The
                    // first argument names the constructor parameter and the second names the JSON
                    // key.
                    if (androidId == null) {
                        throw Util.unexpectedNull("aid", "androidId", reader);
                    }
                    break;
                case 1:
                    pkgName = this.stringAdapter.fromJson(reader);
                    if (pkgName == null) {
                        throw Util.unexpectedNull("pkg", "pkgName", reader);
                    }
                    break;
                case 2:
                    sdkInt = this.intAdapter.fromJson(reader);
                    if (sdkInt == null) {
                        throw Util.unexpectedNull("sdk", "sdkInt", reader);
                    }
                    break;
                case 3:
                    pkgVersion = this.longAdapter.fromJson(reader);
                    if (pkgVersion == null) {
                        throw Util.unexpectedNull("ver", "pkgVersion", reader);
                    }
                    break;
                case 4:
                    country = this.stringAdapter.fromJson(reader);
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader);
                    }
                    break;
                case 5:
                    isConnectedVpn = this.booleanAdapter.fromJson(reader);
                    if (isConnectedVpn == null) {
                        throw Util.unexpectedNull("bvpn", "isConnectedVpn", reader);
                    }
                    break;
                case 6:
                    plmn = this.stringAdapter.fromJson(reader);
                    if (plmn == null) {
                        throw Util.unexpectedNull("plmn", "plmn", reader);
                    }
                    break;
                case 7:
                    simCountryIos = this.stringAdapter.fromJson(reader);
                    if (simCountryIos == null) {
                        throw Util.unexpectedNull("simCountryIos", "simCountry", reader);
                    }
                    break;
                case 8:
                    timestamp = this.longAdapter.fromJson(reader);
                    if (timestamp == null) {
                        throw Util.unexpectedNull("currentTime", "timestamp", reader);
                    }
                    break;
                case 9:
                    lang = this.stringAdapter.fromJson(reader);
                    if (lang == null) {
                        throw Util.unexpectedNull("lang", "lang", reader);
                    }
                    break;
                case 10:
                    adId = this.stringAdapter.fromJson(reader);
                    if (adId == null) {
                        throw Util.unexpectedNull("adid", "adId", reader);
                    }
                    break;
                case 11:
                    // The list adapter parses the whole array of ServersStatus objects. An empty
                    // array yields an empty list, which passes this null check.
                    statusList = this.listAdapter.fromJson(reader);
                    if (statusList == null) {
                        throw Util.unexpectedNull("serversStatus", "statusList", reader);
                    }
                    break;
            }
        }

        // The presence checks start only after endObject. The if-else chain stops at the first
        // missing field in declaration order, so an object lacking both pkgName and lang reports
        // pkgName, under the parameter name "pkg".
        reader.endObject();
        if (androidId == null) {
            throw Util.missingProperty("aid", "androidId", reader);
        } else if (pkgName == null) {
            throw Util.missingProperty("pkg", "pkgName", reader);
        } else if (sdkInt == null) {
            throw Util.missingProperty("sdk", "sdkInt", reader);
        } else {
            if (pkgVersion == null) {
                throw Util.missingProperty("ver", "pkgVersion", reader);

            } else {
                if (country == null) {
                    throw Util.missingProperty("country", "country", reader);

                } else if (isConnectedVpn == null) {
                    throw Util.missingProperty("bvpn", "isConnectedVpn", reader);

                } else {
                    if (plmn == null) {
                        throw Util.missingProperty("plmn", "plmn", reader);
                    } else if (simCountryIos == null) {
                        throw Util.missingProperty("simCountryIos", "simCountry", reader);
                    } else if (timestamp == null) {
                        throw Util.missingProperty("currentTime", "timestamp", reader);
                    } else {
                        if (lang == null) {
                            throw Util.missingProperty("lang", "lang", reader);
                        } else if (adId == null) {
                            throw Util.missingProperty("adid", "adId", reader);
                        } else {
                            if (statusList == null) {
                                throw Util.missingProperty("serversStatus", "statusList", reader);
                            }
                            // This line is reached only when all twelve locals are non-null, so
                            // unboxing sdkInt, pkgVersion, isConnectedVpn and timestamp here
                            // cannot throw.
                            return new PingModel(androidId, pkgName, sdkInt, pkgVersion, country, isConnectedVpn, plmn, simCountryIos, timestamp,lang, adId, statusList);
                        }
                    }
                }
            }
        }

    }

    /**
     * Primitive fields are boxed when handed to their adapters, and the keys are written in the
     * same order as options. A null model throws at once; nullable values must go through
     * nullSafe(), as the message says.
     */
    @Override
    public void toJson(JsonWriter writer, PingModel pingModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (pingModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("androidId");
            this.stringAdapter.toJson(writer, pingModel.androidId);
            writer.name("pkgName");
            this.stringAdapter.toJson(writer, pingModel.pkgName);
            writer.name("sdkInt");
            this.intAdapter.toJson(writer, pingModel.sdkInt);
            writer.name("pkgVersion");
            this.longAdapter.toJson(writer, pingModel.pkgVersion);
            writer.name("country");
            this.stringAdapter.toJson(writer, pingModel.country);
            writer.name("isConnectedVpn");
            this.booleanAdapter.toJson(writer, pingModel.isConnectedVpn);
            writer.name("plmn");
            this.stringAdapter.toJson(writer, pingModel.plmn);
            writer.name("simCountry");
            this.stringAdapter.toJson(writer, pingModel.simCountry);
            writer.name("timestamp");
            this.longAdapter.toJson(writer, pingModel.timestamp);
            writer.name("lang");
            this.stringAdapter.toJson(writer, pingModel.lang);
            writer.name("adId");
            this.stringAdapter.toJson(writer, pingModel.adId);

            writer.name("statusList");
            this.listAdapter.toJson(writer, pingModel.statusList);
            writer.endObject();
        }
    }

    /**
     * This returns a fixed label naming the model type, not its contents.
     */
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PingModel)";
    }

}
