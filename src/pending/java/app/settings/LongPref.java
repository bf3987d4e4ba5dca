package app.settings;

import com.tencent.mmkv.MMKV;

import df.Intrinsics;

import jf.h_2;

/**
 * Delegated long property; reads come from readStore and writes go to writeStore, which may be
 * different stores.
 */
public final class LongPref implements ff.a_2 {
    public final MMKV readStore;
    public final MMKV writeStore;
    public final String key;
    public final Object defaultValue;

    public LongPref(String key, Object defaultValue, MMKV readStore, MMKV writeStore) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.readStore = readStore;
        this.writeStore = writeStore;
    }

    @Override
    public Object getValue(Object thisRef, h_2 property) {
        Intrinsics.f(property, "property");
        String key = this.key;
        // Any Number default is widened or truncated to long, so 2.9 is stored as 2.
        long fallback = ((Number)this.defaultValue).longValue();
        return this.readStore.c(key, fallback);
    }

    @Override
    public void setValue(Object thisRef, h_2 property, Object value) {
        Intrinsics.f(property, "property");
        String key = this.key;
        long longValue = ((Number)value).longValue();
        this.writeStore.h(key, longValue);
    }
}
