package device;

import android.content.Context;

/**
 * Stand-in for the beacon SDK's device description (not served here), which BeaconClient calls.
 * Declarations only.
 */
public final class DeviceInfo {
    public static String get(Context context) {
        throw new UnsupportedOperationException();
    }
}
