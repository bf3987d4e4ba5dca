package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an obfuscated Play services measurement class (its flag registry holder), which
 * app.util.CommonUtils calls as q_2.y.b().a(); Play services measurement is not served here.
 * Declarations only.
 */
public final class q_2 {
    public static final class y {
        public static Registry b() {
            throw new UnsupportedOperationException("Play services measurement is not served here");
        }
    }

    public interface Registry {
        Object a();
    }
}
