/*
 * Holds one immutable server record: an int under "connProtocol", a ping value, a list of
 * PortsInfo, and alias, country and address strings, each bound to its JSON key by @Json.
 * CurrentServerJsonAdapter builds instances through the constructor. The list and the three
 * strings are rejected when null, so equals, hashCode and toString use them without null checks.
 * Equality and hashing depend on all six fields, including the list's own equals and hashCode.
 */
package com.bratevex.network.model;



import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class CurrentServer {

    /**
     * Wire key "connProtocol".
     */
    public final int auto;

    public final int pingTime;

    /**
     * Wire key "noteArrays". The constructor stores the list reference it is given without making
     * a copy, so if that list is mutable, later changes to it show up here and change hashCode.
     */
    public final List<PortsInfo> portsInfo;

    /**
     * Wire key "alias_ser".
     */
    public final String serverAlias;

    public final String serverCountry;

    /**
     * Wire key "webIp".
     */
    public final String serverIp;

    /**
     * Only the four reference parameters are checked for null, before any assignment; the two ints
     * need no check.
     */
    public CurrentServer(@Json(name = "connProtocol") int auto, @Json(name = "pingVal") int pingTime, @Json(name = "noteArrays") List<PortsInfo> portsInfo, @Json(name = "alias_ser") String serverAlias, @Json(name = "serverCountry") String serverCountry, @Json(name = "webIp") String serverIp) {
        Intrinsics.checkNotNullParameter(portsInfo, "portsInfo");
        Intrinsics.checkNotNullParameter(serverAlias, "serverAlias");
        Intrinsics.checkNotNullParameter(serverCountry, "serverCountry");
        Intrinsics.checkNotNullParameter(serverIp, "serverIp");
        this.auto = auto;
        this.pingTime = pingTime;
        this.portsInfo = portsInfo;
        this.serverAlias = serverAlias;
        this.serverCountry = serverCountry;
        this.serverIp = serverIp;
    }

    /**
     * All six values must be supplied because there are no defaults; the null checks repeat so
     * that a bad argument fails in copy itself.
     */
    public final CurrentServer copy(@Json(name = "connProtocol") int auto, @Json(name = "pingVal") int pingTime, @Json(name = "noteArrays") List<PortsInfo> portsInfo, @Json(name = "alias_ser") String serverAlias, @Json(name = "serverCountry") String serverCountry, @Json(name = "webIp") String serverIp) {
        Intrinsics.checkNotNullParameter(portsInfo, "portsInfo");
        Intrinsics.checkNotNullParameter(serverAlias, "serverAlias");
        Intrinsics.checkNotNullParameter(serverCountry, "serverCountry");
        Intrinsics.checkNotNullParameter(serverIp, "serverIp");
        return new CurrentServer(auto, pingTime, portsInfo, serverAlias, serverCountry, serverIp);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentServer)) {
            return false;
        }
        CurrentServer currentServer = (CurrentServer) obj;
        if (this.auto != currentServer.auto) {
            return false;
        }
        if (this.pingTime != currentServer.pingTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.portsInfo, currentServer.portsInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverAlias, currentServer.serverAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverCountry, currentServer.serverCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverIp, currentServer.serverIp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Works out to the usual 31-fold in declaration order, with serverIp added as the last
        // term: ((((auto*31+pingTime)*31+list)*31+alias)*31+country)*31+ip. For example, auto = 1
        // and pingTime = 2 start the chain at 1*31+2 = 33.
        return this.serverIp.hashCode() + (((((this.portsInfo.hashCode() + (((this.auto * 31) + this.pingTime) * 31)) * 31) + this.serverAlias.hashCode()) * 31) + this.serverCountry.hashCode()) * 31;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so the output of each element depends on
        // PortsInfo.
        StringBuilder sb = new StringBuilder("CurrentServer(auto=");
        sb.append(this.auto);
        sb.append(", pingTime=");
        sb.append(this.pingTime);
        sb.append(", portsInfo=");
        sb.append(this.portsInfo);
        sb.append(", serverAlias=");
        sb.append(this.serverAlias);
        sb.append(", serverCountry=");
        sb.append(this.serverCountry);
        sb.append(", serverIp=");
        sb.append(this.serverIp);
        sb.append(')');
        return sb.toString();
    }
}
