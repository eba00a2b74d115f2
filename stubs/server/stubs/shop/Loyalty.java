/*
 * Stand-in for the loyalty server API that the app declares in functional/rest/interfaces/LoyaltyApi.kt: part of the
 * stand-in shop server (ShopServer). It keeps customers (seeded from the "loyalty" part of data/seed.json, and those
 * registered through the SMS code it issues), card numbers, login sessions, ETags, password changes, reminders and
 * resets, blocked cards, coupon activations and counters, and receipts. SMS texts and e-mails are logged, not sent.
 * Errors have the shape AuthBaseResponse / ValidationResponse read: HttpCode, MessageCode, Message, ValidationErrorCodes.
 */
package stubs.shop;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.shop.ShopServer.Reply;
import stubs.shop.ShopServer.Request;

final class Loyalty {
    private static final String P = "/loyalty/v1/";
    private static final long SMS_CODE_TTL_MS = 10 * 60_000L;
    private static final int MAX_LOGIN_FAILURES = 5;
    private static final long LOCK_MS = 15 * 60_000L;
    private static final int MAX_REMINDERS = 3;
    private static final Pattern PHONE = Pattern.compile("48\\d{9}");
    private static final Pattern STRONG_PASSWORD =
            Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[^A-Za-z\\d]).{8,}$");
    private static final List<String> EDITABLE = List.of("PhoneNumber", "FirstName", "Email", "EmailCommunicationConsent",
            "SmsCommunicationConsent", "AlcoholMarketingConsent");
    private static final List<String> REASONS = List.of("StolenCard", "OutdatedCard", "LostCard", "UnreadableCard", "OtherReason");

    private final ShopServer server;
    private final List<Map<String, Object>> customers = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, String> resetHashes = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> mails = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextCard;

    private static final class Session {
        final String guid;
        long expiresAt;

        Session(String guid, long expiresAt) {
            this.guid = guid;
            this.expiresAt = expiresAt;
        }
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    Loyalty(ShopServer server, Map<String, Object> seed) {
        this.server = server;
        nextCard = ((Number) seed.getOrDefault("next_card_number", 290000000100L)).longValue();
        for (Object c : Json.list(seed.get("customers"))) {
            Map<String, Object> customer = Json.obj(server.fill(c));
            customer.putIfAbsent("_version", 1L);
            if (!customer.containsKey("_counters")) customer.put("_counters", freshCounters());
            if (customer.get("_receipts") instanceof Number) customer.put("_receipts", history(num(customer.get("_receipts"))));
            customers.add(customer);
        }
    }

    void expireSessions() {
        sessions.values().forEach(s -> s.expiresAt = 0);
    }

    Reply answer(Request r) {
        if (!r.path.startsWith(P)) return error(404, "NotFound", "Not found");
        String p = r.path.substring(P.length());
        String m = r.method;
        if (m.equals("POST") && p.equals("customers/authorization/sms")) return sendSmsCode(r);
        if (m.equals("POST") && p.equals("card-number-queries")) return cardNumberQuery(r);
        if (m.equals("POST") && p.equals("customers")) return register(r, true);
        if (m.equals("PUT") && p.equals("customers")) return register(r, false);
        if (m.equals("POST") && p.equals("customers/activate")) return activate(r);
        if (m.equals("POST") && p.equals("login")) return login(r);
        if (m.equals("POST") && p.equals("customers/retrieve-password")) return remindPassword(r);
        if (m.equals("POST") && p.equals("customers/password")) return resetPassword(r);

        // Everything below needs a live session in the Authorization header.
        Object auth = session(r);
        if (auth instanceof Reply) return (Reply) auth;
        Map<String, Object> c = Json.obj(auth);
        Matcher x;
        if (m.equals("POST") && p.equals("logout")) {
            sessions.remove(r.headers.getFirst("Authorization"));
            return Reply.json(200, Cms.map());
        }
        if (p.equals("customers/current")) {
            switch (m) {
                case "GET": return Reply.json(200, c).header("ETag", etag(c));
                case "PATCH": return changeData(r, c);
                case "DELETE": return removeAccount(r, c);
                default: return error(405, "MethodNotAllowed", "Method not allowed");
            }
        }
        if (m.equals("POST") && (x = match("customers/current/loyalty-cards/([^/]+)/block", p)) != null) return blockCard(r, c, x.group(1));
        if (m.equals("POST") && p.equals("customers/current/password")) return changePassword(r, c);
        if (m.equals("POST") && (x = match("promotions/offers/offer-counters/([^/]+)/activate", p)) != null) return activateOffer(c, x.group(1));
        if (m.equals("GET") && p.equals("customers/current/counters-values")) return Reply.json(200, Cms.map("Counters", c.get("_counters")));
        if (m.equals("GET") && p.equals("customers/current/receipts")) return receipts(r, c);
        if (m.equals("GET") && (x = match("customers/current/receipts/([^/]+)", p)) != null) return receipt(c, x.group(1));
        if (m.equals("PUT") && (x = match("customers/current/segments/([^/]+)", p)) != null) {
            Json.list(c.computeIfAbsent("_segments", k -> new ArrayList<>())).add(x.group(1));
            return Reply.empty(204);
        }
        return error(404, "NotFound", "Not found");
    }

    // ------------------------------------------------------------------------------------------ registration

    private Reply sendSmsCode(Request r) {
        String phone = str(r.json().get("PhoneNumber"));
        if (phone == null || !PHONE.matcher(phone).matches()) return error(400, "InvalidPhoneNumber", "Invalid phone number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + SMS_CODE_TTL_MS));
        text(phone, "Your verification code: " + code);
        return Reply.empty(204);
    }

    private boolean codeMatches(String phone, String code) {
        SmsCode s = phone == null ? null : smsCodes.get(phone);
        return s != null && code != null && s.code.equals(code) && s.expiresAt > System.currentTimeMillis();
    }

    /** A customer known by this phone (with or without an app account) answers with the card; else 404. */
    private Reply cardNumberQuery(Request r) {
        Map<String, Object> q = Json.obj(r.json().getOrDefault("QueryParameters", Cms.map()));
        String phone = str(q.get("PhoneNumber"));
        if (!codeMatches(phone, str(q.get("SmsCode")))) return error(401, "WrongVerificationCode", "Wrong or expired SMS code");
        Map<String, Object> c = find("PhoneNumber", phone);
        if (c == null) return error(404, "CustomerWithGivenPhoneNumberNotFound", "No customer with this phone number");
        return Reply.json(200, Cms.map("CardNumber", card(c).get("CardNumber")));
    }

    /** POST: a new customer gets a new card; PUT: a customer known by a card (no app account yet) gets the account. */
    private Reply register(Request r, boolean newCustomer) {
        Map<String, Object> b = r.json();
        String phone = str(b.get("PhoneNumber"));
        List<Object> invalid = new ArrayList<>();
        if (phone == null || !PHONE.matcher(phone).matches()) invalid.add(invalid("PhoneNumber", "InvalidFormat", phone));
        if (str(b.get("FirstName")) == null || str(b.get("FirstName")).length() < 2) invalid.add(invalid("FirstName", "TooShort", str(b.get("FirstName"))));
        if (str(b.get("Email")) != null && !str(b.get("Email")).contains("@")) invalid.add(invalid("Email", "InvalidFormat", str(b.get("Email"))));
        if (!strong(str(b.get("Password")))) invalid.add(invalid("Password", "PasswordTooWeak", null));
        if (!invalid.isEmpty()) return validation(invalid);
        if (str(b.get("VerificationCode")) == null) return error(400, "MissingSmsCode", "SMS code is missing");
        if (!codeMatches(phone, str(b.get("VerificationCode")))) return error(400, "WrongVerificationCodeOrExpired", "Wrong or expired SMS code");
        Map<String, Object> c = find("PhoneNumber", phone);
        if (c != null && c.get("_password") != null) return error(409, "PhoneNumberAlreadyRegistered", "This phone number is already registered");
        Map<String, Object> sameEmail = find("Email", str(b.get("Email")));
        if (sameEmail != null && sameEmail != c) return error(409, "EmailAddressAlreadyInUse", "This e-mail address is already in use");
        if (newCustomer) {
            if (c != null) return error(409, "UserAlreadyExists", "A customer with this phone number already exists");
            c = Cms.map("Guid", UUID.randomUUID().toString(), "LastName", null, "PhoneNumber", phone,
                    "LoyaltyCard", Cms.map("CardNumber", ean13(nextCard++), "Status", "Active", "Wallets", new ArrayList<>()),
                    "_version", 1L, "_counters", freshCounters(), "_receipts", new ArrayList<>());
            customers.add(c);
        } else {
            if (c == null) return error(404, "CustomerWithGivenPhoneNumberNotFound", "No customer with this phone number");
            if ("Disabled".equals(c.get("Status"))) return error(403, "CustomerCardDisabled", "The customer's card is disabled");
            String cardStatus = str(card(c).get("Status"));
            if ("Lost".equals(cardStatus) || "Disabled".equals(cardStatus)) return error(409, "LoyaltyCardBlockedOrLost", "The card is blocked or lost");
            if (b.get("CardNumber") != null && !b.get("CardNumber").equals(card(c).get("CardNumber"))) {
                return error(400, "CardNumberMismatch", "The card number does not belong to this phone number");
            }
        }
        for (String k : List.of("FirstName", "Email", "PersonalDataProcessingConsent", "EmailCommunicationConsent",
                "SmsCommunicationConsent", "AlcoholMarketingConsent")) {
            if (b.containsKey(k)) c.put(k, b.get(k));
        }
        c.put("Status", "Active");
        c.put("_password", b.get("Password"));
        c.put("_registeredAt", System.currentTimeMillis());
        bump(c);
        smsCodes.remove(phone);
        return Reply.json(201, Cms.map("Status", "Active", "VerificationStrategy", "None", "CustomerGuid", c.get("Guid"),
                "ActivationToken", "", "CardNumber", card(c).get("CardNumber")));
    }

    private Reply activate(Request r) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = find("_activationToken", str(b.get("ActivationToken")));
        if (c == null) return error(404, "ActivationTokenNotFound", "Unknown activation token");
        if (!codeMatches(str(c.get("PhoneNumber")), str(b.get("SmsCode")))) return error(400, "WrongVerificationCodeOrExpired", "Wrong or expired SMS code");
        c.put("Status", "Active");
        c.remove("_activationToken");
        bump(c);
        return Reply.empty(204);
    }

    // ------------------------------------------------------------------------------------------ sessions

    /** Login is a phone number or a card number. Five wrong passwords lock the account for a while. */
    private Reply login(Request r) {
        Map<String, Object> b = r.json();
        String login = str(b.get("Login"));
        Map<String, Object> c = find("PhoneNumber", login);
        if (c == null) c = byCard(login);
        if (c == null || c.get("_password") == null) return error(401, "InvalidLoginOrPassword", "Wrong login or password");
        if (login.equals(card(c).get("CardNumber")) && !"Active".equals(card(c).get("Status"))) {
            return error(403, "LoyaltyCardBlockedOrLost", "The card is blocked or lost");
        }
        if ("Disabled".equals(c.get("Status"))) return error(403, "AccountLocked", "The account is locked");
        long now = System.currentTimeMillis();
        long lockedUntil = num(c.get("_lockedUntil"));
        if (lockedUntil > now) return locked(lockedUntil - now);
        if (!c.get("_password").equals(b.get("Password"))) {
            long failures = num(c.get("_failures")) + 1;
            c.put("_failures", failures);
            if (failures >= MAX_LOGIN_FAILURES) {
                c.put("_failures", 0L);
                c.put("_lockedUntil", now + LOCK_MS);
                return locked(LOCK_MS);
            }
            return error(401, "InvalidLoginOrPassword", "Wrong login or password");
        }
        c.put("_failures", 0L);
        String id = UUID.randomUUID().toString();
        sessions.put(id, new Session(str(c.get("Guid")), now + server.sessionTtlMs));
        return Reply.json(200, Cms.map("SessionId", id, "IsPasswordChangeRequired", Boolean.TRUE.equals(c.get("_mustChangePassword"))));
    }

    /** Message carries the remaining lock time in minutes. */
    private static Reply locked(long remainingMs) {
        return error(423, "AccountTemporarilyLocked", String.valueOf((remainingMs + 59_999) / 60_000));
    }

    /** The customer of a live session, or the 401 to send. */
    private Object session(Request r) {
        String id = r.headers.getFirst("Authorization");
        Session s = id == null ? null : sessions.get(id);
        if (s == null) return error(401, "Unauthorized", "No authorization");
        if (s.expiresAt <= System.currentTimeMillis()) {
            sessions.remove(id);
            return error(401, "SessionExpired", "The session has expired");
        }
        Map<String, Object> c = find("Guid", s.guid);
        if (c == null) {
            sessions.remove(id);
            return error(401, "Unauthorized", "No authorization");
        }
        return c;
    }

    // ------------------------------------------------------------------------------------------ customer data

    private Reply changeData(Request r, Map<String, Object> c) {
        if (!etagMatches(r, c)) return error(412, "CustomerModifiedByAnotherUserOrProcess", "The data was changed meanwhile; reload it");
        Map<String, Object> b = r.json();
        for (String k : b.keySet()) if (!EDITABLE.contains(k)) return error(400, "NotSupportedProperties", "Not supported: " + k);
        String phone = str(b.get("PhoneNumber"));
        if (phone != null && !PHONE.matcher(phone).matches()) return validation(List.of(invalid("PhoneNumber", "InvalidFormat", phone)));
        if (str(b.get("Email")) != null && !str(b.get("Email")).contains("@")) return validation(List.of(invalid("Email", "InvalidFormat", str(b.get("Email")))));
        Map<String, Object> other = find("PhoneNumber", phone);
        if (other != null && other != c) return error(409, "DuplicateCustomerPhoneNumber", "Another customer has this phone number");
        c.putAll(b);
        bump(c);
        return Reply.json(200, Cms.map("Status", c.get("Status"), "CustomerGuid", c.get("Guid"))).header("ETag", etag(c));
    }

    private Reply removeAccount(Request r, Map<String, Object> c) {
        if (!etagMatches(r, c)) return error(412, "CustomerModifiedByAnotherUserOrProcess", "The data was changed meanwhile; reload it");
        customers.remove(c);
        sessions.values().removeIf(s -> s.guid.equals(c.get("Guid")));
        return Reply.empty(204);
    }

    private Reply blockCard(Request r, Map<String, Object> c, String number) {
        Map<String, Object> card = card(c);
        if (!number.equals(card.get("CardNumber"))) return error(404, "CurrentCustomersCardNumberNotFound", "The card is not yours");
        String reason = str(r.json().get("Reason"));
        if (reason == null || !REASONS.contains(reason)) return error(400, "EmptyReason", "A reason is required");
        card.put("Status", "Lost");
        card.put("_blockReason", reason);
        bump(c);
        ShopServer.log("card " + number + " blocked: " + reason);
        return Reply.empty(204);
    }

    // ------------------------------------------------------------------------------------------ passwords

    private Reply changePassword(Request r, Map<String, Object> c) {
        Map<String, String> f = r.form();
        if (!String.valueOf(c.get("_password")).equals(f.get("OldPassword"))) return error(400, "InvalidOldPassword", "The old password is wrong");
        if (!strong(f.get("NewPassword"))) return validation(List.of(invalid("NewPassword", "PasswordTooWeak", null)));
        c.put("_password", f.get("NewPassword"));
        c.remove("_mustChangePassword");
        return Reply.empty(204);
    }

    /**
     * By card number the phone number (or the e-mail address) must be given too. A customer with an e-mail address
     * must give it, and a reset link is mailed; to one without, a temporary password is texted, which must be changed
     * at the next login.
     */
    private Reply remindPassword(Request r) {
        Map<String, Object> b = r.json();
        String cardNumber = str(b.get("CardNumber")), phone = str(b.get("PhoneNumber")), email = str(b.get("Email"));
        Map<String, Object> c = cardNumber != null ? byCard(cardNumber) : find("PhoneNumber", phone);
        if (c == null || c.get("_password") == null) return error(404, "CustomerNotFound", "No such customer");
        if ("Disabled".equals(c.get("Status"))) return error(403, "UserDisabled", "The account is disabled");
        if (num(c.get("_reminders")) >= MAX_REMINDERS) return error(429, "MaxAttemptsCountReached", "Too many reminders");
        if (cardNumber != null && phone == null && email == null) return Reply.json(200, Cms.map("Status", "PhoneNumberVerificationRequired", "PasswordHash", null));
        if (phone != null && !phone.equals(c.get("PhoneNumber"))) return error(400, "PhoneNumberMismatch", "The phone number does not match");
        if (email == null && c.get("Email") != null) return Reply.json(200, Cms.map("Status", "EmailVerificationRequired", "PasswordHash", null));
        c.put("_reminders", num(c.get("_reminders")) + 1);
        if (email != null) {
            if (!email.equalsIgnoreCase(str(c.get("Email")))) return error(400, "EmailMismatch", "The e-mail address does not match");
            String hash = UUID.randomUUID().toString().replace("-", "");
            resetHashes.put(hash, str(c.get("Guid")));
            mails.put(email, "Reset your password at leclerc://cp?id=" + hash);
            ShopServer.log("E-mail to " + email + ": " + mails.get(email));
            return Reply.json(200, Cms.map("Status", "SentEmail", "PasswordHash", null));
        }
        String temporary = "Tmp#" + String.format("%06d", random.nextInt(1_000_000)) + "a";
        c.put("_password", temporary);
        c.put("_mustChangePassword", true);
        text(str(c.get("PhoneNumber")), "Your temporary password: " + temporary);
        return Reply.json(200, Cms.map("Status", "SentSms", "PasswordHash", null));
    }

    private Reply resetPassword(Request r) {
        Map<String, Object> b = r.json();
        String guid = resetHashes.get(str(b.get("ChangePasswordHash")));
        Map<String, Object> c = find("Guid", guid);
        if (c == null) return error(404, "InvalidPasswordHash", "The link is invalid or was used");
        if (!strong(str(b.get("NewPassword")))) return validation(List.of(invalid("NewPassword", "PasswordTooWeak", null)));
        c.put("_password", b.get("NewPassword"));
        c.remove("_mustChangePassword");
        c.put("_reminders", 0L);
        resetHashes.remove(str(b.get("ChangePasswordHash")));
        return Reply.empty(204);
    }

    // ------------------------------------------------------------------------------------------ coupons and receipts

    /**
     * Every CMS coupon with an external_id has a customer counter under that id at 1000 until activated, then 999;
     * a coupon's counter_id counter holds its remaining uses (seed "_uses", default 5).
     */
    private List<Object> freshCounters() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> coupon : server.cms.coupons()) {
            if (coupon.get("external_id") != null) out.add(Cms.map("Id", coupon.get("external_id"), "Description", coupon.get("name"), "Value", 1000L));
            if (coupon.get("counter_id") != null) out.add(Cms.map("Id", coupon.get("counter_id"), "Description", coupon.get("name"), "Value", coupon.getOrDefault("_uses", 5L)));
        }
        return out;
    }

    private Reply activateOffer(Map<String, Object> c, String id) {
        for (Object o : Json.list(c.get("_counters"))) {
            Map<String, Object> counter = Json.obj(o);
            if (!id.equals(counter.get("Id"))) continue;
            if (num(counter.get("Value")) < 1000) return error(409, "OfferAlreadyActivated", "Already activated");
            counter.put("Value", 999L);
            ShopServer.log("offer counter " + id + " activated for " + c.get("Guid"));
            return Reply.empty(204);
        }
        return error(404, "OfferCounterNotFound", "No such offer counter");
    }

    /** A seed "_receipts": n stands for a long purchase history: n one-line receipts, one a day back from yesterday. */
    private List<Object> history(long n) {
        List<Object> out = new ArrayList<>();
        for (long i = 1; i <= n; i++) {
            List<Object> positions = new ArrayList<>(List.of(Cms.map("PositionNumber", 1L, "ProductName", "Zakupy " + i,
                    "DiscountValue", 0L, "UnitPrice", 9.99, "Quantity", 1L)));
            out.add(Cms.map("Id", "H-" + i, "Number", i + "/H", "DateTime", server.fill("{date-" + i + "} 12:00:00"), "TotalValue", 9.99,
                    "Discount", 0L, "Store", "Sklep Północ", "Positions", positions));
        }
        return out;
    }

    /** Newest first; page is 1-based. */
    private Reply receipts(Request r, Map<String, Object> c) {
        int page = Integer.parseInt(r.query.getOrDefault("page", "1"));
        int size = Math.max(1, Integer.parseInt(r.query.getOrDefault("page-size", "10")));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object o : Json.list(c.get("_receipts"))) all.add(Json.obj(o));
        all.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("DateTime"))).reversed());
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return Reply.json(200, Cms.map("Receipts", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))),
                "NumberOfPages", (long) ((all.size() + size - 1) / size)));
    }

    private Reply receipt(Map<String, Object> c, String id) {
        for (Object o : Json.list(c.get("_receipts"))) if (id.equals(Json.obj(o).get("Id"))) return Reply.json(200, o);
        return error(404, "ReceiptNotFoundException", "No such receipt");
    }

    // ------------------------------------------------------------------------------------------ helpers

    static Reply error(int status, String messageCode, String message) {
        return Reply.json(status, Cms.map("HttpCode", String.valueOf(status), "MessageCode", messageCode, "Message", message,
                "ValidationErrorCodes", new ArrayList<>()));
    }

    private static Reply validation(List<Object> errors) {
        Map<String, Object> body = Json.obj(error(422, "ValidationError", "Validation failed").json);
        body.put("ValidationErrorCodes", errors);
        return Reply.json(422, body);
    }

    private static Map<String, Object> invalid(String property, String error, String value) {
        return Cms.map("Property", property, "Error", error, "Value", value);
    }

    private static boolean strong(String password) {
        return password != null && STRONG_PASSWORD.matcher(password).matches();
    }

    private void text(String phone, String text) {
        sms.put(phone, text);
        ShopServer.log("SMS to " + phone + ": " + text);
    }

    private Map<String, Object> find(String key, String value) {
        if (value == null) return null;
        for (Map<String, Object> c : customers) if (value.equals(c.get(key))) return c;
        return null;
    }

    private Map<String, Object> byCard(String number) {
        if (number == null) return null;
        for (Map<String, Object> c : customers) if (number.equals(card(c).get("CardNumber"))) return c;
        return null;
    }

    private static Map<String, Object> card(Map<String, Object> c) {
        Object card = c.get("LoyaltyCard");
        return card == null ? new LinkedHashMap<>() : Json.obj(card);
    }

    private static String etag(Map<String, Object> c) {
        return "\"" + c.get("_version") + "\"";
    }

    private static boolean etagMatches(Request r, Map<String, Object> c) {
        String tag = r.headers.getFirst("If-Match");
        // Only one version number, quoted or bare, can match. HTTP (RFC 9110) lets If-Match carry
        // "*" to match any current representation, or a comma-separated list of tags, but either
        // one gets the 412 here.
        return tag != null && tag.replace("\"", "").equals(String.valueOf(c.get("_version")));
    }

    private static void bump(Map<String, Object> c) {
        c.put("_version", num(c.get("_version")) + 1);
    }

    private static long num(Object o) {
        return o == null ? 0 : ((Number) o).longValue();
    }

    /** Card numbers are EAN-13 codes, as the app draws them: twelve digits and their check digit. */
    private static String ean13(long first12) {
        String d = String.valueOf(first12);
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (d.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return d + (10 - sum % 10) % 10;
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }
}
