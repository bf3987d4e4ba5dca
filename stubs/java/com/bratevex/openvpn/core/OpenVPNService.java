/* Stand-in for the OpenVPN engine's service (com.bratevex.openvpn.core, after ics-openvpn): no tunnel
 * device here. "Connecting" opens a TCP socket to each of the profile's remotes in turn (UDP remotes
 * too), within the remote's timeout; the first that opens is CONNECTED, and the bytes the server sends
 * on it are counted and reported each second until it closes or stopVpn is called. */
package com.bratevex.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "com.bratevex.openvpn.START_SERVICE";

    private Session session;

    private final IBinder binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVpn(boolean replaceConnection) {
            synchronized (OpenVPNService.this) {
                if (session == null)
                    return false;
                session.close(true);
                session = null;
                return true;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    /** Starts a session on the intent's profile; a running one is replaced without a report. */
    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = intent == null ? null
                : ProfileStore.get(this).profiles.get(intent.getStringExtra(VpnProfile.EXTRA_PROFILEUUID));
        if (profile == null)
            return START_NOT_STICKY;
        if (session != null)
            session.close(false);
        session = new Session(profile.mConnections);
        session.start();
        return START_NOT_STICKY;
    }

    private static class Session extends Thread {
        final Connection[] connections;
        volatile Socket socket;
        volatile boolean closed;
        volatile boolean report = true;

        Session(Connection[] connections) {
            this.connections = connections;
        }

        void close(boolean report) {
            this.report = report;
            closed = true;
            try {
                Socket s = socket;
                if (s != null)
                    s.close();
            } catch (IOException ignored) {
            }
        }

        private void state(String state, String msg, ConnectionStatus level) {
            if (report)
                VpnStatus.updateStateString(state, msg, 0, level);
        }

        @Override
        public void run() {
            state("VPN_GENERATE_CONFIG", "", ConnectionStatus.LEVEL_START);
            for (Connection c : connections) {
                if (closed)
                    break;
                state("TCP_CONNECT", c.mServerName + ":" + c.mServerPort, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                try (Socket s = new Socket()) {
                    socket = s;
                    if (closed)
                        break;
                    s.connect(new InetSocketAddress(c.mServerName, Integer.parseInt(c.mServerPort)), c.mConnectTimeout * 1000);
                    state("CONNECTED", "", ConnectionStatus.LEVEL_CONNECTED);
                    s.setSoTimeout(1000);
                    InputStream in = s.getInputStream();
                    byte[] buf = new byte[8192];
                    long count = 0;
                    VpnStatus.updateByteCount(0, 0);
                    for (int n = 0; n >= 0; ) {
                        try {
                            n = in.read(buf);
                            count += Math.max(n, 0);
                        } catch (SocketTimeoutException e) {
                            // a second without data: report the count anyway
                        }
                        // Outgoing bytes are always reported as 0, unlike the engine, which counts
                        // both directions.
                        if (report)
                            VpnStatus.updateByteCount(count, 0);
                    }
                    break;
                } catch (IOException | NumberFormatException e) {
                    // this remote failed, or the session was closed
                }
            }
            state("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        }
    }
}
