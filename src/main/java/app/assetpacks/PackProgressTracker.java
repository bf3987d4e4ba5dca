/*
 * Keeps one progress value per pack name; resetProgress sets a pack's entry to zero while holding
 * the object's lock.
 */
package app.assetpacks;

import java.util.HashMap;
import java.util.Map;

public final class PackProgressTracker {
    public final Map<String, Double> progressByPack = new HashMap<>();

    public final synchronized void resetProgress(String packName) {
        progressByPack.put(packName, 0.0);
    }
}
