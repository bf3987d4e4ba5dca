package app.settings;

import com.tencent.mmkv.MMKV;

import df.Intrinsics;

import jf.h_2;

/**
 * The constructor's defaultValue is ignored; a missing key reads as null.
 */
public final class StringPref implements ff.a_2 {
    public final MMKV readStore;
    public final MMKV writeStore;
    public final String key;

    public StringPref(String key, Object defaultValue, MMKV readStore, MMKV writeStore) {
        this.key = key;
        this.readStore = readStore;
        this.writeStore = writeStore;
    }

    @Override
    public Object getValue(Object thisRef, h_2 property) {
        Intrinsics.f(property, "property");
        String key = this.key;
        // Null is passed as the fallback, so callers must handle a null result.
        return this.readStore.e(key, (String)null);
    }

    @Override
    public void setValue(Object thisRef, h_2 property, Object value) {
        Intrinsics.f(property, "property");
        String key = this.key;
        // A non-String value throws ClassCastException before anything is written.
        String stringValue = (String)value;
        this.writeStore.i(key, stringValue);
    }
}
