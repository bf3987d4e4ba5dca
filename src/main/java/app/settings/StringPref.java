/*
 * Acts as a Kotlin property delegate for a string setting in MMKV, read from readStore and written
 * to writeStore under one fixed key.
 */
package app.settings;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StringPref implements ReadWriteProperty<Object, String> {
    public final MMKV readStore;
    public final MMKV writeStore;
    public final String key;

    public StringPref(String key, Object defaultValue, MMKV readStore, MMKV writeStore) {
        this.key = key;
        this.readStore = readStore;
        this.writeStore = writeStore;
    }

    @Override
    public String getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // A key that is absent from readStore reads as null, whatever default was passed to the
        // constructor.
        return this.readStore.decodeString(this.key, (String)null);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, String value) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.writeStore.encode(this.key, value);
    }
}
