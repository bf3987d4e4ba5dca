package app.cache.key;

import java.io.File;

import coil.key.Keyer;
import coil.request.Options;

/**
 * Converts {@link File}s into cache keys.
 */
public final class FileCacheKey implements Keyer {

    /** Whether to include a file's last modified time in its cache key. */
    public final boolean includeModified;

    public FileCacheKey(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override public String key(Object obj, Options context) {
        File file = (File) obj;
        // Including lastModified makes the key change whenever the file is rewritten, so a stale
        // cached entry is not reused; without it only the path identifies the file.
        return includeModified ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }
}
