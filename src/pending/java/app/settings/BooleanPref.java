package app.settings;

import com.tencent.mmkv.MMKV;

import df.Intrinsics;

import jf.h_2;

/**
 * Delegated boolean property; reads come from readStore and writes go to writeStore, which may be
 * different stores.
 */
public final class BooleanPref implements ff.a_2 {
    public final MMKV readStore;
    public final MMKV writeStore;
    public final String key;
    public final Object defaultValue;

    public BooleanPref(String key, Object defaultValue, MMKV readStore, MMKV writeStore) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.readStore = readStore;
        this.writeStore = writeStore;
    }

    @Override
    public Object getValue(Object thisRef, h_2 property) {
        // A null property throws before the store is read.
        Intrinsics.f(property, "property");
        String key = this.key;
        // The stored default must be a Boolean; any other type fails here with a
        // ClassCastException on every read.
        boolean fallback = (Boolean)this.defaultValue;
        return this.readStore.a(key, fallback);
    }

    @Override
    public void setValue(Object thisRef, h_2 property, Object value) {
        Intrinsics.f(property, "property");
        String key = this.key;
        boolean booleanValue = (Boolean)value;
        this.writeStore.j(key, booleanValue);
    }
}
