package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Bitmap cache keyed by {@link CacheModels.CacheKey}; every entry carries a generation.
 */
public interface BitmapCache {
    CacheModels.CacheValue get(CacheModels.CacheKey key);
    void trimMemory(int level);
    /**
     * WeakBitmapCache returns the live entry with the highest generation for a key.
     */
    void put(CacheModels.CacheKey key, Bitmap bitmap, Map<String, ?> extras, int generation);
}
