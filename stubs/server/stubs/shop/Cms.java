/*
 * Stand-in for the CMS ("appsoup") API that the app declares in functional/rest/interfaces/AppsoupApi.kt: part of the
 * stand-in shop server (ShopServer). Answers come from the "cms" part of data/seed.json, filtered by the query.
 */
package stubs.shop;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.shop.ShopServer.Reply;
import stubs.shop.ShopServer.Request;

final class Cms {
    private final ShopServer server;
    private final Map<String, Object> seed;
    final List<Map<String, Object>> reports = new ArrayList<>();

    Cms(ShopServer server, Map<String, Object> seed) {
        this.server = server;
        this.seed = seed;
    }

    void configure(String key, Object android) {
        Json.obj(seed.get("configuration")).put(key, map("android", android));
    }

    Reply answer(Request r) throws Exception {
        if (r.path.startsWith("/files/")) return file(r.path.substring("/files/".length()));
        if (!authorized(r)) {
            return Reply.json(401, status("error", "Invalid app-id or token", null));
        }
        String p = r.path.substring(1);
        if (r.method.equals("POST") && p.equals("leclerc/v1/report-bugs")) {
            reports.add(r.json());
            ShopServer.log("bug report: " + r.body);
            return Reply.json(200, status("success", "", null));
        }
        if (!r.method.equals("GET")) return Reply.json(405, status("error", "Method not allowed", null));
        switch (p) {
            case "product":
                return Reply.json(200, map("success", true, "data", byShop(items("offers"), r)));
            case "product/one": {
                Map<String, Object> offer = byId(items("offers"), r.q("id"));
                return Reply.json(offer == null ? 404 : 200, map("success", offer != null, "data", offer));
            }
            case "product/products-home":
                return Reply.json(200, offersHome(byShop(items("offers"), r)));
            case "leclerc/v1/coupons":
                return Reply.json(200, status("success", "", limit(byShop(items("coupons"), r), r)));
            case "leclerc/v1/coupon": {
                Map<String, Object> c = byId(items("coupons"), r.q("id"));
                return Reply.json(200, status("success", "", c == null ? List.of() : List.of(c)));
            }
            case "leclerc/v1/coupons-home":
                return Reply.json(200, map("data", couponsHome(byShop(items("coupons"), r))));
            case "leclerc/v1/banners":
                return Reply.json(200, status("success", "", where(items("banners"), "placement", r.q("placement"))));
            case "leclerc/v1/offer-banners":
                return Reply.json(200, map("data", byShop(items("offer_banners"), r)));
            case "leclerc/v1/novelty": {
                List<Map<String, Object>> n = byShop(items("novelty"), r);
                return Reply.json(200, map("data", map("data", n.isEmpty() ? null : n.get(0))));
            }
            case "leclerc/v1/newspapers":
                return Reply.json(200, status("success", "", anyOf(items("newspapers"), "types", r.q("mutation"))));
            case "leclerc/v1/shops":
                return Reply.json(200, status("success", "", items("shops")));
            case "leclerc/v1/news":
                return Reply.json(200, status("success", "", anyOf(items("news"), "_tags", r.q("tags"))));
            case "leclerc/v1/recipes":
                return Reply.json(200, status("success", "", items("recipes")));
            case "type-games":
                return Reply.json(200, map("success", true, "data", items("games")));
            case "configuration":
                return Reply.json(200, map("data", server.fill(seed.get("configuration"))));
            default:
                return Reply.json(404, status("error", "Not found", null));
        }
    }

    /** app-id must be the seed's, and token md5(md5(app-id) + "+" + yyyy-MM-dd) for a day around today (device clocks). */
    private boolean authorized(Request r) {
        String appId = r.headers.getFirst("app-id");
        String token = r.headers.getFirst("token");
        if (appId == null || token == null || !appId.equals(seed.get("app_id"))) return false;
        for (int d = -1; d <= 1; d++) {
            if (token.equals(ShopServer.md5(ShopServer.md5(appId) + "+" + LocalDate.now().plusDays(d)))) return true;
        }
        return false;
    }

    private Reply file(String name) throws Exception {
        Path dir = server.data.resolve("files");
        Path f = dir.resolve(name).normalize();
        if (!f.startsWith(dir) || !Files.isRegularFile(f)) return Reply.json(404, status("error", "Not found", null));
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        return Reply.file(Files.readAllBytes(f), type);
    }

    List<Map<String, Object>> coupons() {
        return items("coupons");
    }

    /** Copies of a seed list with the tokens filled, so filters see real dates. */
    private List<Map<String, Object>> items(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : Json.list(seed.get(key))) out.add(Json.obj(server.fill(o)));
        return out;
    }

    /** Items with a "_shops" list (CMS shop ids) belong to those shops only; without it, to every shop. */
    private static List<Map<String, Object>> byShop(List<Map<String, Object>> in, Request r) {
        String shop = r.q("shop_id");
        if (shop == null) return in;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : in) {
            Object shops = m.get("_shops");
            if (shops == null || Json.list(shops).stream().anyMatch(s -> String.valueOf(s).equals(shop))) out.add(m);
        }
        return out;
    }

    private static List<Map<String, Object>> limit(List<Map<String, Object>> in, Request r) {
        String limit = r.q("limit");
        return limit == null ? in : in.subList(0, Math.min(in.size(), Integer.parseInt(limit)));
    }

    private static Map<String, Object> byId(List<Map<String, Object>> in, String id) {
        for (Map<String, Object> m : in) if (String.valueOf(m.get("id")).equals(id)) return m;
        return null;
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> in, String key, String value) {
        if (value == null) return in;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : in) if (value.equals(m.get(key))) out.add(m);
        return out;
    }

    /** Items whose list under key shares a value with the comma-separated query value. */
    private static List<Map<String, Object>> anyOf(List<Map<String, Object>> in, String key, String csv) {
        if (csv == null) return in;
        List<String> wanted = Arrays.asList(csv.split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : in) {
            if (Json.list(m.get(key)).stream().anyMatch(t -> wanted.contains(String.valueOf(t)))) out.add(m);
        }
        return out;
    }

    /** The home tile: the shop's coupons valid today, in the short shape. */
    private static List<Object> couponsHome(List<Map<String, Object>> coupons) {
        String today = LocalDate.now().toString();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : coupons) {
            String from = String.valueOf(c.get("start_date")), to = String.valueOf(c.get("validity_date"));
            if (from.compareTo(today) > 0 || to.substring(0, Math.min(10, to.length())).compareTo(today) < 0) continue;
            out.add(map("id", c.get("id"), "name", c.get("name"), "coupon_value", c.get("budget_value"), "image", c.get("image"),
                    "price", c.get("price"), "coupon_limit_info", c.get("coupon_limit_info"),
                    "visible_date_range", c.get("visible_date_range"), "coupon_new_users", c.get("coupon_new_users"),
                    "coupon_prize", c.get("coupon_prize"), "coupon_dedicated", "dedykowany".equals(c.get("type"))));
        }
        return out;
    }

    /** The home tile: the shop's offers in the short shape (a bare JSON array). */
    private static List<Object> offersHome(List<Map<String, Object>> offers) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : offers) {
            out.add(map("id", o.get("id"), "image", o.get("image"), "name", o.get("title"), "offer_date_range", o.get("offer_date_range"),
                    "price", o.get("price"), "retail_price", o.get("retail_price"), "promo_price", o.get("promo_price"),
                    "standard_price", o.get("standard_price"), "from_date", o.get("from_date"), "to_date", o.get("to_date")));
        }
        return out;
    }

    private static Map<String, Object> status(String status, String message, Object data) {
        Map<String, Object> m = map("status", status, "status_human_message", message, "app_version", "");
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
