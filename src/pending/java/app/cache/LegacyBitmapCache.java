package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Bitmap cache keyed by {@link CacheModels.CacheKey}, without a generation per entry.
 */
public interface LegacyBitmapCache {
    CacheModels.CacheValue get(CacheModels.CacheKey key);
    void trimMemory(int level);
    /**
     * Without a generation, entries of one key cannot be ordered by age.
     */
    void put(CacheModels.CacheKey key, Bitmap bitmap, Map<String, ?> extras);
}
