/*
 * Acts as a Kotlin property delegate for a long setting in MMKV under one fixed key, reading from
 * readStore and writing to writeStore. An absent key yields the default.
 */
package app.settings;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LongPref implements ReadWriteProperty<Object, Long> {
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
    public Long getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Any Number is accepted as the default and converted with longValue, so an Integer
        // default of 30 reads as 30L.
        long fallback = ((Number)this.defaultValue).longValue();
        return this.readStore.decodeLong(this.key, fallback);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Long value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // A null value fails while unboxing, before anything is written.
        this.writeStore.encode(this.key, value.longValue());
    }
}
