/*
 * Reads and writes Response<T>, choosing the payload adapter at construction from the single type
 * argument supplied for T. Only status is required: fromJson throws if it is null or absent.
 * returnMsg and responseData are kept as read and may stay null. toJson always writes all three
 * keys and passes a null message or payload straight to its adapter.
 */
package com.bratevex.network.model;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Type;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseJsonAdapter<T> extends JsonAdapter<Response<T>> {

    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<T> dataAdapter;

    /**
     * types must hold exactly one element, the actual type that stands for T. Any other length
     * throws IllegalArgumentException giving the count received, before any adapter is created.
     */
    public ResponseJsonAdapter(Moshi moshi, Type[] types) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");

        boolean singleType = false;
        if (types.length == 1) {
            singleType = true;
        }
        if(!singleType) {
            String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length;
            Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
            throw new IllegalArgumentException(message);
        } else {
            this.options = Options.of(new String[]{"status", "returnMsg", "responseData"});
            this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "code");
            this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "msg");
            // The payload is decoded by whatever adapter Moshi returns for the type supplied for
            // T.
            this.dataAdapter = moshi.adapter(types[0], EmptySet.INSTANCE, "data");
        }
    }

    @Override
    public Response<T> fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Only code is boxed for a presence check; msg and data go straight to the constructor
        // whether or not they were set.
        Integer code = null;
        String msg = null;
        T data = null;
        while (jsonReader.hasNext()) {

            switch (jsonReader.selectName(this.options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    code = this.intAdapter.fromJson(jsonReader);
                    if (code == null)
                        throw Util.unexpectedNull("code", "status", jsonReader);
                    break;
                case 1:
                    // There is no null check here, so a JSON null or a missing returnMsg leaves
                    // msg null, and that null reaches the model.
                    msg = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 2:
                    data = this.dataAdapter.fromJson(jsonReader);
                    break;
            }
        }
        jsonReader.endObject();
        // status is the only field checked after the object closes. For example, {"status":0}
        // yields a Response with code 0 and a null message and payload.
        if (code == null) {
            throw Util.missingProperty("code", "status", jsonReader);
        } else {
            return new Response<>(code, msg, data);
        }

    }

    /**
     * All three keys are written even when the message or payload is null; what then appears in
     * the output is decided by the string and payload adapters.
     */
    @Override
    public void toJson(JsonWriter  jsonWriter, Response<T> response) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (null == response) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("status");
            this.intAdapter.toJson(jsonWriter, response.status);
            jsonWriter.name("returnMsg");
            this.stringAdapter.toJson(jsonWriter, response.returnMsg);
            jsonWriter.name("responseData");
            this.dataAdapter.toJson(jsonWriter, response.responseData);
            jsonWriter.endObject();
        }

    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Response)";
    }
}
