// Stand-in for the MessageExpert panel: the push/inbox/in-app server that the messaging SDK
// (pl.mivolix.messageexpertcore, domain/rest/RestApi.kt) talks to at PanelConnectionConfig.url.
// It serves the endpoints RestApi calls plus the callback URLs it hands out, over HTTPS on
// loopback, and computes every answer from per-subscriber state (tags, placeholders, inbox and
// in-app messages, delivery/click/delete marks). Plain JDK and the shop stand-in's JSON reader, so it
// also runs alone:
//   mvn -q test-compile && java -cp target/test-classes stubs.panel.PanelServer [--port 8443] [--seed stubs/server/panel-seed.json]
package stubs.panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import stubs.shop.Json;
import stubs.shop.ShopServer;

public final class PanelServer {

    /** A token older or newer than this (seconds) is refused, like a replayed one. */
    static final long TOKEN_WINDOW_SECONDS = 600;

    // ---------------------------------------------------------------- state

    public static final class Subscriber {
        public final String appId;
        public final String id;
        public volatile String regId;
        /** false after delete-device (push switched off), true again after the next register. */
        public volatile boolean deviceActive;
        public final Set<String> tags = ConcurrentHashMap.newKeySet();
        public final List<String> removedTags = new CopyOnWriteArrayList<>();
        public final Map<String, String> placeholders = new ConcurrentHashMap<>();
        public final Map<Long, InboxMessage> inbox = new ConcurrentHashMap<>();
        public final Map<Long, InAppMessage> inApp = new ConcurrentHashMap<>();
        public final Map<Long, Push> pushes = new ConcurrentHashMap<>();

        Subscriber(String appId, String id) {
            this.appId = appId;
            this.id = id;
        }
    }

    public static final class InboxMessage {
        public volatile long id;
        public final long sendDate = System.currentTimeMillis() / 1000;
        public final String title;
        public final String body;
        public String subtitle;
        public String deeplink;
        public String articleContent;
        public String articleButton;
        public String articleLink;
        public volatile boolean delivered;
        public volatile boolean clicked;
        public volatile boolean deleted;

        public InboxMessage(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public InboxMessage article(String content, String buttonLabel, String link) {
            articleContent = content;
            articleButton = buttonLabel;
            articleLink = link;
            return this;
        }

        InboxMessage copy() {
            InboxMessage m = new InboxMessage(title, body);
            m.subtitle = subtitle;
            m.deeplink = deeplink;
            return m.article(articleContent, articleButton, articleLink);
        }
    }

    public static final class InAppMessage {
        public volatile long id;
        public final String title;
        public final String message;
        public final List<String[]> actions = new ArrayList<>();
        public volatile boolean shown;
        /** Index of the tapped action, or -1. */
        public volatile int clickedAction = -1;

        public InAppMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public InAppMessage action(String text, String url) {
            actions.add(new String[] {text, url});
            return this;
        }

        InAppMessage copy() {
            InAppMessage m = new InAppMessage(title, message);
            m.actions.addAll(actions);
            return m;
        }
    }

    /** A push the panel sent through the push provider; clicked once its callback URL is posted. */
    public static final class Push {
        public final long id;
        public volatile boolean clicked;

        Push(long id) {
            this.id = id;
        }
    }

    private final Map<String, String> appSecrets = new ConcurrentHashMap<>();
    private final Map<String, Subscriber> subscribers = new ConcurrentHashMap<>();
    private final List<InboxMessage> seedInbox = new CopyOnWriteArrayList<>();
    private final List<InAppMessage> seedInApp = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);

    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "panel-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final char[] PASSWORD = "panel-stand-in".toCharArray();
    /** Made once a process (keytool takes a while); every server of the run shares it. */
    private static KeyStore keyStore;

    private PanelServer(int port) throws Exception {
        synchronized (PanelServer.class) {
            if (keyStore == null) keyStore = selfSignedKeyStore(PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, new SecureRandom());
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port (0 picks a free one). */
    public static PanelServer start(int port) throws Exception {
        return new PanelServer(port);
    }

    public PanelServer addApp(String appId, String secret) {
        appSecrets.put(appId, secret);
        return this;
    }

    /** The base URL to put in PanelConnectionConfig; it ends with "/" as RestApi needs. */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A client context that trusts this server's certificate (and only it). */
    public SSLContext clientContext() throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("panel", keyStore.getCertificate("panel"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        return ssl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Subscriber subscriber(String appId, String id) {
        return subscribers.get(appId + "/" + id);
    }

    public InboxMessage addInbox(Subscriber s, InboxMessage m) {
        m.id = ids.incrementAndGet();
        s.inbox.put(m.id, m);
        return m;
    }

    public InAppMessage addInApp(Subscriber s, InAppMessage m) {
        m.id = ids.incrementAndGet();
        s.inApp.put(m.id, m);
        return m;
    }

    /**
     * Records a push to the subscriber and returns the "pushData" value the push provider would
     * deliver: the notification JSON, carrying a click-callback URL back to this server.
     */
    public String sendPush(Subscriber s, String title, String body, String deeplink) {
        Push p = new Push(ids.incrementAndGet());
        s.pushes.put(p.id, p);
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("title", title);
        n.put("body", body);
        n.put("sound", "default");
        n.put("deeplink", deeplink);
        n.put("callback", callbackUrl("push-click", s, p.id));
        return Json.write(n);
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Reply extends Exception {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            String appId = checkCredentials(ex);
            body = route(ex, appId);
        } catch (Reply r) {
            code = r.code;
            body = error(r.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            body = error("bad request: " + e);
        }
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("error", message);
        return m;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        return m;
    }

    /** The SDK sends app-id plus token = base64("<unix seconds>.<md5 hex of seconds + secret>"). */
    private String checkCredentials(HttpExchange ex) throws Reply {
        String appId = ex.getRequestHeaders().getFirst("app-id");
        String secret = appId == null ? null : appSecrets.get(appId);
        if (secret == null) throw new Reply(401, "unknown app-id");
        String token = ex.getRequestHeaders().getFirst("token");
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(token == null ? "" : token), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Reply(401, "malformed token");
        }
        int dot = decoded.indexOf('.');
        if (dot < 1) throw new Reply(401, "malformed token");
        String seconds = decoded.substring(0, dot);
        long age;
        try {
            age = Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(seconds));
        } catch (NumberFormatException e) {
            throw new Reply(401, "malformed token");
        }
        if (age > TOKEN_WINDOW_SECONDS) throw new Reply(401, "token expired");
        if (!ShopServer.md5(seconds + secret).equals(decoded.substring(dot + 1))) throw new Reply(401, "bad token");
        return appId;
    }

    @SuppressWarnings("unchecked")
    private Object route(HttpExchange ex, String appId) throws IOException, Reply {
        String method = ex.getRequestMethod();
        String[] path = ex.getRequestURI().getPath().replaceAll("^/+", "").split("/");
        Map<String, String> query = ShopServer.parseQuery(ex.getRequestURI().getRawQuery());
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> json = raw.isBlank() ? Map.of() : (Map<String, Object>) Json.parse(raw);
        String route = method + " " + String.join("/", path);

        if (route.equals("POST V2/subscribers")) return register(appId, json);
        if (route.equals("POST V2/subscribers/delete-device")) {
            Subscriber s = byRegId(appId, str(json, "reg_id"));
            s.deviceActive = false;
            return ok();
        }
        if (route.equals("POST V2/subscribers/add-tags")) return addTags(known(appId, str(json, "subscriber_id")), json);
        if (route.equals("POST V2/subscribers/set-shortcodes")) {
            Subscriber s = known(appId, str(json, "subscriber_id"));
            Map<String, Object> codes = (Map<String, Object>) Json.parse(str(json, "shortcodes"));
            Map<String, String> next = new LinkedHashMap<>();
            for (Object o : (List<Object>) codes.get("shortcodes")) {
                Map<String, Object> c = (Map<String, Object>) o;
                next.put(String.valueOf(c.get("shortcode")), String.valueOf(c.get("value")));
            }
            // The SDK always sends its whole set, so the set replaces what was stored.
            s.placeholders.keySet().retainAll(next.keySet());
            s.placeholders.putAll(next);
            return ok();
        }
        if (route.equals("POST V3/subscribers/messages-history")) {
            Subscriber s = known(appId, query.get("subscriber_id"));
            List<Object> list = new ArrayList<>();
            s.inbox.values().stream().filter(m -> !m.deleted)
                    .sorted((a, b) -> Long.compare(b.id, a.id))
                    .forEach(m -> list.add(inboxJson(s, m)));
            Map<String, Object> reply = ok();
            reply.put("messages", list);
            return reply;
        }
        if (method.equals("GET") && path.length == 4 && path[0].equals("V3") && path[1].equals("message")
                && path[3].equals("article")) {
            InboxMessage m = message(known(appId, query.get("subscriber_id")), path[2]);
            if (m.articleContent == null) throw new Reply(404, "message has no article");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("title", m.title);
            a.put("article_content", m.articleContent);
            a.put("button_label", m.articleButton);
            a.put("link_address", m.articleLink);
            a.put("send_date", m.sendDate);
            Map<String, Object> reply = ok();
            reply.put("data", a);
            return reply;
        }
        if (route.equals("POST V2/subscribers/message-delete")) {
            message(known(appId, query.get("subscriber_id")), query.get("message_id")).deleted = true;
            return ok();
        }
        if (route.equals("POST V2/subscribers/message-delivered")) {
            message(known(appId, query.get("subscriber_id")), query.get("message_id")).delivered = true;
            return ok();
        }
        if (method.equals("POST") && path.length == 5 && path[0].equals("V2") && path[1].equals("message")
                && path[2].equals("click-inbox")) {
            message(known(appId, query.get("subscriber_id")), path[3]).clicked = true;
            return ok();
        }
        if (route.equals("POST V3/app-messages")) return inAppMessage(byRegId(appId, query.get("reg_id")));
        if (method.equals("POST") && path.length >= 4 && path[0].equals("callback")) return callback(appId, path);
        throw new Reply(404, "no such endpoint: " + route);
    }

    private Object register(String appId, Map<String, Object> json) throws Reply {
        String id = str(json, "key");
        String regId = str(json, "reg_id");
        Subscriber s = subscribers.computeIfAbsent(appId + "/" + id, k -> {
            Subscriber n = new Subscriber(appId, id);
            for (InboxMessage m : seedInbox) addInbox(n, m.copy());
            for (InAppMessage m : seedInApp) addInApp(n, m.copy());
            return n;
        });
        s.regId = regId;
        s.deviceActive = true;
        Object tags = json.get("tags");
        if (tags instanceof List) for (Object t : (List<?>) tags) s.tags.add(String.valueOf(t));
        Map<String, Object> reply = ok();
        reply.put("subscriber_id", id);
        return reply;
    }

    /** A removal is a wildcard such as "Shop_FavouriteShop_*"; removals apply before additions. */
    private Object addTags(Subscriber s, Map<String, Object> json) {
        Object toDelete = json.get("tags_to_delete");
        if (toDelete instanceof List) {
            for (Object w : (List<?>) toDelete) {
                String prefix = String.valueOf(w).replaceAll("\\*$", "");
                for (String tag : new ArrayList<>(s.tags)) {
                    if (tag.startsWith(prefix) && s.tags.remove(tag)) s.removedTags.add(tag);
                }
            }
        }
        for (Object t : (List<?>) json.get("tags")) s.tags.add(String.valueOf(t));
        Map<String, Object> reply = ok();
        reply.put("tags", new ArrayList<>(s.tags));
        return reply;
    }

    /** The oldest message the device has not shown yet; none once all were shown. */
    private Object inAppMessage(Subscriber s) {
        Map<String, Object> reply = ok();
        InAppMessage m = s.inApp.values().stream().filter(x -> !x.shown)
                .min((a, b) -> Long.compare(a.id, b.id)).orElse(null);
        if (m == null) {
            reply.put("message", null);
            return reply;
        }
        List<Object> actions = new ArrayList<>();
        for (int i = 0; i < m.actions.size(); i++) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("text", m.actions.get(i)[0]);
            a.put("url", m.actions.get(i)[1]);
            a.put("me_action", i);
            a.put("callback", callbackUrl("in-app-action", s, m.id) + "/" + i);
            actions.add(a);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", m.title);
        data.put("message", m.message);
        data.put("action", actions);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("message_id", m.id);
        msg.put("title", m.title);
        msg.put("data", data);
        msg.put("event_show", callbackUrl("in-app-show", s, m.id));
        msg.put("event_close", callbackUrl("in-app-close", s, m.id));
        reply.put("message", msg);
        return reply;
    }

    private Object callback(String appId, String[] path) throws Reply {
        Subscriber s = known(appId, path[2]);
        long id = Long.parseLong(path[3]);
        switch (path[1]) {
            case "push-click": {
                Push p = s.pushes.get(id);
                if (p == null) throw new Reply(404, "no such push");
                p.clicked = true;
                break;
            }
            case "inbox-click":
                message(s, path[3]).clicked = true;
                break;
            case "in-app-show":
            case "in-app-close":
            case "in-app-action": {
                InAppMessage m = s.inApp.get(id);
                if (m == null) throw new Reply(404, "no such in-app message");
                if (path[1].equals("in-app-show")) m.shown = true;
                else if (path[1].equals("in-app-action")) m.clickedAction = Integer.parseInt(path[4]);
                break;
            }
            default:
                throw new Reply(404, "no such callback");
        }
        return ok();
    }

    private Map<String, Object> inboxJson(Subscriber s, InboxMessage m) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", m.title);
        d.put("message", m.body);
        d.put("subtitle", m.subtitle);
        d.put("deeplink", m.deeplink);
        d.put("callback", callbackUrl("inbox-click", s, m.id));
        d.put("has_article", m.articleContent != null);
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("message_id", m.id);
        j.put("send_date", m.sendDate);
        j.put("only_inbox", false);
        j.put("data", d);
        return j;
    }

    private String callbackUrl(String kind, Subscriber s, long id) {
        return url() + "callback/" + kind + "/" + s.id + "/" + id;
    }

    private Subscriber known(String appId, String id) throws Reply {
        Subscriber s = id == null ? null : subscriber(appId, id);
        if (s == null) throw new Reply(404, "unknown subscriber");
        return s;
    }

    private Subscriber byRegId(String appId, String regId) throws Reply {
        for (Subscriber s : subscribers.values()) {
            if (s.appId.equals(appId) && s.regId != null && s.regId.equals(regId)) return s;
        }
        throw new Reply(404, "unknown reg_id");
    }

    private static InboxMessage message(Subscriber s, String id) throws Reply {
        InboxMessage m = id == null ? null : s.inbox.get(Long.parseLong(id));
        if (m == null || m.deleted) throw new Reply(404, "no such message");
        return m;
    }

    private static String str(Map<String, Object> json, String key) throws Reply {
        Object v = json.get(key);
        if (!(v instanceof String) || ((String) v).isEmpty()) throw new Reply(400, key + " missing");
        return (String) v;
    }

    /** A fresh key pair for 127.0.0.1/localhost, made by the JDK's keytool, so no key is shipped. */
    private static KeyStore selfSignedKeyStore(char[] password) throws Exception {
        Path dir = Files.createTempDirectory("panel-stand-in");
        File file = dir.resolve("panel.p12").toFile();
        try {
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "panel", "-keyalg", "EC",
                    "-groupname", "secp256r1", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                    "-validity", "30", "-storetype", "PKCS12", "-keystore", file.getPath(),
                    "-storepass", new String(password), "-keypass", new String(password))
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                ks.load(in, password);
            }
            return ks;
        } finally {
            file.delete();
            dir.toFile().delete();
        }
    }

    // ---------------------------------------------------------------- seed file and main

    /**
     * Reads {"apps":[{"app_id","secret"}], "inbox":[{"title","message","subtitle","deeplink",
     * "article":{"content","button_label","link"}}], "in_app":[{"title","message",
     * "actions":[{"text","url"}]}]}.
     */
    @SuppressWarnings("unchecked")
    public PanelServer seed(Path file) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(Files.readString(file));
        for (Object o : (List<Object>) seed.getOrDefault("apps", List.of())) {
            Map<String, Object> a = (Map<String, Object>) o;
            addApp((String) a.get("app_id"), (String) a.get("secret"));
        }
        for (Object o : (List<Object>) seed.getOrDefault("inbox", List.of())) {
            Map<String, Object> j = (Map<String, Object>) o;
            InboxMessage m = new InboxMessage((String) j.get("title"), (String) j.get("message"));
            m.subtitle = (String) j.get("subtitle");
            m.deeplink = (String) j.get("deeplink");
            Map<String, Object> a = (Map<String, Object>) j.get("article");
            if (a != null) m.article((String) a.get("content"), (String) a.get("button_label"), (String) a.get("link"));
            seedInbox.add(m);
        }
        for (Object o : (List<Object>) seed.getOrDefault("in_app", List.of())) {
            Map<String, Object> j = (Map<String, Object>) o;
            InAppMessage m = new InAppMessage((String) j.get("title"), (String) j.get("message"));
            for (Object x : (List<Object>) j.getOrDefault("actions", List.of())) {
                Map<String, Object> a = (Map<String, Object>) x;
                m.action((String) a.get("text"), (String) a.get("url"));
            }
            seedInApp.add(m);
        }
        return this;
    }

    public static void main(String[] args) throws Exception {
        int port = 8443;
        Path seed = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--seed")) seed = Path.of(args[i + 1]);
        }
        PanelServer server = start(port);
        if (seed != null) server.seed(seed);
        if (server.appSecrets.isEmpty()) server.addApp("cyvenix-app", "panel-secret");
        System.out.println("MessageExpert panel stand-in on " + server.url() + " apps " + server.appSecrets.keySet());
    }
}
