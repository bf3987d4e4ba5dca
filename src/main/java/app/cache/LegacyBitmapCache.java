package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

import coil.memory.MemoryCache;

/**
 * Bitmap cache keyed by {@link MemoryCache.Key}, without a generation per entry.
 */
public interface LegacyBitmapCache {
    MemoryCache.Value get(MemoryCache.Key key);
    void trimMemory(int level);
    /**
     * Without a generation, entries of one key cannot be ordered by age.
     */
    void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ?> extras);
}
