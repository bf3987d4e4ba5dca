/*
 * Turns a JSONObject into an Android Bundle, one key at a time. JSON nulls are skipped. Nested
 * objects become nested Bundles through a recursive call. Every other value is handed to a Setter
 * found in SETTERS by its exact runtime class. A value whose class has no entry stops the whole
 * conversion with IllegalArgumentException, so no Bundle is returned at all.
 */
package app.facebook;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BundleJSONConverter {
    public static final BundleJSONConverter INSTANCE = null;
    /**
     * Keyed by exact class and read with getClass(), so subclasses never match. A Float value, for
     * example, has no entry and is reported as unsupported.
     */
    public static final Map<Class<?>, Setter> SETTERS;

    public interface Setter {
        void setOnBundle(Bundle bundle, String key, Object value) throws JSONException;
    }

    static {
        HashMap setters = new HashMap();
        setters.put(Boolean.class, new Setter() {
            @Override
            public void setOnBundle(Bundle bundle, String key, Object value) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            }
        });
        setters.put(Integer.class, new Setter() {
            @Override
            public void setOnBundle(Bundle bundle, String key, Object value) {
                bundle.putInt(key, ((Integer) value).intValue());
            }
        });
        setters.put(Long.class, new Setter() {
            @Override
            public void setOnBundle(Bundle bundle, String key, Object value) {
                bundle.putLong(key, ((Long) value).longValue());
            }
        });
        setters.put(Double.class, new Setter() {
            @Override
            public void setOnBundle(Bundle bundle, String key, Object value) {
                bundle.putDouble(key, ((Double) value).doubleValue());
            }
        });
        setters.put(String.class, new Setter() {
            @Override
            public void setOnBundle(Bundle bundle, String key, Object value) {
                bundle.putString(key, (String) value);
            }
        });
        // A String[] value has an entry but is always rejected with IllegalArgumentException.
        setters.put(String[].class, new Setter() {
            @Override
            public void setOnBundle(Bundle bundle, String key, Object value) {
                throw new IllegalArgumentException("Unexpected type from JSON");
            }
        });
        setters.put(JSONArray.class, new Setter() {
            @Override
            public void setOnBundle(Bundle bundle, String key, Object value) throws JSONException {
                ArrayList list = new ArrayList();
                JSONArray array = (JSONArray) value;
                // With no elements to inspect, an empty JSON array still becomes an empty string
                // list.
                if (array.length() == 0) {
                    bundle.putStringArrayList(key, list);
                    return;
                }
                int i = 0;
                int length = array.length();
                // Each element must be a String. ["a","b"] gives the list [a, b]. ["a", 1] throws
                // on the Integer, and nothing is stored under that key.
                if (length > 0) {
                    while (true) {
                        int next = i + 1;
                        Object item = array.get(i);
                        if (item instanceof String) {
                            list.add(item);
                            if (next >= length) {
                                break;
                            }
                            i = next;
                        } else {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected type in an array: ", item.getClass()));
                        }
                    }
                }
                bundle.putStringArrayList(key, list);
            }
        });
        SETTERS = setters;
    }

    public static final Bundle convertToBundle(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Bundle bundle = new Bundle();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            // JSONObject.NULL is a sentinel object, so it is compared by identity and its key is
            // left out of the Bundle.
            if (value == JSONObject.NULL) {
                continue;
            }
            if (value instanceof JSONObject) {
                // The recursion follows nesting depth: {"a":{"b":1}} becomes a Bundle holding "a"
                // mapped to a Bundle that holds "b" = 1.
                bundle.putBundle(key, convertToBundle((JSONObject) value));
                continue;
            }
            Setter setter = SETTERS.get(value.getClass());
            if (setter == null) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported type: ", value.getClass()));
            }
            Intrinsics.checkNotNullExpressionValue(key, "key");
            setter.setOnBundle(bundle, key, value);
        }
        return bundle;
    }
}
