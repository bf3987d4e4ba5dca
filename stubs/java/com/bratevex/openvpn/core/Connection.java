/* Stand-in for the OpenVPN engine (com.bratevex.openvpn.core, after ics-openvpn): the tunnel is a device
 * and is not rebuilt here. See OpenVPNService for what "connecting" means. */
package com.bratevex.openvpn.core;

import java.io.Serializable;

/** One remote of a profile. */
public class Connection implements Serializable {
    public String mServerName = "openvpn.example.com";
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    /** Seconds. */
    public int mConnectTimeout = 120;
}
