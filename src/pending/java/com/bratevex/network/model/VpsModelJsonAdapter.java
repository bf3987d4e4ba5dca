package com.bratevex.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import df.f_2;

import hd.m_2;

import id.b_2;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * Moshi adapter for VpsModel. It maps the JSON keys "paySerLists" and "vpSerList" onto proServers
 * and servers.
 */
public final class VpsModelJsonAdapter extends JsonAdapter<VpsModel> {

    /**
     * Index 0 is "paySerLists", which goes to proServers, and index 1 is "vpSerList", which goes
     * to servers. Swapping these would swap the two lists.
     */
    public final JsonReader.Options options = JsonReader.Options.of("paySerLists", "vpSerList");
    public final JsonAdapter<List<Server>> listOfServerAdapter;

    public VpsModelJsonAdapter(Moshi moshi) {
        f_2.f(moshi, "moshi");

        // One List<Server> adapter is shared by both fields. Each element goes through Moshi's
        // adapter for Server.
        this.listOfServerAdapter = moshi.adapter(m_2.e(List.class, Server.class), EmptySet.INSTANCE, "proServers");
    }

    @Override
    public VpsModel fromJson(JsonReader reader) {
        f_2.f(reader, "reader");

        // The payload must be a JSON object.
        reader.b();

        List<Server> proServers = null;
        List<Server> servers = null;

        while (reader.j()) {
            switch (reader.W(this.options)) {
                // Unknown keys are skipped with their values.
                case -1:
                    reader.c0();
                    reader.d0();
                    break;
                case 0:
                    // A JSON null list fails here. An empty array [] is accepted and yields an
                    // empty list.
                    proServers = this.listOfServerAdapter.fromJson(reader);
                    if (proServers == null) {
                        throw b_2.o("proServers", "paySerLists", reader);
                    }
                    break;
                case 1:
                    servers = this.listOfServerAdapter.fromJson(reader);
                    if (servers == null) {
                        throw b_2.o("servers", "vpSerList", reader);
                    }
                    break;
            }
        }

        // Both keys must have appeared by the time the object closes. Any null left over means a
        // key was absent.
        reader.h();

        if (proServers == null) {
            throw b_2.h("proServers", "paySerLists", reader);
        }
        if (servers == null) {
            throw b_2.h("servers", "vpSerList", reader);
        }

        return new VpsModel(
                proServers,
                servers
        );
    }

    @Override
    public void toJson(hd.k_2 writer, VpsModel value) {
        f_2.f(writer, "writer");

        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.b();

        writer.k("paySerLists");
        // Written under the JSON names, not the property names, so the output is the same shape
        // fromJson expects.
        this.listOfServerAdapter.toJson(writer, value.proServers);

        writer.k("vpSerList");
        this.listOfServerAdapter.toJson(writer, value.servers);

        writer.i();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VpsModel)";
    }

}
