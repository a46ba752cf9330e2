/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * that keeps accounts, sessions and their settings in memory and answers the REST protocol that
 * ApiDataSourceImp speaks. Tests and the start command run it; Config reads its address from the
 * system property belbetec.api.url.
 */
package com.belbetec.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BackendServer {

    /** How long a two-factor code stays good. */
    public static final long TWO_FACTOR_CODE_MILLIS = 5 * 60 * 1000;

    private final Gson gson = new Gson();
    private final Map<String, Account> accountsByEmail = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsBySocialId = new ConcurrentHashMap<>();
    private final Map<String, Account> ecuadorAccountsByEmail = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1);
    private final List<String> sentMails = new ArrayList<>();
    private HttpServer server;
    private int gdprVersion = 0;
    private String gdprTitle;
    private long clockOffset;
    private volatile com.sun.net.httpserver.Headers lastRequestHeaders;
    /** The endpoints of each area, asked in turn for a signed-in request that this class doesn't answer. */
    final List<Endpoints> areas = new ArrayList<>();
    // One field an area below, each made with this server: new XxxEndpoints(this).
    public final PaymentsEndpoints payments = new PaymentsEndpoints(this);
    public final VehiclesEndpoints vehicles = new VehiclesEndpoints(this);
    public final ParkingsEndpoints parkings = new ParkingsEndpoints(this);
    public final AccountEndpoints accountArea = new AccountEndpoints(this);
    public final ViatEndpoints viat = new ViatEndpoints(this);
    public final InspectionEndpoints inspection = new InspectionEndpoints(this);
    public final TicketsEndpoints tickets = new TicketsEndpoints(this);
    public final FinesEndpoints fines = new FinesEndpoints(this);
    public final ContractsEndpoints contracts = new ContractsEndpoints(this);

    /** One user of the backend and what it keeps for it. */
    public static class Account {
        final long id;
        final String email;
        String password;
        String name;
        String lastName;
        String countryCode;
        String phone;
        String postalCode;
        String prefix;
        String socialId;
        boolean twoFactorByEmail;
        String twoFactorCode;
        long twoFactorCodeTime;
        int acceptedGdprVersion;
        boolean sendAdvertisingNotifications;
        boolean profileForAdvertising;
        boolean shareAdvertisingDataWithThirdParties;
        boolean pushEnabled = true;
        boolean emailEnabled = true;
        String language = "en";
        final String referralToken = UUID.randomUUID().toString().substring(0, 8);

        Account(long id, String email) {
            this.id = id;
            this.email = email;
        }

        public int acceptedGdprVersion() {
            return acceptedGdprVersion;
        }

        public String countryCode() {
            return countryCode;
        }

        public String referralToken() {
            return referralToken;
        }

        /** Send advertising notifications, profile for advertising, share with third parties. */
        public List<Boolean> privacyPreferences() {
            return List.of(sendAdvertisingNotifications, profileForAdvertising, shareAdvertisingDataWithThirdParties);
        }
    }

    /** Starts on a free port of this machine and points the app at it. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("belbetec.api.url", url());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** An account as registration would leave it. */
    public Account addAccount(String email, String password, String name, String lastName, String countryCode) {
        Account account = new Account(ids.getAndIncrement(), email.toLowerCase());
        account.password = password;
        account.name = name;
        account.lastName = lastName;
        account.countryCode = countryCode;
        accountsByEmail.put(account.email, account);
        return account;
    }

    /** An account of the Ecuador partner's service, which signs in with its email or its phone. */
    public Account addEcuadorAccount(String prefix, String phone, String email, String password) {
        Account account = new Account(ids.getAndIncrement(), email.toLowerCase());
        account.prefix = prefix;
        account.phone = phone;
        account.password = password;
        account.countryCode = "EC";
        ecuadorAccountsByEmail.put(account.email, account);
        return account;
    }

    public Account account(String email) {
        return accountsByEmail.get(email.toLowerCase());
    }

    public void enableTwoFactorByEmail(String email) {
        account(email).twoFactorByEmail = true;
    }

    /** Publishes new GDPR conditions that every account has to accept. */
    public void publishGdprConditions(String title) {
        gdprVersion++;
        gdprTitle = title;
    }

    /** Moves the server's clock, so that codes can run out. */
    public void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** The mails the server sent, newest last, as "to: text". */
    public synchronized List<String> sentMails() {
        return new ArrayList<>(sentMails);
    }

    /** The two-factor code last mailed to this address. */
    public String lastTwoFactorCode(String email) {
        return account(email).twoFactorCode;
    }

    /** A header of the last request the server got, or null. */
    public String lastRequestHeader(String name) {
        com.sun.net.httpserver.Headers headers = lastRequestHeaders;
        return headers == null ? null : headers.getFirst(name);
    }

    public boolean hasSession(String email) {
        return accountsByToken.values().stream().anyMatch(a -> a.email.equals(email.toLowerCase()));
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    synchronized void mail(String to, String text) {
        sentMails.add(to + ": " + text);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            lastRequestHeaders = exchange.getRequestHeaders();
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            if (!parsed.isJsonObject()) {
                // A list sent as the body comes to the areas under "items".
                body.add("items", parsed);
            }
            Answer answer = route(method, path, query, body, exchange);
            send(exchange, answer.status, answer.body);
        } catch (RuntimeException e) {
            send(exchange, 500, error("UNKNOWN"));
        }
    }

    static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    Answer ok(Object value) {
        return new Answer(200, value == null ? "" : gson.toJson(value));
    }

    Answer fail(int status, String code) {
        return new Answer(status, error(code));
    }

    private String error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        return gson.toJson(error);
    }

    private Answer route(String method, String path, Map<String, String> query, JsonObject body, HttpExchange exchange) {
        switch (method + " " + path) {
            case "POST /users/login":
                return login(exchange, body);
            case "POST /users/login/ecuador":
                return ecuadorLogin(body);
            case "POST /users/login/social":
                return socialLogin(body);
            case "POST /users":
                return register(body);
            case "GET /users/registration-status":
                return ok(singleton("registeredInApp", account(query.getOrDefault("email", "")) == null
                        ? "NOT_REGISTERED" : "REGISTERED_IN_THIS_APP"));
            case "POST /users/password-recovery":
                return recoverPassword(body);
            default:
                break;
        }
        Account account = accountsByToken.get(bearer(exchange));
        if (account == null) {
            return fail(401, "UNAUTHORIZED");
        }
        switch (method + " " + path) {
            case "POST /users/logout":
                accountsByToken.values().remove(account);
                return ok(null);
            case "GET /users/me":
                return ok(user(account, bearer(exchange)));
            case "GET /users/me/gdpr-conditions":
                return ok(account.acceptedGdprVersion < gdprVersion ? gdprConditions() : null);
            case "GET /users/me/privacy-preferences":
                return ok(privacy(account));
            case "PUT /users/me/privacy-preferences":
                account.sendAdvertisingNotifications = bool(body, "sendAdvertisingNotifications");
                account.profileForAdvertising = bool(body, "profileForAdvertising");
                account.shareAdvertisingDataWithThirdParties = bool(body, "shareAdvertisingDataWithThirdParties");
                return ok(privacy(account));
            case "GET /users/me/preferences":
                return ok(preferences(account));
            case "PUT /users/me/preferences":
                account.emailEnabled = bool(body, "marketingAllowed");
                account.pushEnabled = bool(body, "pushAllowed");
                account.language = string(body, "language") != null ? string(body, "language") : account.language;
                return ok(preferences(account));
            case "GET /users/me/two-factor-auth":
                return ok(singleton("enabledByEmail", account.twoFactorByEmail));
            case "POST /users/me/two-factor-auth/email/enable":
                account.twoFactorByEmail = true;
                return ok(null);
            case "GET /users/me/referral-token":
                return ok(singleton("token", account.referralToken));
            default:
                break;
        }
        for (Endpoints area : areas) {
            Answer answer = area.route(method, path, query, body, account);
            if (answer != null) {
                return answer;
            }
        }
        if (method.equals("POST") && path.matches("/users/me/gdpr-conditions/\\d+/acceptance")) {
            account.acceptedGdprVersion = Integer.parseInt(path.split("/")[4]);
            return ok(null);
        }
        if (method.equals("PUT") && path.equals("/users/" + account.id + "/password")) {
            if (!account.password.equals(string(body, "oldPassword"))) {
                return fail(401, "PASSWORD_EDIT_MISSMATCH");
            }
            account.password = string(body, "newPassword");
            return ok(null);
        }
        return fail(404, "UNKNOWN");
    }

    private Answer login(HttpExchange exchange, JsonObject body) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return fail(401, "PASSWORD_LOGIN_MISSMATCH");
        }
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8)
                .split(":", 2);
        Account account = account(credentials[0]);
        if (account == null || credentials.length < 2 || !credentials[1].equals(account.password)) {
            return fail(401, "PASSWORD_LOGIN_MISSMATCH");
        }
        if (account.twoFactorByEmail) {
            String code = string(body, "twoFactorAuthCode");
            if (code == null || code.isEmpty()) {
                account.twoFactorCode = String.format("%06d", (int) (Math.random() * 1_000_000));
                account.twoFactorCodeTime = now();
                mail(account.email, "Your sign-in code is " + account.twoFactorCode);
                return fail(401, "TWO_FACTOR_AUTH_CODE_INCORRECT");
            }
            if (!code.equals(account.twoFactorCode)) {
                return fail(401, "TWO_FACTOR_AUTH_CODE_INCORRECT");
            }
            if (now() - account.twoFactorCodeTime > TWO_FACTOR_CODE_MILLIS) {
                return fail(401, "TWO_FACTOR_AUTH_CODE_EXPIRED");
            }
            account.twoFactorCode = null;
        }
        return ok(user(account, newSession(account)));
    }

    /**
     * A partner account signs in by email, or by prefix and phone; the first time it also becomes
     * an account of this app. An email that this app already has for another account is refused.
     */
    private Answer ecuadorLogin(JsonObject body) {
        String email = string(body, "email");
        String prefix = string(body, "prefix");
        String phone = string(body, "phone");
        Account account = null;
        for (Account candidate : ecuadorAccountsByEmail.values()) {
            boolean byEmail = email != null && candidate.email.equalsIgnoreCase(email.trim());
            boolean byPhone = email == null && phone != null && phone.equals(candidate.phone)
                    && candidate.prefix.equals(prefix);
            if (byEmail || byPhone) {
                account = candidate;
            }
        }
        Account inApp = account(account != null ? account.email : email == null ? "" : email.trim());
        if (inApp != null && inApp != account) {
            return fail(409, "USER_ALREADY_REGISTER_ON_ELPARKINGAPP");
        }
        if (account == null || !account.password.equals(string(body, "password"))) {
            return fail(401, "URBAPARK_PASSWORD_LOGIN_MISSMATCH");
        }
        accountsByEmail.put(account.email, account);
        return ok(user(account, newSession(account)));
    }

    private Answer socialLogin(JsonObject body) {
        String socialId = string(body, "type") + ":" + string(body, "socialAccessToken");
        Account account = accountsBySocialId.get(socialId);
        if (account == null) {
            String email = string(body, "email");
            account = email == null ? null : account(email);
        }
        if (account == null) {
            String country = string(body, "countryCode");
            if (country == null) {
                return fail(400, "COUNTRY_CODE_NEEDED");
            }
            String email = string(body, "email");
            account = addAccount(email != null ? email : socialId + "@social.invalid", UUID.randomUUID().toString(),
                    null, null, country);
        }
        account.socialId = socialId;
        accountsBySocialId.put(socialId, account);
        JsonObject user = user(account, newSession(account));
        user.addProperty("isLoginSocial", true);
        return ok(user);
    }

    private Answer register(JsonObject body) {
        String email = string(body, "email");
        if (email == null || account(email) != null) {
            return fail(409, "DUPLICATEEMAIL");
        }
        Account account = addAccount(email, string(body, "password"), string(body, "name"),
                string(body, "lastName"), string(body, "countryCode"));
        account.language = string(body, "language");
        return ok(null);
    }

    private Answer recoverPassword(JsonObject body) {
        Account account = account(string(body, "username") == null ? "" : string(body, "username"));
        if (account == null) {
            return fail(404, "EMAIL_NOT_FOUND");
        }
        mail(account.email, "Follow the link to choose a new password");
        return ok(null);
    }

    private String newSession(Account account) {
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        return token;
    }

    JsonObject user(Account account, String token) {
        JsonObject user = new JsonObject();
        user.addProperty("idd", account.id);
        user.addProperty("accessToken", token);
        user.addProperty("isLoginSocial", account.socialId != null);
        user.addProperty("eysaMobileMigrationApproved", true);
        user.addProperty("name", account.name);
        user.addProperty("lastName", account.lastName);
        user.addProperty("email", account.email);
        user.addProperty("phone", account.phone);
        user.addProperty("postalCode", account.postalCode);
        if (account.countryCode != null) {
            JsonObject country = new JsonObject();
            country.addProperty("code", account.countryCode);
            country.addProperty("idd", account.countryCode.charAt(0) * 256L + account.countryCode.charAt(1));
            user.add("country", country);
        }
        return user;
    }

    private JsonObject gdprConditions() {
        JsonObject conditions = new JsonObject();
        conditions.addProperty("title", gdprTitle);
        conditions.addProperty("description", gdprTitle);
        conditions.addProperty("url", url() + "/gdpr/" + gdprVersion);
        conditions.addProperty("version", gdprVersion);
        return conditions;
    }

    private JsonObject privacy(Account account) {
        JsonObject privacy = new JsonObject();
        privacy.addProperty("sendAdvertisingNotifications", account.sendAdvertisingNotifications);
        privacy.addProperty("profileForAdvertising", account.profileForAdvertising);
        privacy.addProperty("shareAdvertisingDataWithThirdParties", account.shareAdvertisingDataWithThirdParties);
        return privacy;
    }

    private JsonObject preferences(Account account) {
        JsonObject preferences = new JsonObject();
        preferences.addProperty("pushEnabled", account.pushEnabled);
        preferences.addProperty("emailEnabled", account.emailEnabled);
        preferences.addProperty("language", account.language);
        return preferences;
    }

    static JsonObject singleton(String name, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof Boolean) {
            object.addProperty(name, (Boolean) value);
        } else {
            object.addProperty(name, String.valueOf(value));
        }
        return object;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean bool(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
