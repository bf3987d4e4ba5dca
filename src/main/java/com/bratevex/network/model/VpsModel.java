/*
 * Immutable holder of two server lists, read and written by VpsModelJsonAdapter. The @Json names
 * map the JSON keys paySerLists and vpSerList onto proServers and servers, and both lists must be
 * non-null. equals, hashCode and toString use only these two fields, so two models whose lists are
 * equal compare equal and hash alike.
 */
package com.bratevex.network.model;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class VpsModel {

    public final List<Server> proServers;
    public final List<Server> servers;

    public VpsModel(@Json(name = "paySerLists") List<Server> proServers, @Json(name = "vpSerList") List<Server> servers) {
        Intrinsics.checkNotNullParameter(proServers, "proServers");
        Intrinsics.checkNotNullParameter(servers, "servers");
        this.proServers = proServers;
        this.servers = servers;
    }

    /**
     * Returns a new instance built from the given lists and leaves this one unchanged. Like the
     * constructor, it rejects null for either list.
     */
    public final VpsModel copy(@Json(name = "paySerLists") List<Server> proServers, @Json(name = "vpSerList") List<Server> servers) {
        Intrinsics.checkNotNullParameter(proServers, "proServers");
        Intrinsics.checkNotNullParameter(servers, "servers");
        return new VpsModel(proServers, servers);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VpsModel)) return false;
        VpsModel vpsModel = (VpsModel) o;
        // areEqual compares the lists by their own equals, so the result depends on the content of
        // the lists rather than their identity.
        if (!Intrinsics.areEqual(proServers, vpsModel.proServers)) return false;
        return Intrinsics.areEqual(servers, vpsModel.servers);
    }

    @Override
    public int hashCode() {
        // Combines both list hashes. For example, if proServers hashes to 1 and servers hashes to
        // 2, the result is 31*1+2 = 33.
        int hash = proServers.hashCode();
        hash = 31 * hash + servers.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VpsModel(proServers=");
        builder.append(proServers);
        builder.append(", servers=");
        builder.append(servers);
        builder.append(')');
        return builder.toString();
    }

}
