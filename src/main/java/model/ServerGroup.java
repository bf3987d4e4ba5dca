/*
 * Pairs a non-null group name with a non-null list of Server, and gives the pair value equality.
 * The constructor stores the list reference it is given, so later changes the caller makes to that
 * list show up in equals, hashCode and toString.
 */
package model;


import com.bratevex.network.model.Server;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServerGroup {
    public final String groupName;
    public final List<Server> servers;

    public ServerGroup(String groupName, List<Server> servers) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(servers, "servers");
        this.groupName = groupName;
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
        if (!Intrinsics.areEqual(this.groupName, serverGroup.groupName)) {
            return false;
        }
        // Uses List equality, so two groups with the same servers in a different order are not
        // equal.
        if (!Intrinsics.areEqual(this.servers, serverGroup.servers)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Same fields as equals, in the order groupName*31 + servers, so equal groups hash alike.
        return this.servers.hashCode() + (this.groupName.hashCode() * 31);
    }

    public String toString() {
        StringBuilder b = new StringBuilder("ServerGroup(groupName=");
        b.append(this.groupName);
        b.append(", servers=");
        b.append(this.servers);
        b.append(')');
        return b.toString();
    }
}
