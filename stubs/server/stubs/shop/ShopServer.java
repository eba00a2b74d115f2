/*
 * Stand-in for the app's two back ends, which are not reachable here, on loopback (127.0.0.1) only:
 *  - the CMS ("appsoup", AppsoupApi on BuildConfig.CMS_SERVER.host): plain HTTP, as the app's CMS client trusts only the
 *    platform's certificate authorities; it checks the app-id/token headers that AppsoupInterceptor builds;
 *  - the loyalty server (LoyaltyApi on BuildConfig.FORCOM_SERVER.host): HTTPS with the self-signed certificate in
 *    data/loyalty.p12, whose PEM copy the app pins (src/main/res/raw/loyalty_server.pem, OkHttpSslContext).
 * Every answer is computed from the request and the server's state over data/seed.json; files under data/files are
 * served at {cms}files/... Where a real SMS gateway or mail server would deliver a code or a link, this logs it.
 *
 * Settings (system property, else environment variable):
 *   stub.cms.port / STUB_CMS_PORT           CMS port, 0 (default) = any free port
 *   stub.loyalty.port / STUB_LOYALTY_PORT   loyalty port, 0 (default) = any free port
 *   stub.session.ttl / STUB_SESSION_TTL     loyalty session lifetime in seconds (default 1800)
 *   stub.data / STUB_DATA                   data folder (default stubs/server/data)
 * Admin calls (either port): POST /stub/expire-sessions, POST /stub/fail-next?path=<part>&status=<code>.
 *
 * Alone: mvn -q test-compile && java -cp target/test-classes stubs.shop.ShopServer
 * It prints the two base URLs and the system properties that point the app at them.
 */
package stubs.shop;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class ShopServer {
    static final String KEYSTORE = "loyalty.p12";
    static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final Pattern DATE_TOKEN = Pattern.compile("\\{date([+-]\\d+)(?::([^}]+))?}");

    final Path data;
    final long sessionTtlMs;
    private final HttpServer cmsServer;
    private final HttpsServer loyaltyServer;
    private final ExecutorService pool;
    final Cms cms;
    final Loyalty loyalty;
    /** The loyalty side's TLS settings; an HttpsServer keeps its configurator for good, so this holder swaps them. */
    private final SwappableTls loyaltyTls;
    private String failPath;
    private int failStatus;
    private int downStatus;

    /** sslContext null = the shipped key store (data/loyalty.p12). */
    public ShopServer(Path data, int cmsPort, int loyaltyPort, long sessionTtlSeconds, SSLContext sslContext) throws IOException {
        this.data = data;
        this.sessionTtlMs = sessionTtlSeconds * 1000;
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-stub");
            t.setDaemon(true);
            return t;
        });
        // Bound first, so the seed's {cms} and {loyalty} links know the ports.
        InetAddress loopback = InetAddress.getLoopbackAddress();
        cmsServer = HttpServer.create(new InetSocketAddress(loopback, cmsPort), 0);
        loyaltyServer = HttpsServer.create(new InetSocketAddress(loopback, loyaltyPort), 0);
        loyaltyTls = new SwappableTls(sslContext != null ? sslContext : shippedSslContext(data));
        loyaltyServer.setHttpsConfigurator(new HttpsConfigurator(new SSLContext(loyaltyTls, null, "TLS") { }));
        Map<String, Object> seed = Json.obj(Json.parse(new String(Files.readAllBytes(data.resolve("seed.json")), StandardCharsets.UTF_8)));
        cms = new Cms(this, Json.obj(seed.get("cms")));
        loyalty = new Loyalty(this, Json.obj(seed.get("loyalty")));
        cmsServer.createContext("/", ex -> handle(ex, cms::answer));
        cmsServer.setExecutor(pool);
        loyaltyServer.createContext("/", ex -> handle(ex, loyalty::answer));
        loyaltyServer.setExecutor(pool);
        cmsServer.start();
        loyaltyServer.start();
        log("CMS on " + cmsUrl() + ", loyalty on " + loyaltyUrl());
    }

    /** Starts with the settings named at the top of this file. */
    public static ShopServer start() throws IOException {
        return new ShopServer(Paths.get(setting("stub.data", "STUB_DATA", "stubs/server/data")),
                Integer.parseInt(setting("stub.cms.port", "STUB_CMS_PORT", "0")),
                Integer.parseInt(setting("stub.loyalty.port", "STUB_LOYALTY_PORT", "0")),
                Long.parseLong(setting("stub.session.ttl", "STUB_SESSION_TTL", "1800")), null);
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = start();
        System.out.println("CMS:     " + s.cmsUrl());
        System.out.println("Loyalty: " + s.loyaltyUrl());
        System.out.println("App settings: -Dcyvenix.cms.host=" + s.cmsUrl() + " -Dcyvenix.loyalty.host=" + s.loyaltyUrl());
        Thread.currentThread().join();
    }

    static String setting(String property, String env, String fallback) {
        String v = System.getProperty(property);
        if (v == null) v = System.getenv(env);
        return v == null || v.isEmpty() ? fallback : v;
    }

    private static SSLContext shippedSslContext(Path data) throws IOException {
        try (InputStream in = Files.newInputStream(data.resolve(KEYSTORE))) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEYSTORE_PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot load " + KEYSTORE, e);
        }
    }

    public String cmsUrl() {
        return "http://127.0.0.1:" + cmsServer.getAddress().getPort() + "/";
    }

    public String loyaltyUrl() {
        return "https://127.0.0.1:" + loyaltyServer.getAddress().getPort() + "/";
    }

    public void stop() {
        cmsServer.stop(0);
        loyaltyServer.stop(0);
        pool.shutdownNow();
    }

    /** Every open loyalty session answers 401 "SessionExpired" from now on. */
    public synchronized void expireSessions() {
        loyalty.expireSessions();
    }

    /** The next request whose path contains pathPart gets this status (an injected server fault). */
    public synchronized void failNext(String pathPart, int status) {
        failPath = pathPart;
        failStatus = status;
    }

    /** New loyalty connections get these TLS settings (e.g. a certificate that ends soon); null = the ones it started with. */
    public void serveLoyaltyTls(SSLContext sslContext) {
        loyaltyTls.current = sslContext != null ? sslContext : loyaltyTls.initial;
    }

    /** The last text "sent" to this phone number, or null. */
    public synchronized String lastSms(String phone) {
        return loyalty.sms.get(phone);
    }

    /** The last e-mail "sent" to this address, or null. */
    public synchronized String lastMail(String email) {
        return loyalty.mails.get(email);
    }

    /** From now on every request but the admin calls gets this status, as from a server that is down; 0 brings it back. */
    public synchronized void setDown(int status) {
        downStatus = status;
    }

    /** Sets one entry of the CMS configuration to this Android value, as an editor would in the CMS. */
    public synchronized void setConfiguration(String key, Object android) {
        cms.configure(key, android);
    }

    /** The bug reports the CMS received. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(cms.reports);
    }

    /** Passes every call to the current context. */
    private static final class SwappableTls extends SSLContextSpi {
        final SSLContext initial;
        volatile SSLContext current;

        SwappableTls(SSLContext initial) {
            this.initial = initial;
            current = initial;
        }

        @Override protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) { }
        @Override protected SSLSocketFactory engineGetSocketFactory() { return current.getSocketFactory(); }
        @Override protected SSLServerSocketFactory engineGetServerSocketFactory() { return current.getServerSocketFactory(); }
        @Override protected SSLEngine engineCreateSSLEngine() { return current.createSSLEngine(); }
        @Override protected SSLEngine engineCreateSSLEngine(String host, int port) { return current.createSSLEngine(host, port); }
        @Override protected SSLSessionContext engineGetServerSessionContext() { return current.getServerSessionContext(); }
        @Override protected SSLSessionContext engineGetClientSessionContext() { return current.getClientSessionContext(); }
        @Override protected SSLParameters engineGetDefaultSSLParameters() { return current.getDefaultSSLParameters(); }
        @Override protected SSLParameters engineGetSupportedSSLParameters() { return current.getSupportedSSLParameters(); }
    }

    static void log(String msg) {
        System.out.println("[shop-stub] " + msg);
    }

    // ------------------------------------------------------------------------------------------ requests and answers

    interface Api {
        Reply answer(Request r) throws Exception;
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final String body;

        Request(String method, String path, Map<String, String> query, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        Map<String, Object> json() {
            Object o = body.isEmpty() ? null : Json.parse(body);
            return o instanceof Map ? Json.obj(o) : new LinkedHashMap<>();
        }

        /** Form fields (application/x-www-form-urlencoded). */
        Map<String, String> form() {
            return parseQuery(body);
        }

        String q(String name) {
            return query.get(name);
        }
    }

    static final class Reply {
        final int status;
        final Object json;
        final byte[] bytes;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, Object json, byte[] bytes, String type) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
            this.type = type;
        }

        static Reply json(int status, Object json) {
            return new Reply(status, json, null, "application/json; charset=utf-8");
        }

        static Reply empty(int status) {
            return new Reply(status, null, null, null);
        }

        static Reply file(byte[] bytes, String type) {
            return new Reply(200, null, bytes, type);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private void handle(HttpExchange ex, Api api) throws IOException {
        Reply reply;
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), raw);
            synchronized (this) {
                reply = admin(r);
                if (reply == null && downStatus != 0) reply = fault(downStatus);
                if (reply == null && failPath != null && r.path.contains(failPath)) {
                    reply = fault(failStatus);
                    failPath = null;
                }
                if (reply == null) reply = api.answer(r);
            }
            log(r.method + " " + ex.getRequestURI() + " -> " + reply.status);
        } catch (Exception e) {
            log("fault: " + e);
            reply = fault(500);
        }
        byte[] out = reply.bytes != null ? reply.bytes
                : reply.json != null ? Json.write(reply.json).getBytes(StandardCharsets.UTF_8) : new byte[0];
        if (reply.type != null && out.length > 0) ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean noBody = out.length == 0 || reply.status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, noBody ? -1 : out.length);
        if (!noBody) ex.getResponseBody().write(out);
        ex.close();
    }

    private Reply admin(Request r) {
        if (!r.path.startsWith("/stub/")) return null;
        if (r.path.equals("/stub/expire-sessions")) {
            loyalty.expireSessions();
        } else if (r.path.equals("/stub/fail-next")) {
            failPath = r.q("path");
            failStatus = Integer.parseInt(r.query.getOrDefault("status", "500"));
        } else {
            return Reply.empty(404);
        }
        return Reply.empty(204);
    }

    /** The error body both servers give for an internal fault, in the loyalty server's error shape. */
    static Reply fault(int status) {
        return Loyalty.error(status, "InternalServerError", "Internal server error");
    }

    public static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ------------------------------------------------------------------------------------------ seed tokens

    /**
     * Seed strings may hold {cms}, {loyalty} (this server's base URLs) and {date+N} or {date-N:pattern} (today plus N
     * days, yyyy-MM-dd unless a pattern is given), so dates stay current and links point here.
     */
    Object fill(Object v) {
        if (v instanceof String) return fill((String) v);
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            Json.obj(v).forEach((k, x) -> m.put(k, fill(x)));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : Json.list(v)) l.add(fill(x));
            return l;
        }
        return v;
    }

    String fill(String s) {
        if (s.indexOf('{') < 0) return s;
        s = s.replace("{cms}", cmsUrl()).replace("{loyalty}", loyaltyUrl());
        Matcher m = DATE_TOKEN.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            LocalDate d = LocalDate.now().plusDays(Long.parseLong(m.group(1).replace("+", "")));
            String pattern = m.group(2) != null ? m.group(2) : "yyyy-MM-dd";
            m.appendReplacement(b, Matcher.quoteReplacement(d.format(DateTimeFormatter.ofPattern(pattern))));
        }
        m.appendTail(b);
        return b.toString();
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
