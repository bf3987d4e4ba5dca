/* Stand-in for the OpenVPN engine (com.bratevex.openvpn.core, after ics-openvpn): the tunnel is a device
 * and is not rebuilt here. See OpenVPNService for what "connecting" means. */
package com.bratevex.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Reads an OpenVPN config: one option per line, # and ; comments, inline files as <tag>...</tag>. */
public class ConfigParser {
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String msg) {
            super(msg);
        }
    }

    private final HashMap<String, List<List<String>>> options = new HashMap<>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader br = new BufferedReader(reader);
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";"))
                continue;
            // Splits on whitespace only. Unlike the parser in ics-openvpn, it handles no quotes or
            // backslash escapes, so a quoted argument that contains spaces becomes several
            // arguments.
            List<String> args = new ArrayList<>(Arrays.asList(line.split("\\s+")));
            String first = args.get(0);
            if (first.startsWith("<") && first.endsWith(">")) {
                String tag = first.substring(1, first.length() - 1);
                StringBuilder body = new StringBuilder();
                String l;
                while ((l = br.readLine()) == null || !l.trim().equals("</" + tag + ">")) {
                    if (l == null)
                        throw new ConfigParseError("No closing tag found for <" + tag + ">");
                    body.append(l).append('\n');
                }
                args = Arrays.asList(tag, body.toString());
            }
            options.computeIfAbsent(args.get(0), k -> new ArrayList<>()).add(args);
        }
    }

    private String last(String option, String def) {
        List<List<String>> all = options.get(option);
        return all == null || all.get(all.size() - 1).size() < 2 ? def : all.get(all.size() - 1).get(1);
    }

    /** Each "remote host [port [proto]]" becomes a Connection; "port", "proto" and "connect-timeout" give the defaults. */
    public VpnProfile convertProfile() throws ConfigParseError {
        // Only remote, port, proto and connect-timeout are read. Other options, such as ca or
        // auth-user-pass, are stored but never reach the profile, unlike ics-openvpn, which
        // carries them into it.
        List<List<String>> remotes = options.get("remote");
        if (remotes == null)
            throw new ConfigParseError("No remote given");
        String port = last("port", "1194");
        String proto = last("proto", "udp");
        VpnProfile profile = new VpnProfile("converted Profile");
        profile.mConnections = new Connection[remotes.size()];
        for (int i = 0; i < remotes.size(); i++) {
            List<String> remote = remotes.get(i);
            if (remote.size() < 2)
                throw new ConfigParseError("remote needs a host: " + remote);
            Connection c = new Connection();
            c.mServerName = remote.get(1);
            c.mServerPort = remote.size() > 2 ? remote.get(2) : port;
            c.mUseUdp = !(remote.size() > 3 ? remote.get(3) : proto).startsWith("tcp");
            try {
                c.mConnectTimeout = Integer.parseInt(last("connect-timeout", "120"));
            } catch (NumberFormatException e) {
                throw new ConfigParseError("connect-timeout is not a number");
            }
            profile.mConnections[i] = c;
        }
        return profile;
    }
}
