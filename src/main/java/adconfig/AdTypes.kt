package adconfig

/** Ad types by use; the types come with each source of the remote config. */
object AdTypes {
    /** Fullscreen interstitials; splash adds "open". */
    val mainTypes = arrayOf("int")

    /** Native ads: fullscreen as a dialog or in a view container; their clicks are counted per day. */
    val largeTypes = arrayOf("nav")

    /**
     * Rewarded types; "rew" and "rin" are each served by their own adapter.
     */
    val rewardTypes = arrayOf("rew", "rin")

    /** For a view container (home banner, report). */
    val viewTypes = arrayOf("ban", "nav")
}
