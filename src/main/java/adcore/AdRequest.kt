package adcore

import android.content.Context

/**
 * The places to load: the master places first, then the others. Fullscreen requests share the
 * per-place cache, so a later request for the same place gets the ad already loading or loaded.
 */
class AdRequest(
    val context: Context,
    val masterPlace: List<String>,
    val otherPlaces: List<String>?,
    val fullscreen: Boolean,
)
