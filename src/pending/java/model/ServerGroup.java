package model;

import android.support.v4.media.c_2;

import com.bratevex.network.model.Server;

import df.Intrinsics;

import java.util.List;

public final class ServerGroup {
    public final String groupName;
    public final List<Server> servers;

    public ServerGroup(String groupName, List<Server> servers) {
        Intrinsics.f(groupName, "groupName");
        Intrinsics.f(servers, "servers");
        this.groupName = groupName;
        // The list is kept as passed. Changing it later changes equals and hashCode, which breaks
        // use as a hash key.
        this.servers = servers;
        servers.isEmpty();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerGroup)) {
            return false;
        }
        ServerGroup serverGroup = (ServerGroup) obj;
        if (!Intrinsics.a(this.groupName, serverGroup.groupName)) {
            return false;
        }
        if (!Intrinsics.a(this.servers, serverGroup.servers)) {
            return false;
        }
        return true;
    }

    /**
     * groupName*31 + servers. List hashes depend on element order, matching list equality.
     */
    public int hashCode() {
        return this.servers.hashCode() + (this.groupName.hashCode() * 31);
    }

    public String toString() {
        StringBuilder b = c_2.b("ServerGroup(groupName=");
        b.append(this.groupName);
        b.append(", servers=");
        b.append(this.servers);
        b.append(')');
        return b.toString();
    }
}
