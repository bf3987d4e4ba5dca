/*
 * Process-wide singleton that watches connectivity broadcasts and tells its listeners when the
 * active network's type name changes. startMonitoring must be called once, with any context,
 * before anything happens. Each broadcast is handed to a one-thread executor. There the current
 * name is read through getNetworkName and compared with networkName, the last known name. That
 * shared name only ever moves to a real name, never back to "None_Network", so a drop followed by
 * a reconnect to the same type raises no event.
 */
package network;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.logging.AppLogger;
import threading.ExecutorUtils;
import threading.NamedThreadFactory;

public class NetworkMonitor {

    private NetworkMonitor() {
        // No idle thread is kept. At most one worker runs, and it ends after 30 s idle. Up to four
        // tasks can wait. A further broadcast makes AbortPolicy throw, and the catch in onReceive
        // drops that broadcast.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0, 1,
                30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(4),
                new NamedThreadFactory("network"), new ThreadPoolExecutor.AbortPolicy());
        this.executor = new ExecutorUtils.WrappedExecutorService(executor);
    }

    /**
     * Holder idiom: INSTANCE is built the first time it is accessed, and JVM class initialization
     * makes it a single instance.
     */
    public static class InstanceHolder {
        public static final NetworkMonitor INSTANCE = new NetworkMonitor();
    }


    public Context context;
    /**
     * "None_Network" is the sentinel for no connected network. getNetworkName returns it too.
     */
    public String networkName = "None_Network";
    /**
     * Iterated on the executor's worker thread each time a change is reported.
     */
    public ArrayList<NetworkListener> listeners = new ArrayList<>();
    public ExecutorService executor;

    public void startMonitoring(Context context) {
        // Only the first call registers a receiver. Later calls return at once, even with a
        // different context.
        if (this.context != null) {
            return;
        }
        // The application context is kept so the stored context and the receiver are not tied to a
        // single Activity.
        this.context = context.getApplicationContext();

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context receiverContext, final Intent intent) {
                try {
                    // onReceive runs on the main thread, so the lookup and the listener calls are
                    // moved to the worker.
                    NetworkMonitor.this.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Skips the sticky broadcast delivered at registration, so the
                                // state at startup is not reported as a change.
                                if (isInitialStickyBroadcast()) {
                                    return;
                                }
                                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                                    if (!hasNetworkStatePermission(receiverContext)) {
                                        return;
                                    }
                                    String newName = getNetworkName(NetworkMonitor.this);
                                    // With last name WIFI, a new MOBILE notifies and MOBILE is
                                    // stored. A new "wifi" does not notify, because the comparison
                                    // ignores case. A new None_Network neither notifies nor
                                    // replaces the stored name.
                                    if (!newName.equals("None_Network") && !newName.equalsIgnoreCase(networkName)) { //change network detected
                                        for (NetworkListener listener : listeners) {
                                            listener.onNetworkChanged(newName);
                                        }
                                    }
                                    if (!newName.equals("None_Network")) {
                                        networkName = newName;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception ignore) {
                }
            }
        };
        // Register the connectivity receiver
        try {
            // Without ACCESS_NETWORK_STATE no receiver is registered, but context stays set, so
            // later calls still return early.
            if (hasNetworkStatePermission(this.context)) {
                IntentFilter networkIntentFilter = new IntentFilter();
                // The same action string as ConnectivityManager.CONNECTIVITY_ACTION, so the check
                // in the task matches what this filter receives.
                networkIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                this.context.registerReceiver(receiver, networkIntentFilter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface NetworkListener {
        void onNetworkChanged(String newNetworkName);
    }

    /**
     * Returns the type name of the active network only when it is both available and connected. In
     * every other case, including any exception or a null type name, it returns "None_Network".
     * networkMonitor.context must already be set.
     */
    public static String getNetworkName(NetworkMonitor networkMonitor) {
        String result = "None_Network";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) networkMonitor.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                String type = activeNetworkInfo.getTypeName();
                AppLogger.log("[detectCurrentNetwork] - Network name:" + type + " subType name: " + activeNetworkInfo.getSubtypeName());
                result = type != null ? type : result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean hasNetworkStatePermission(Context context) {
        try {
            // Checks the permission for this process's own pid and uid. Any Throwable counts as
            // not granted.
            int result = context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid());
            return result == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable throwable) {
            AppLogger.log("check network info permission fail");
            AppLogger.error(throwable);
            return false;
        }
    }
}
