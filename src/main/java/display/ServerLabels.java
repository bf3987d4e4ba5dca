package display;

import android.widget.TextView;

/**
 * The server rows' load and ping texts.
 */
public final class ServerLabels {
    private ServerLabels() {
    }

    /**
     * No range check, so 120 shows as "120%".
     */
    public static void setUsage(TextView view, int load) {
        view.setText(load + "%");
    }

    /** 999 is VpnManager's "not pinged" value. */
    public static void setLatency(TextView view, int ping) {
        // 45 shows as "45 ms"; 999 and above show as "--".
        view.setText(ping >= 999 ? "--" : ping + " ms");
    }
}
