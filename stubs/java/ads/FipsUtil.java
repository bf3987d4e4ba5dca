package ads;

import java.util.logging.Logger;

/**
 * Stand-in for Tink's TinkFipsUtil (the FIPS-only switch and its logger), which CommonUtils calls;
 * Tink is not served here. Declarations only.
 */
public final class FipsUtil {
    public static final Logger logger = Logger.getLogger(FipsUtil.class.getName());

    /**
     * Throws on every call, unlike Tink, whose check returns whether only FIPS algorithms may be
     * used.
     */
    public static boolean isFipsOnly() {
        throw new UnsupportedOperationException("Tink is not served here");
    }
}
