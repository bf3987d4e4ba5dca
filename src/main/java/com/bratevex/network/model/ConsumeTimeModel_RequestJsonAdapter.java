/*
 * Converts ConsumeTimeModel$Request to and from a JSON object through Moshi. The constructor
 * fetches one adapter per value kind, and the single string adapter serves all seven text fields.
 * fromJson walks the object's properties in any order, matches names against the options table,
 * and keeps each value in a nullable local. Only after endObject does it check that all thirteen
 * values arrived, and then it calls the Request constructor. toJson writes the same thirteen keys
 * in the order of the options table, and no per-call state is stored in the adapter's fields.
 */
package com.bratevex.network.model;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Extends the raw JsonAdapter, so fromJson returns Object and callers must cast the result to the
 * request type, while toJson casts its argument and fails with ClassCastException for any other
 * type.
 */
public final class ConsumeTimeModel_RequestJsonAdapter extends JsonAdapter {

    /**
     * selectName returns the position of the matched name in this list, so the order is the
     * contract for the switch cases in fromJson: "androidId" is case 0 and "endTime" is case 12.
     * Inserting or reordering keys without renumbering the cases would store values in the wrong
     * locals.
     */
    public final JsonReader.Options options = JsonReader.Options.of("androidId", "pkgName", "sdkInt", "pkgVersion", "country", "isConnectedVpn", "plmn", "simCountry", "timestamp", "lang", "adId", "startTime", "endTime");

    /**
     * One adapter is shared by aid, pkg, country, plmn, simCountryIos, lang and adid.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<Boolean> booleanAdapter;

    public ConsumeTimeModel_RequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each adapter is looked up once here and reused on every call; EmptySet.INSTANCE asks for
        // no qualifier annotations.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "aid");
        // The primitive Class objects (Integer.TYPE, Long.TYPE, Boolean.TYPE) are requested
        // because the matching Request fields are primitives.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "sdk");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "ver");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "bvpn");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // Every local starts as null to mean "not seen yet". Boxed Long, Integer and Boolean are
        // used so that state can be told apart from a real 0 or false.
        Long ver = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String aid = null;
        Long currentTime = null;
        Integer sdk = null;
        Long startTime = null;
        String pkg = null;
        String country = null;
        Boolean bvpn = null;
        Long endTime = null;
        String plmn = null;
        String simCountryIos = null;
        String lang = null;
        String adid = null;
        // Keys may arrive in any order. A key that appears twice simply overwrites the earlier
        // local, so the last occurrence wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                // Every case follows this pattern: read with the adapter for that type, store the
                // value, and throw at once through unexpectedNull on an explicit JSON null. The
                // error names both the property and its JSON key, so a null never counts as
                // "absent".
                case 0:
                    String readAid = this.stringAdapter.fromJson(reader);
                    if (readAid != null) {
                        aid = readAid;
                        break;
                    } else {
                        throw Util.unexpectedNull("aid", "androidId", reader);
                    }
                case 1:
                    String readPkg = this.stringAdapter.fromJson(reader);
                    if (readPkg != null) {
                        pkg = readPkg;
                        break;
                    } else {
                        throw Util.unexpectedNull("pkg", "pkgName", reader);
                    }
                case 2:
                    Integer readSdk = this.intAdapter.fromJson(reader);
                    if (readSdk != null) {
                        sdk = readSdk;
                        break;
                    } else {
                        throw Util.unexpectedNull("sdk", "sdkInt", reader);
                    }
                // "pkgVersion" is read through the long adapter into ver.
                case 3:
                    Long readVer = this.longAdapter.fromJson(reader);
                    if (readVer != null) {
                        ver = readVer;
                        break;
                    } else {
                        throw Util.unexpectedNull("ver", "pkgVersion", reader);
                    }
                case 4:
                    String readCountry = this.stringAdapter.fromJson(reader);
                    if (readCountry != null) {
                        country = readCountry;
                        break;
                    } else {
                        throw Util.unexpectedNull("country", "country", reader);
                    }
                // "isConnectedVpn" must hold a boolean; the boolean adapter decides what it
                // accepts.
                case 5:
                    Boolean readBvpn = this.booleanAdapter.fromJson(reader);
                    if (readBvpn != null) {
                        bvpn = readBvpn;
                        break;
                    } else {
                        throw Util.unexpectedNull("bvpn", "isConnectedVpn", reader);
                    }
                case 6:
                    String readPlmn = this.stringAdapter.fromJson(reader);
                    if (readPlmn != null) {
                        plmn = readPlmn;
                        break;
                    } else {
                        throw Util.unexpectedNull("plmn", "plmn", reader);
                    }
                // The JSON key "simCountry" fills the local simCountryIos.
                case 7:
                    String readSimCountryIos = this.stringAdapter.fromJson(reader);
                    if (readSimCountryIos != null) {
                        simCountryIos = readSimCountryIos;
                        break;
                    } else {
                        throw Util.unexpectedNull("simCountryIos", "simCountry", reader);
                    }
                // The JSON key "timestamp" fills currentTime.
                case 8:
                    Long readCurrentTime = this.longAdapter.fromJson(reader);
                    if (readCurrentTime != null) {
                        currentTime = readCurrentTime;
                        break;
                    } else {
                        throw Util.unexpectedNull("currentTime", "timestamp", reader);
                    }
                case 9:
                    String readLang = this.stringAdapter.fromJson(reader);
                    if (readLang != null) {
                        lang = readLang;
                        break;
                    } else {
                        throw Util.unexpectedNull("lang", "lang", reader);
                    }
                case 10:
                    String readAdid = this.stringAdapter.fromJson(reader);
                    if (readAdid != null) {
                        adid = readAdid;
                        break;
                    } else {
                        throw Util.unexpectedNull("adid", "adId", reader);
                    }
                case 11:
                    Long readStartTime = this.longAdapter.fromJson(reader);
                    if (readStartTime != null) {
                        startTime = readStartTime;
                        break;
                    } else {
                        throw Util.unexpectedNull("startTime", "startTime", reader);
                    }
                case 12:
                    Long readEndTime = this.longAdapter.fromJson(reader);
                    if (readEndTime != null) {
                        endTime = readEndTime;
                        break;
                    } else {
                        throw Util.unexpectedNull("endTime", "endTime", reader);
                    }
            }
        }
        // The required-field checks come after the closing brace so that every key in the object
        // has been seen first.
        reader.endObject();
        // Checks run in constructor-parameter order and report only the first absent key. For
        // example, an object lacking both "pkgName" and "lang" fails on pkg/"pkgName", and after
        // adding "pkgName" the next read fails on lang/"lang".
        if (aid == null) {
            throw Util.missingProperty("aid", "androidId", reader);
        } else if (pkg == null) {
            throw Util.missingProperty("pkg", "pkgName", reader);
        } else if (sdk == null) {
            throw Util.missingProperty("sdk", "sdkInt", reader);
        } else {
            // Each boxed value is unboxed only after its own null check has passed, so unboxing
            // here cannot throw.
            int sdkValue = sdk.intValue();
            if (ver == null) {
                throw Util.missingProperty("ver", "pkgVersion", reader);
            }
            long verValue = ver.longValue();
            if (country == null) {
                throw Util.missingProperty("country", "country", reader);
            } else if (bvpn == null) {
                throw Util.missingProperty("bvpn", "isConnectedVpn", reader);
            } else {
                boolean bvpnValue = bvpn.booleanValue();
                if (plmn == null) {
                    throw Util.missingProperty("plmn", "plmn", reader);
                } else if (simCountryIos == null) {
                    throw Util.missingProperty("simCountryIos", "simCountry", reader);
                } else if (currentTime == null) {
                    throw Util.missingProperty("currentTime", "timestamp", reader);
                } else {
                    long currentTimeValue = currentTime.longValue();
                    if (lang == null) {
                        throw Util.missingProperty("lang", "lang", reader);
                    } else if (adid == null) {
                        throw Util.missingProperty("adid", "adId", reader);
                    } else if (startTime == null) {
                        throw Util.missingProperty("startTime", "startTime", reader);
                    } else {
                        long startTimeValue = startTime.longValue();
                        if (endTime == null) {
                            throw Util.missingProperty("endTime", "endTime", reader);
                        }
                        long endTimeValue = endTime.longValue();
                        // All thirteen values are non-null at this point, so the constructor's own
                        // null checks pass.
                        return new com.bratevex.network.model.ConsumeTimeModel$Request(aid, pkg, sdkValue, verValue, country, bvpnValue, plmn, simCountryIos, currentTimeValue, lang, adid, startTimeValue, endTimeValue);
                    }
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        com.bratevex.network.model.ConsumeTimeModel$Request request = (com.bratevex.network.model.ConsumeTimeModel$Request) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is not written as JSON null; it reaches the NullPointerException below,
        // so callers that may pass null need the nullSafe wrapper named in its message.
        if (request != null) {
            writer.beginObject();
            writer.name("androidId");
            this.stringAdapter.toJson(writer, request.aid);
            writer.name("pkgName");
            this.stringAdapter.toJson(writer, request.pkg);
            writer.name("sdkInt");
            // Primitives are boxed to match the generic type parameters of the shared adapters.
            this.intAdapter.toJson(writer, Integer.valueOf(request.sdk));
            writer.name("pkgVersion");
            this.longAdapter.toJson(writer, Long.valueOf(request.ver));
            writer.name("country");
            this.stringAdapter.toJson(writer, request.country);
            writer.name("isConnectedVpn");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(request.bvpn));
            writer.name("plmn");
            this.stringAdapter.toJson(writer, request.plmn);
            writer.name("simCountry");
            this.stringAdapter.toJson(writer, request.simCountryIos);
            writer.name("timestamp");
            this.longAdapter.toJson(writer, Long.valueOf(request.currentTime));
            writer.name("lang");
            this.stringAdapter.toJson(writer, request.lang);
            writer.name("adId");
            this.stringAdapter.toJson(writer, request.adid);
            writer.name("startTime");
            this.longAdapter.toJson(writer, Long.valueOf(request.startTime));
            writer.name("endTime");
            this.longAdapter.toJson(writer, Long.valueOf(request.endTime));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ConsumeTimeModel.Request)";
    }
}
