/* Stand-in for the OpenVPN engine (com.bratevex.openvpn.core, after ics-openvpn): the tunnel is a device
 * and is not rebuilt here. See OpenVPNService for what "connecting" means. */
package com.bratevex.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of OpenVPNService, written by hand (no aidl here). */
public interface IOpenVPNServiceInternal extends IInterface {

    boolean stopVpn(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        static final String DESCRIPTOR = "com.bratevex.openvpn.core.IOpenVPNServiceInternal";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service object itself: the stand-in engine runs in the app's process. */
        public static IOpenVPNServiceInternal asInterface(IBinder obj) {
            // A binder from another process gives null here, where aidl would return a proxy.
            return obj == null ? null : (IOpenVPNServiceInternal) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
