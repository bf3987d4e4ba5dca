package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

import coil.memory.MemoryCache;

/**
 * Bitmap cache keyed by {@link MemoryCache.Key}; every entry carries a generation.
 */
public interface BitmapCache {
    MemoryCache.Value get(MemoryCache.Key key);
    void trimMemory(int level);
    /**
     * WeakBitmapCache returns the live entry with the highest generation for a key.
     */
    void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ?> extras, int generation);
}
