/*
 * Generic envelope of an int status, a message string and a payload of type T. Unlike the other
 * models, no field is null-checked, so equals and hashCode both allow a null message and a null
 * payload.
 */
package com.bratevex.network.model;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Response<T> {
    public final int status;
    public final String returnMsg;
    public final T responseData;

    public Response(@Json(name = "status") int code, @Json(name = "returnMsg") String msg, @Json(name = "responseData") T data) {
        super();
        this.status = code;
        this.returnMsg = msg;
        this.responseData = data;
    }

    public final Response<T> copy(@Json(name = "status") int code, @Json(name = "returnMsg") String msg, @Json(name = "responseData") T data) {
        return new Response<>(code, msg, data);
    }

    /**
     * The cast uses the raw type, so the type argument is never compared. A Response<A> and a
     * Response<B> are equal when their status, message and payload are equal.
     */
    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        else if(!(object instanceof Response)) {
            return false;
        }
        else {

            Response other = (Response)object;
            if(this.status !=other.status ) {
                return false;
            }
            if(!Intrinsics.areEqual(this.returnMsg, other.returnMsg)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.responseData, other.responseData)) {
                return false;
            }
            return true;
        }
    }

    /**
     * A null message or payload adds 0. For status 200 with both null, the result is
     * (200*31+0)*31+0 = 192200.
     */
    @Override
    public int hashCode() {
        int result = this.status;
        result = (result * 31 + (this.returnMsg != null?this.returnMsg.hashCode():0))*31;
        return result + (this.responseData != null?this.responseData.hashCode():0);
    }

    /**
     * The labels use the parameter names code, msg and data rather than the field names.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Response(code=");
        sb.append(this.status);
        sb.append(", msg=");
        sb.append(this.returnMsg);
        sb.append(", data=");
        sb.append(this.responseData);
        sb.append(')');
        return sb.toString();
    }

}
