package app.settings;

import com.tencent.mmkv.MMKV;

import df.Intrinsics;

import jf.h_2;

/**
 * Delegated int property; reads come from readStore and writes go to writeStore, which may be
 * different stores.
 */
public final class IntPref implements ff.a_2 {
    public final MMKV readStore;
    public final MMKV writeStore;
    public final String key;
    public final Object defaultValue;

    public IntPref(String key, Object defaultValue, MMKV readStore, MMKV writeStore) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.readStore = readStore;
        this.writeStore = writeStore;
    }

    @Override
    public Object getValue(Object thisRef, h_2 property) {
        Intrinsics.f(property, "property");
        String key = this.key;
        // Any Number default is accepted and truncated to int, so a long default above the int
        // range wraps.
        int fallback = ((Number)this.defaultValue).intValue();
        return this.readStore.b(key, fallback);
    }

    @Override
    public void setValue(Object thisRef, h_2 property, Object value) {
        Intrinsics.f(property, "property");
        String key = this.key;
        // A Long value is narrowed to int before saving, so out-of-range values wrap.
        int intValue = ((Number)value).intValue();
        this.writeStore.g(key, intValue);
    }
}
