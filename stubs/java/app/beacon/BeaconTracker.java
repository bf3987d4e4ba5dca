package app.beacon;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the beacon SDK's tracker and request (missing from this copy, and the SDK is not
 * served here), the members BeaconClient uses. Declarations only.
 */
public final class BeaconTracker {
    public static String BASE_URL;
    public List<BeaconClient.KeyValuePair> values;

    public BeaconTracker(BeaconClient client) {
    }

    public static void notifyError(BeaconTracker tracker, String code, String message) {
        throw new UnsupportedOperationException();
    }

    public static final class Request {
        public Map<String, String> params;

        public Request(Builder builder) {
        }

        public static final class Builder {
            public String appKey;
            public String appSecret;
            public String appVersion;
            public String platform;
            public String osVersion;
            public String deviceInfo;
            public String sdkVersion;
            public Map<String, String> extras;
        }
    }
}
