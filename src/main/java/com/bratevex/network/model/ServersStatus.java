/*
 * Holds one server entry read from JSON as an immutable value: a ping time plus country, IP and
 * alias strings, each of which must be non-null at construction. The @Json names map the JSON keys
 * ping, country, ip and alias onto the constructor parameters, and ServersStatusJsonAdapter in the
 * same package builds instances through this constructor. copy, equals, hashCode and toString each
 * walk the four fields in the same declared order, so adding a field means updating all of them
 * together.
 */
package com.bratevex.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ServersStatus {
    public final int pingTime;
    public final String serverCountry;
    public final String serverIp;
    public final String serverAlias;
    /**
     * Every string argument is checked before any field is assigned, so a null throws and no
     * partly filled instance is ever created.
     */
    public ServersStatus(@Json(name = "ping") int pingTime, @Json(name = "country") String serverCountry, @Json(name = "ip") String serverIp, @Json(name = "alias") String serverAlias) {
        Intrinsics.checkNotNullParameter(serverCountry, "serverCountry");
        Intrinsics.checkNotNullParameter(serverIp, "serverIp");
        Intrinsics.checkNotNullParameter(serverAlias, "serverAlias");
        this.pingTime = pingTime;
        this.serverCountry = serverCountry;
        this.serverIp = serverIp;
        this.serverAlias = serverAlias;
    }
    /**
     * Returns a new instance and leaves this one unchanged; all four values must be passed because
     * no defaults are supplied here.
     */
    public final ServersStatus copy(@Json(name = "ping") int pingTime, @Json(name = "country") String serverCountry, @Json(name = "ip") String serverIp, @Json(name = "alias") String serverAlias) {
        Intrinsics.checkNotNullParameter(serverCountry, "serverCountry");
        Intrinsics.checkNotNullParameter(serverIp, "serverIp");
        Intrinsics.checkNotNullParameter(serverAlias, "serverAlias");
        return new ServersStatus(pingTime, serverCountry, serverIp, serverAlias);
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServersStatus)) return false;
        ServersStatus serversstatus = (ServersStatus) other;
        // The primitive ping is compared with !=, while the strings go through
        // Intrinsics.areEqual, a null-tolerant equals; the method returns at the first field that
        // differs.
        if (this.pingTime != serversstatus.pingTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverCountry, serversstatus.serverCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverIp, serversstatus.serverIp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverAlias, serversstatus.serverAlias)) {
            return false;
        }

        return true;

    }
    @Override
    public int hashCode() {
        // Folds the fields as ((pingTime * 31 + hash(country)) * 31 + hash(ip)) * 31 +
        // hash(alias); for a pingTime of 2 the first step gives 62 before the country hash is
        // added. The same four fields feed equals, so equal objects always give equal hashes, and
        // int overflow simply wraps.
        int pingTime = this.pingTime;

        pingTime = pingTime * 31;
        int fieldHash = this.serverCountry.hashCode();

        int result = (pingTime + fieldHash) * 31;
        fieldHash = this.serverIp.hashCode();

        result = (result + fieldHash) * 31;
        fieldHash = this.serverAlias.hashCode();

        return result + fieldHash;
    }
    @Override
    public String toString() {
        // Produces text like ServersStatus(pingTime=..., serverCountry=..., serverIp=...,
        // serverAlias=...), with values appended unquoted.
        StringBuilder sb = new StringBuilder("ServersStatus(");
        sb.append("pingTime=");
        sb.append(this.pingTime);
        sb.append(", ");
        sb.append("serverCountry=");
        sb.append(this.serverCountry);
        sb.append(", ");
        sb.append("serverIp=");
        sb.append(this.serverIp);
        sb.append(", ");
        sb.append("serverAlias=");
        sb.append(this.serverAlias);
        sb.append(')');
        return sb.toString();
    }
}
