/*
 * Immutable value of four int fields whose JSON keys come from the @Json annotations. equals,
 * hashCode and toString cover all four in declaration order. Since every field is a primitive,
 * none can be null and no checks are needed.
 */
package com.bratevex.network.model;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class PortsInfo {
    public final int point;
    public final int stateLink;
    public final int linkTimes;
    public final int protocolTypes;

    /**
     * The parameter names (port, status, times, type) differ from the field and JSON names, and
     * PortsInfoJsonAdapter uses these parameter names in its error messages.
     */
    public PortsInfo(@Json(name = "point") int port, @Json(name = "stateLink") int status, @Json(name = "linkTimes") int times, @Json(name = "protocolTypes") int type) {
        super();
        this.point = port;
        this.stateLink = status;
        this.linkTimes = times;
        this.protocolTypes = type;
    }

    public final PortsInfo copy(@Json(name = "point") int port, @Json(name = "stateLink") int status, @Json(name = "linkTimes") int times, @Json(name = "protocolTypes") int type) {
        return new PortsInfo(port, status, times, type);
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        else if(!(object instanceof PortsInfo)) {
            return false;
        }
        else {
            PortsInfo other = (PortsInfo)object;
            if(this.point !=other.point ) {
                return false;
            }
            if(this.stateLink !=other.stateLink ) {
                return false;
            }
            if(this.linkTimes !=other.linkTimes ) {
                return false;
            }
            if(this.protocolTypes !=other.protocolTypes ) {
                return false;
            }
            return true;
        }
    }

    /**
     * The fields are folded with multiplier 31 in field order. For point 1, stateLink 2, linkTimes
     * 3 and protocolTypes 4 this gives 1*31+2 = 33, then 33*31+3 = 1026, then 1026*31+4 = 31810.
     */
    @Override
    public int hashCode() {
        int hashCode = this.point;
        hashCode = hashCode * 31 + this.stateLink;
        hashCode = hashCode * 31 + this.linkTimes;
        return hashCode * 31 + this.protocolTypes;
    }

    /**
     * The labels use the parameter names, so "port=" shows the point field and "type=" shows
     * protocolTypes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PortsInfo(port=");
        sb.append(this.point);
        sb.append(", status=");
        sb.append(this.stateLink);
        sb.append(", times=");
        sb.append(this.linkTimes);
        sb.append(", type=");
        sb.append(this.protocolTypes);
        sb.append(')');
        return sb.toString();
    }

}
