/*
 * Acts as a Kotlin property delegate for a boolean setting stored in MMKV under one fixed key.
 * Reads come from readStore and writes go to writeStore, so a value that is set is read back only
 * when both refer to the same store. A missing key reads as the default.
 */
package app.settings;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BooleanPref implements ReadWriteProperty<Object, Boolean> {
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
    public Boolean getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        String key = this.key;
        // The default is held as an Object and cast on every read, so a default that is not a
        // Boolean throws ClassCastException on first access rather than in the constructor.
        boolean fallback = (Boolean)this.defaultValue;
        return this.readStore.decodeBool(key, fallback);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        Intrinsics.checkNotNullParameter(property, "property");
        String key = this.key;
        boolean booleanValue = (Boolean)value;
        this.writeStore.encode(key, booleanValue);
    }
}
