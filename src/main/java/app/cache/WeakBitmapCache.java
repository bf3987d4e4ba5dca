/*
 * Caches bitmaps through WeakReferences, with a list per key so bitmaps of several generations can
 * coexist. put inserts by generation, get returns the first still-reachable bitmap, and both
 * advance a shared counter that starts an evictCleared sweep; trimMemory can start one directly.
 * evictCleared changes the map and counter without locking and is called here only from the
 * synchronized methods.
 */
package app.cache;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import coil.memory.MemoryCache;

import kotlin.collections.CollectionsKt;

/**
 * Weak bitmap cache keyed by {@link MemoryCache.Key}.
 * Entries of one key are kept in descending order of generation; entries whose bitmap has been
 * collected are pruned every few accesses and when memory is trimmed.
 */
public final class WeakBitmapCache implements BitmapCache {
    private static final int CLEANUP_INTERVAL = 10;

    /**
     * Each list stays ordered by descending generation and may hold entries with collected bitmaps
     * until the next sweep.
     */
    public final LinkedHashMap<MemoryCache.Key, ArrayList<Entry>> entries =
            new LinkedHashMap<MemoryCache.Key, ArrayList<Entry>>();
    /**
     * Counts put calls and get calls for known keys since the last sweep; it runs from 0 to
     * CLEANUP_INTERVAL, so the eleventh such call triggers a sweep.
     */
    public int operationsSinceCleanup;

    @Override
    public synchronized MemoryCache.Value get(MemoryCache.Key key) {
        ArrayList<Entry> list = entries.get(key);
        if (list == null) {
            return null;
        }

        // Since the list is newest first, the first live bitmap found is the newest; the rest are
        // still walked but ignored.
        MemoryCache.Value value = null;
        for (Entry entry : list) {
            Bitmap bitmap = entry.bitmapRef.get();
            if (bitmap == null) {
                continue;
            }
            if (value == null) {
                value = new MemoryCache.Value(bitmap, entry.extras);
            }
        }

        if (operationsSinceCleanup++ >= CLEANUP_INTERVAL) {
            evictCleared();
        }
        return value;
    }

    @Override
    public synchronized void put(MemoryCache.Key key,
                                  Bitmap bitmap,
                                  Map<String, ?> extras,
                                  int generation) {
        ArrayList<Entry> list = entries.get(key);
        if (list == null) {
            list = new ArrayList<Entry>();
            entries.put(key, list);
        }

        int identityHash = System.identityHashCode(bitmap);
        Entry newEntry = new Entry(identityHash, new WeakReference<Bitmap>(bitmap), extras, generation);
        // Insert before the first entry of a lower or equal generation; the same bitmap replaces its entry.
        int index = 0;
        int size = list.size();
        while (true) {
            if (index >= size) {
                list.add(newEntry);
                break;
            }
            Entry entry = list.get(index);
            // Only strictly higher generations are skipped, so a new bitmap goes ahead of others
            // of its own generation. Example: generations [5, 3, 3] plus a new bitmap of
            // generation 3 gives [5, 3new, 3, 3].
            if (generation < entry.generation) {
                index++;
                continue;
            }
            // Only the entry at the insertion point is checked for the same bitmap, comparing the
            // cheap hash before the referent.
            if (entry.identityHash == identityHash && entry.bitmapRef.get() == bitmap) {
                list.set(index, newEntry);
            } else {
                list.add(index, newEntry);
            }
            break;
        }

        if (operationsSinceCleanup++ >= CLEANUP_INTERVAL) {
            evictCleared();
        }
    }

    @Override
    public synchronized void trimMemory(int level) {
        // Sweeps for levels at or above TRIM_MEMORY_RUNNING_LOW, except TRIM_MEMORY_UI_HIDDEN.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                && level != android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            evictCleared();
        }
    }

    public final void evictCleared() {
        operationsSinceCleanup = 0;
        Iterator<ArrayList<Entry>> iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            ArrayList<Entry> list = iterator.next();
            // A list of zero or one entry is kept or dropped whole, skipping the compaction loop.
            if (list.size() <= 1) {
                Entry single = CollectionsKt.firstOrNull(list);
                if (single == null || single.bitmapRef.get() == null) {
                    iterator.remove();
                }
                continue;
            }
            int removed = 0;
            for (int i = 0, size = list.size(); i < size; ++i) {
                // removed counts deletions, so i - removed is the current index of original
                // position i. Example: [live, dead, dead, live] deletes at index 1 twice and keeps
                // both live entries.
                Entry entry = list.get(i - removed);
                if (entry.bitmapRef.get() == null) {
                    list.remove(i - removed);
                    removed += 1;
                }
            }
            if (list.isEmpty()) {
                iterator.remove();
            }
        }
    }

    public static final class Entry {
        public final int identityHash;
        public final WeakReference<Bitmap> bitmapRef;
        public final Map<String, Object> extras;
        public final int generation;

        public Entry(int identityHash, WeakReference<Bitmap> bitmapRef, Map<String, ?> extras, int generation) {
            this.identityHash = identityHash;
            this.bitmapRef = bitmapRef;
            @SuppressWarnings("unchecked")
            Map<String, Object> typed = (Map<String, Object>) extras;
            this.extras = typed;
            this.generation = generation;
        }
    }
}
