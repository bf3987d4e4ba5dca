/*
 * Runs a background reporting client that posts the app key, secret, app version, OS level, device
 * info and extras as a URL-encoded form to a remote endpoint, then hands the returned key/value
 * list to config listeners. Work is sent as messages to a BeaconHandler on its own HandlerThread,
 * so fetches, listener changes and event dispatch run one at a time in queue order. scheduleSync
 * picks the mode. With sendImmediately it starts a SYNC loop that fetches now and again every
 * intervalMs. Otherwise it queues one FETCH_CONFIG followed by STOP, which ends the worker looper
 * once that fetch has run. Fetched pairs are kept in tracker.values between fetches.
 */
package app.beacon;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import device.DeviceInfo;

public final class BeaconClient {

    public final String appKey;
    public final String appSecret;
    /**
     * This is the same map object as config.extras, not a copy; its entries are copied into each
     * request at fetch time, so changes made before a fetch are sent.
     */
    public final Map<String, String> extras;
    /**
     * Sets the delay between periodic fetches in SYNC mode; the default config gives 300000 ms,
     * which is five minutes.
     */
    public final long intervalMs;
    public final boolean sendImmediately;

    public final BeaconTracker tracker;
    /**
     * fetchByAppKey notifies every listener in this list after each fetch attempt, whether it
     * succeeded or not.
     */
    public final List<ConfigListener> configListeners = new ArrayList<>();
    public final List<BeaconEventListener> eventListeners = new ArrayList<>();

    public final HandlerThread workerThread;
    /**
     * Not final because STOP replaces it, so code must send messages through this field rather
     * than keep its own reference.
     */
    public Handler handler;
    /**
     * On the non-immediate path scheduleSync sets this to REQUEST_START_SYNC and resets it to
     * NONE_STATE at the end; after starting the SYNC loop it stays REQUEST_START_SYNC.
     */
    public int pendingState = NONE_STATE;

    private static final int FETCH_CONFIG = 1;
    private static final int SCHEDULE_SYNC = 0;
    private static final int SYNC = 2;
    private static final int STOP = 3;

    private static final int ADD_CONFIG_LISTENER = 4;
    private static final int REMOVE_CONFIG_LISTENER = 5;

    private static final int ADD_EVENT_LISTENER = 6;
    private static final int SEND = 7;

    private static final int NONE_STATE = 255;
    private static final int REQUEST_START_SYNC = 1;

    /**
     * Starts the worker thread at once; each client owns one HandlerThread, and the handler is
     * bound to that thread's looper before any message can be posted.
     */
    public BeaconClient(BeaconConfig config) {
        this.appKey = config.appKey;
        this.appSecret = config.appSecret;
        this.extras = config.extras;
        this.intervalMs = config.intervalMs;
        this.sendImmediately = config.sendImmediately;
        this.tracker = new BeaconTracker(this);

        workerThread = new HandlerThread("Beacon Daemon");
        workerThread.start();
        handler = new BeaconHandler(workerThread.getLooper());
    }

    /**
     * 事件传送对象。
     */
    public static final class BeaconEvent {
        public final String key;
        public final String value;

        public BeaconEvent(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static final class KeyValuePair {
        public final String key;
        public final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * 事件监听器。
     */
    public interface BeaconEventListener {
        /**
         * 监听事件触发。
         */
        void onEvent(BeaconEvent e);
    }

    /**
     * 配置监听器。
     */
    public interface ConfigListener {
        /**
         * 监听配置下载完成。
         */
        void onParamsLoaded(List<KeyValuePair> values);
    }

    /**
     * Sdk 通讯配置。
     */
    public static final class BeaconConfig {
        /**
         * appKey and appSecret stay null unless the caller sets them.
         */
        public String appKey;
        public String appSecret;
        public Map<String, String> extras = new HashMap<>();
        public long intervalMs = 5 * 60 * 1000;
        public boolean sendImmediately = false;
    }

    /**
     * 下载配置信息。
     */
    public static void fetchByAppKey(BeaconClient client, Context context) {
        BeaconTracker tracker = client.tracker;
        BeaconTracker.Request.Builder builder = new BeaconTracker.Request.Builder();
        builder.appKey = client.appKey;
        builder.appSecret = client.appSecret;
        // A null context, a failed package lookup or a null versionName each give an empty version
        // string.
        String versionName;
        if (context != null) {
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (versionName == null) {
                    versionName = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                versionName = "";
            }
        } else {
            versionName = "";
        }
        builder.appVersion = versionName;
        builder.platform = "Android";
        builder.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        builder.deviceInfo = DeviceInfo.get(context);
        builder.sdkVersion = "1.0.7";
        builder.extras.putAll(client.extras);
        BeaconTracker.Request request = new BeaconTracker.Request(builder);

        String url = BeaconTracker.BASE_URL + "/" + "byappkey";
        Log.i("beacon", "url=" + url);

        // 以 URL 编码的表单形式提交请求参数。
        Map<String, String> params = request.params;
        // Joins key=value pairs with '&' in the map's iteration order. For example {a: "x y", b:
        // "1"} becomes "a=x+y&b=1&", and the trailing '&' is then removed. An empty map gives an
        // empty body.
        StringBuilder query = new StringBuilder();
        for (String key : params.keySet()) {
            String encodedKey;
            try {
                encodedKey = URLEncoder.encode(key, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                encodedKey = "";
            }
            query.append(encodedKey);
            query.append("=");
            String encodedValue;
            try {
                encodedValue = URLEncoder.encode(params.get(key), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                encodedValue = "";
            }
            query.append(encodedValue);
            query.append("&");
        }
        if (query.length() > 0) {
            query.deleteCharAt(query.length() - 1);
        }
        // URL-encoded text is plain ASCII, so the default charset produces the same bytes.
        byte[] body = query.toString().getBytes();

        BufferedReader reader = null;
        OutputStream stream = null;
        String result = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each time out after 10 seconds; a timeout lands in the catch
            // below as error -100.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            stream = connection.getOutputStream();
            stream.write(body);
            stream.flush();
            int responseCode = connection.getResponseCode();
            // Only 2xx counts as success. Other codes read the error stream and report the code
            // with the body text, and that body still becomes result and is parsed below.
            boolean success = responseCode >= 200 && responseCode < 300;
            InputStream input = success ? connection.getInputStream() : connection.getErrorStream();
            reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            if (!success) {
                BeaconTracker.notifyError(tracker, String.valueOf(responseCode), response.toString());
            }
            result = response.toString();
        } catch (Exception e) {
            Log.i("beacon", e.getMessage(), e);
            BeaconTracker.notifyError(tracker, "-100", e.getMessage());
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                // 关闭失败时忽略。
            }
        }
        Log.i("beacon", "[fetchByAppKey] result: " + result);

        try {
            if (!TextUtils.isEmpty(result)) {
                JSONArray array = new JSONObject(result).optJSONArray("result");
                // The stored values are replaced only when the response holds a non-empty result
                // array; an empty body, other JSON or a missing array keeps the previous list.
                if (array != null && array.length() > 0) {
                    tracker.values.clear();
                    for (int i = 0; i < array.length(); i++) {
                        // A non-object element throws and the catch ends the loop. Because the
                        // list was already cleared, only the entries read before that element
                        // remain.
                        JSONObject object = (JSONObject) array.get(i);
                        String key = object.optString("key");
                        String value = object.optString("value");
                        tracker.values.add(new KeyValuePair(key, value));
                    }
                }
            }
        } catch (Exception e) {
            // 无法解析的响应被忽略。
        }

        // Listeners receive a read-only view of the live list, not a copy, so a later fetch
        // changes what a kept reference shows.
        List<KeyValuePair> items = Collections.unmodifiableList(client.tracker.values);
        for (ConfigListener c : client.configListeners) {
            c.onParamsLoaded(items);
        }
    }

    /**
     * 立即模式下开始周期同步；否则下载一次配置后停止工作线程。
     */
    public static void scheduleSync(BeaconClient client, Context context) {
        // In immediate mode the SYNC loop fetches at once and repeats every intervalMs until the
        // looper quits.
        if (client.sendImmediately) {
            Message m = Message.obtain();
            m.what = SYNC;
            m.obj = context;
            client.handler.sendMessage(m);
            client.pendingState = REQUEST_START_SYNC;
        } else {
            boolean schedulePending = false;
            client.pendingState = REQUEST_START_SYNC;

            // FETCH_CONFIG is queued before STOP, so the fetch runs before the looper quits.
            Message m = Message.obtain();
            m.what = FETCH_CONFIG;
            m.obj = context;
            client.handler.sendMessage(m);

            if (client.pendingState == REQUEST_START_SYNC) {
                schedulePending = true;
            }

            if (schedulePending) {
                m = Message.obtain();
                m.what = STOP;
                client.handler.sendMessage(m);
            }
            client.pendingState = NONE_STATE;
        }
    }

    public final class BeaconHandler extends Handler {

        public BeaconHandler(Looper l) {
            super(l);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Exceptions from any case, including listener callbacks and casts of msg.obj, are
            // logged here, so one failure does not stop the worker loop.
            try {
                switch (msg.what) {
                    case FETCH_CONFIG:
                        fetchByAppKey(BeaconClient.this, (Context)msg.obj);
                        break;
                    case SCHEDULE_SYNC:
                        scheduleSync(BeaconClient.this, (Context)msg.obj);
                        break;
                    case SYNC:
                        Context ctx = (Context) msg.obj;
                        // Dropping queued SYNC messages keeps a single timer chain. For example,
                        // two immediate scheduleSync calls would otherwise fetch twice per
                        // interval.
                        if (handler.hasMessages(SYNC)) {
                            handler.removeMessages(SYNC);
                        }
                        Message m = Message.obtain();
                        m.what = FETCH_CONFIG;
                        m.obj = ctx;
                        handler.sendMessage(m);
                        // The next SYNC carries the same Context, so every periodic fetch reports
                        // the app version and device info.
                        handler.sendMessageDelayed(handler.obtainMessage(SYNC, ctx), intervalMs);
                        break;
                    case STOP:
                        // quitSafely lets messages already due, such as an earlier FETCH_CONFIG,
                        // finish, then drops delayed ones such as the next SYNC and ends the
                        // thread.
                        handler.getLooper().quitSafely();
                        handler = new BeaconHandler(workerThread.getLooper());
                        break;
                    // Listener lists change here on the worker thread, so an add or remove takes
                    // effect in order with fetches queued before or after it.
                    case ADD_CONFIG_LISTENER:
                        ConfigListener cl = (ConfigListener) msg.obj;
                        BeaconClient.this.configListeners.add(cl);
                        break;
                    case REMOVE_CONFIG_LISTENER:
                        cl = (ConfigListener) msg.obj;
                        BeaconClient.this.configListeners.remove(cl);
                        break;
                    case ADD_EVENT_LISTENER:
                        BeaconEventListener el = (BeaconEventListener) msg.obj;
                        BeaconClient.this.eventListeners.add(el);
                        break;
                    case SEND:
                        BeaconEvent e = (BeaconEvent) msg.obj;
                        // Events reach listeners in registration order on the worker thread; a
                        // listener that throws stops delivery of that event to the rest.
                        for (BeaconEventListener l : BeaconClient.this.eventListeners) {
                            l.onEvent(e);
                        }
                        break;
                }
            } catch (Exception e) {
                Log.i("beacon", e.getMessage(), e);
            }
        }
    }

}
