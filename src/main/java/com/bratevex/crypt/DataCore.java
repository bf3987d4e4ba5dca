/*
 * Exposes native init, encrypt and decrypt from the data-core library, which loads when the class
 * initializes, through one shared static instance.
 */
package com.bratevex.crypt;

import android.content.Context;

public final class DataCore {
    public static final DataCore instance = new DataCore();

    static {
        System.loadLibrary("data-core");
    }

    public final native String init(Context mContext);

    public final native byte[] encrypt(byte[] data);

    public final native byte[] decrypt(byte[] data);
}
