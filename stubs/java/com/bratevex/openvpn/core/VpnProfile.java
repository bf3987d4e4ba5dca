/* Stand-in for the OpenVPN engine (com.bratevex.openvpn.core, after ics-openvpn): the tunnel is a device
 * and is not rebuilt here. See OpenVPNService for what "connecting" means. */
package com.bratevex.openvpn.core;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.UUID;

public class VpnProfile implements Serializable {
    public static final String EXTRA_PROFILEUUID = "com.bratevex.openvpn.profileUUID";

    public UUID uuid = UUID.randomUUID();
    public String mName;
    public Connection[] mConnections = new Connection[0];
    public String mUsername;
    public String mPassword;
    public int mAuthenticationType;
    public boolean mCheckRemoteCN = true;

    public VpnProfile(String name) {
        mName = name;
    }

    /** The intent that starts OpenVPNService on this profile; the service finds it in ProfileStore. */
    public Intent buildStartIntent(Context context) {
        return new Intent(context, OpenVPNService.class).putExtra(EXTRA_PROFILEUUID, uuid.toString());
    }
}
