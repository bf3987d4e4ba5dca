/* Stand-in for the OpenVPN engine (com.bratevex.openvpn.core, after ics-openvpn): the tunnel is a device
 * and is not rebuilt here. See OpenVPNService for what "connecting" means. */
package com.bratevex.openvpn.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/** The profiles by uuid; each is saved as <uuid>.vp in the app's files folder. */
public class ProfileStore {
    private static ProfileStore instance;
    public final HashMap<String, VpnProfile> profiles = new HashMap<>();

    public static synchronized ProfileStore get(Context context) {
        if (instance == null) {
            instance = new ProfileStore();
            instance.load(context);
        }
        return instance;
    }

    /** Adds the saved profiles not in the map yet; those already in it are kept. */
    public void load(Context context) {
        File[] files = context.getFilesDir().listFiles((dir, name) -> name.endsWith(".vp"));
        if (files == null)
            return;
        for (File f : files) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                VpnProfile p = (VpnProfile) in.readObject();
                profiles.putIfAbsent(p.uuid.toString(), p);
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void save(Context context, VpnProfile profile) {
        File f = new File(context.getFilesDir(), profile.uuid + ".vp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(profile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
