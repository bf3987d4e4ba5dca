/*
 * Acts as a Kotlin property delegate for an int setting in MMKV under one fixed key, reading from
 * readStore and writing to writeStore. An absent key yields the default.
 */
package app.settings;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class IntPref implements ReadWriteProperty<Object, Integer> {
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
    public Integer getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Any Number is accepted as the default and narrowed with intValue, so a Long default of
        // 5L reads as 5, and a value outside int range keeps only its low 32 bits.
        int fallback = ((Number)this.defaultValue).intValue();
        return this.readStore.decodeInt(this.key, fallback);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // A null value fails while unboxing, before anything is written.
        this.writeStore.encode(this.key, value.intValue());
    }
}
