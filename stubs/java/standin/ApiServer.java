/*
 * Stand-in for the app's API server (the endpoints api.AppApi declares) and the two IP lookup services
 * (BuildConfig.IP_URL / IP_URL2), plus the VPN ports of the servers it lists. Serves from a data file
 * (stubs/data/api.json) on 127.0.0.1; point the app at it with the system properties bratevex.baseUrl,
 * bratevex.ipUrl and bratevex.ipUrl2. ENCRYPT endpoints use the DataInterceptor framing with the identity
 * DataCore stand-in: request and response bodies are gzip(json).
 * VPN ports are fixed (41194-41198 listen, 41199 is listed but closed), so one ApiServer runs at a time.
 */
package standin;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

public final class ApiServer {
    private final HttpServer http;
    private final String vpsJson;
    private final String configJson;
    private final Map<?, ?> ipCountries;
    private final Map<String, List<String>> uploads = new ConcurrentHashMap<>();
    private final List<ServerSocket> listeners = new ArrayList<>();
    private final List<Socket> held = new CopyOnWriteArrayList<>();
    private volatile boolean down;

    private ApiServer(String dataFile) throws IOException {
        String vps = null, config = null;
        Map<?, ?> table = Map.of();
        int closedPort = -1;
        try (JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(new File(dataFile))))) {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "vps": try (BufferedSource s = reader.nextSource()) { vps = s.readUtf8(); } break;
                    case "config": try (BufferedSource s = reader.nextSource()) { config = s.readUtf8(); } break;
                    case "ipCountries": table = (Map<?, ?>) reader.readJsonValue(); break;
                    case "closedPort": closedPort = reader.nextInt(); break;
                    default: reader.skipValue();
                }
            }
            reader.endObject();
        }
        vpsJson = vps;
        configJson = config;
        ipCountries = table;

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);

        // Every port named in the server list ("tcp:41194,udp:41195") gets a plain TCP listener, except closedPort.
        Set<Integer> ports = new TreeSet<>();
        // Ports listed as udp get only a TCP listener too. Accepted sockets are just held open
        // with no data exchanged, so a client can connect but no VPN handshake ever completes.
        Matcher m = Pattern.compile("(?:tcp|udp):(\\d+)").matcher(vps);
        while (m.find()) ports.add(Integer.parseInt(m.group(1)));
        ports.remove(closedPort);
        for (int port : ports) {
            ServerSocket ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(loopback, port));
            listeners.add(ss);
            Thread t = new Thread(() -> accept(ss), "standin-vpn-" + port);
            t.setDaemon(true);
            t.start();
        }
        http.start();
    }

    /** Starts the server from the data file; the HTTP side binds 127.0.0.1 on a free port. */
    public static ApiServer start(String dataFile) {
        try {
            return new ApiServer(dataFile);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in API server failed to start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String ipUrl() {
        return baseUrl() + "ip/json";
    }

    public String ipUrl2() {
        return baseUrl() + "ip2/json/";
    }

    /** Decoded bodies of the POSTs received on path (e.g. "api/vps/status"), oldest first. */
    public List<String> uploads(String path) {
        return new ArrayList<>(uploads.getOrDefault(strip(path), List.of()));
    }

    /** When down, every api/ call answers HTTP 503 (the IP lookups still answer). */
    public void setDown(boolean down) {
        this.down = down;
    }

    public void stop() {
        http.stop(0);
        for (ServerSocket ss : listeners) close(ss);
        for (Socket s : held) close(s);
    }

    private void accept(ServerSocket ss) {
        try {
            while (true) held.add(ss.accept());
        } catch (IOException closed) {
            // stop() closed the listener
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = strip(ex.getRequestURI().getPath());
            if (path.equals("ip/json") || path.equals("ip2/json")) {
                String ip = ex.getRemoteAddress().getAddress().getHostAddress();
                // The country comes only from the data file's ipCountries table, keyed by the
                // caller's address, and is empty when the address is not listed. The public lookup
                // services geolocate the address instead, and here a local caller always reports
                // its loopback address.
                Object country = ipCountries.get(ip);
                send(ex, 200, lookup(path.startsWith("ip2"), ip, country == null ? "" : country.toString()), false);
                return;
            }
            if (down) {
                ex.sendResponseHeaders(503, -1);
                return;
            }
            if ("POST".equals(ex.getRequestMethod())) {
                byte[] body = ex.getRequestBody().readAllBytes();
                uploads.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(new String(gunzip(body), StandardCharsets.UTF_8));
            }
            String data;
            switch (path) {
                case "api/vps": data = vpsJson; break;
                case "api/config": data = configJson; break;
                case "api/vps/status":
                case "api/ad/value": data = "null"; break;
                default: ex.sendResponseHeaders(404, -1); return;
            }
            send(ex, 200, "{\"status\":200,\"returnMsg\":\"ok\",\"responseData\":" + data + "}", true);
        }
    }

    private static void send(HttpExchange ex, int code, String json, boolean gzip) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        if (gzip) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(bos)) { out.write(bytes); }
            bytes = bos.toByteArray();
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** Every key ThirdIpModel (ipinfo style) or ThirdIpModel2 (ipapi style) requires; the rest is placeholder text. */
    private static String lookup(boolean second, String ip, String country) throws IOException {
        Buffer buf = new Buffer();
        try (JsonWriter w = JsonWriter.of(buf)) {
            w.beginObject();
            w.name("ip").value(ip).name("country").value(country).name("city").value("Localhost")
                    .name("region").value("Loopback").name("postal").value("00000").name("timezone").value("UTC")
                    .name("org").value("AS0 Stand-in");
            if (!second) {
                w.name("hostname").value("localhost").name("loc").value("0.0000,0.0000").name("readme").value("");
            } else {
                w.name("asn").value("AS0").name("continent_code").value("")
                        .name("country_area").value(0.0).name("country_calling_code").value("")
                        .name("country_capital").value("").name("country_code").value(country)
                        .name("country_code_iso3").value("").name("country_name").value(country)
                        .name("country_population").value(0).name("country_tld").value("")
                        .name("currency").value("").name("currency_name").value("").name("in_eu").value(false)
                        .name("languages").value("").name("latitude").value(0.0).name("longitude").value(0.0)
                        .name("network").value(ip).name("region_code").value("").name("utc_offset").value("+0000")
                        .name("version").value(ip.contains(":") ? "IPv6" : "IPv4");
            }
            w.endObject();
        }
        return buf.readUtf8();
    }

    /** DataInterceptor gzips non-empty bodies only. */
    private static byte[] gunzip(byte[] body) throws IOException {
        if (body.length < 2 || (body[0] & 0xff) != 0x1f || (body[1] & 0xff) != 0x8b) return body;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            return in.readAllBytes();
        }
    }

    private static String strip(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Manual runs: java standin.ApiServer [dataFile]; runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? args[0] : "stubs/data/api.json");
        System.out.println("baseUrl " + server.baseUrl());
        System.out.println("ipUrl   " + server.ipUrl());
        System.out.println("ipUrl2  " + server.ipUrl2());
        Thread.currentThread().join();
    }
}
