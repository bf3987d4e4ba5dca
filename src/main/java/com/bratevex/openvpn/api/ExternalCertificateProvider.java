/*
 * Defines a Binder interface for asking another process to sign data or return a certificate for
 * an alias. The Proxy turns each call into a synchronous transaction on the remote IBinder: it
 * writes the interface token and arguments into a request Parcel and sends it with a method code.
 * It then rethrows any exception the remote side reported and reads a byte array back.
 */
package com.bratevex.openvpn.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ExternalCertificateProvider extends IInterface {

    byte[] sign(String alias, byte[] bytes) throws RemoteException;

    byte[] getCertificate(String alias) throws RemoteException;

    public static abstract class Stub extends Binder implements ExternalCertificateProvider {

        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        /**
         * Client side of the interface; every call is forwarded to the IBinder given to the
         * constructor.
         */
        public static class Proxy implements ExternalCertificateProvider {

            public IBinder remote;

            public IBinder asBinder() {
                return this.remote;
            }

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public byte[] sign(String alias, byte[] bytes) throws RemoteException {

                Parcel parcelRequest = Parcel.obtain();
                Parcel parcelResponse = Parcel.obtain();
                byte[] resultBytes = null;
                try {
                    parcelRequest.writeInterfaceToken("com.bratevex.openvpn.api.ExternalCertificateProvider");
                    parcelRequest.writeString(alias);
                    parcelRequest.writeByteArray(bytes);
                    // Code 1 selects sign, and flag 0 makes the call wait for the reply; the
                    // receiving side must read the alias before the bytes, in the order written.
                    if (!this.remote.transact(1, parcelRequest, parcelResponse, 0)) {
                        int defaultCode = Stub.DEFAULT_CODE;
                    }
                    // readException has to come before the result because the reply begins with
                    // the exception header; a remote failure is rethrown here and the array is not
                    // read.
                    parcelResponse.readException();
                    resultBytes = parcelResponse.createByteArray();
                } finally {
                    // Both parcels go back to the pool even when the transaction or readException
                    // throws.
                    parcelResponse.recycle();
                    parcelRequest.recycle();
                }
                return resultBytes;
            }

            @Override
            public byte[] getCertificate(String alias) throws RemoteException {
                Parcel parcelRequest = Parcel.obtain();
                Parcel parcelResponse = Parcel.obtain();
                byte[] resultBytes = null;
                try {
                    parcelRequest.writeInterfaceToken("com.bratevex.openvpn.api.ExternalCertificateProvider");
                    parcelRequest.writeString(alias);
                    // Code 2 selects getCertificate; only the alias is sent.
                    if (!this.remote.transact(2, parcelRequest, parcelResponse, 0)) {
                        int defaultCode = Stub.DEFAULT_CODE;
                    }
                    parcelResponse.readException();
                    resultBytes = parcelResponse.createByteArray();
                } finally {
                    parcelResponse.recycle();
                    parcelRequest.recycle();
                }
                return resultBytes;
            }
        }


    }
}
