/*
 * Part of the stand-in for the app's backend (see BackendServer): the account area's endpoints.
 * User data, email change, two-factor codes to turn the second factor off, mail languages, loyalty
 * cards, provinces, the billing data of a wallet, invoices with their PDF files and coupons, all
 * kept in memory. The wallets are the payments area's (PaymentsEndpoints).
 */
package com.belbetec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public class AccountEndpoints extends Endpoints {

    /** The languages the service writes its mails in. */
    private static final String[][] LANGUAGES = {{"en", "English"}, {"es", "Español"}, {"fr", "Français"}};

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<Long, Map<String, String>> loyaltyCards = new HashMap<>();
    private final Map<Long, Map<Long, String>> provinces = new HashMap<>();
    private final Map<Long, JsonObject> invoiceData = new HashMap<>();
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();
    private final Map<String, Coupon> coupons = new HashMap<>();

    static final class Invoice {
        final String uid;
        final BackendServer.Account owner;
        final JsonObject json = new JsonObject();

        Invoice(String uid, BackendServer.Account owner) {
            this.uid = uid;
            this.owner = owner;
        }
    }

    static final class Coupon {
        final String code;
        final long amount;
        final String currency;
        final long expiration;
        final String business;
        boolean redeemed;

        Coupon(String code, long amount, String currency, long expiration, String business) {
            this.code = code;
            this.amount = amount;
            this.currency = currency;
            this.expiration = expiration;
            this.business = business;
        }
    }

    public AccountEndpoints(BackendServer server) {
        super(server);
    }

    /** Back office: a province of a country; its id. */
    public synchronized long addProvince(long countryId, String name) {
        long id = ids.getAndIncrement();
        provinces.computeIfAbsent(countryId, c -> new LinkedHashMap<>()).put(id, name);
        return id;
    }

    /** Back office: the wallet's billing data, its holder's name and tax id. */
    public synchronized void setInvoiceData(long walletId, String name, String taxId) {
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.addProperty("cif", taxId);
        invoiceData.put(walletId, data);
    }

    /** The billing data of the wallet as saved, or null. */
    public synchronized String invoiceData(long walletId) {
        JsonObject data = invoiceData.get(walletId);
        return data == null ? null : data.toString();
    }

    /** Back office: an invoice issued to the account, amount in cents; its uid. */
    public synchronized String addInvoice(String email, String title, long cents, String currency, Date date) {
        Invoice invoice = new Invoice("INV-" + ids.getAndIncrement(), server.account(email));
        invoice.json.addProperty("uid", invoice.uid);
        invoice.json.addProperty("title", title);
        invoice.json.addProperty("description", title);
        invoice.json.add("totalAmountMoney", money(cents, currency));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
        invoice.json.addProperty("date", format.format(date) + "[Europe/Madrid]");
        invoices.put(invoice.uid, invoice);
        return invoice.uid;
    }

    /** The PDF file of an invoice: a one-page document with its title and amount. */
    static byte[] pdf(Invoice invoice) {
        String text = invoice.json.get("title").getAsString() + " "
                + invoice.json.getAsJsonObject("totalAmountMoney").get("amount").getAsLong();
        String stream = "BT /F1 12 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Back office: a coupon worth this many cents until the given date. */
    public synchronized void addCoupon(String code, long cents, String currency, Date expiration, String business) {
        coupons.put(code.toUpperCase(Locale.ROOT), new Coupon(code.toUpperCase(Locale.ROOT), cents, currency,
                expiration.getTime(), business));
    }

    /** The coupon as the app reads it (the Coupon entity). */
    public synchronized JsonObject couponJson(String code) {
        return couponJson(coupons.get(code.toUpperCase(Locale.ROOT)));
    }

    @Override
    synchronized BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        String[] parts = path.substring(1).split("/");
        switch (method + " " + path) {
            case "POST /users/me/email-change":
                return requestEmailChange(account, BackendServer.string(body, "email"));
            case "POST /users/me/two-factor-auth/email/disable":
                return disableTwoFactor(account, BackendServer.string(body, "recaptchaToken"));
            case "GET /languages":
                JsonArray languages = new JsonArray();
                for (String[] codeAndName : LANGUAGES) {
                    JsonObject language = new JsonObject();
                    language.addProperty("code", codeAndName[0]);
                    language.addProperty("name", codeAndName[1]);
                    languages.add(language);
                }
                return server.ok(languages);
            case "GET /users/me/loyalty-cards":
                JsonArray cards = new JsonArray();
                loyaltyCards.getOrDefault(account.id, Map.of()).forEach((type, number) -> cards.add(card(type, number)));
                return server.ok(cards);
            case "POST /users/me/loyalty-cards":
                String type = BackendServer.string(body, "type");
                if (!"RENFE".equals(type) && !"CRTM".equals(type)) {
                    return server.fail(400, "UNKNOWN");
                }
                String number = BackendServer.string(body, "number");
                loyaltyCards.computeIfAbsent(account.id, a -> new LinkedHashMap<>()).put(type, number == null ? "" : number);
                return server.ok(card(type, number));
            case "GET /invoices":
                return invoices(account, Integer.parseInt(query.getOrDefault("page", "0")),
                        Integer.parseInt(query.getOrDefault("pageSize", "20")));
            default:
                break;
        }
        if (method.equals("PUT") && parts.length == 2 && parts[0].equals("users")) {
            if (!parts[1].equals(String.valueOf(account.id))) {
                return server.fail(403, "UNAUTHORIZED");
            }
            account.name = BackendServer.string(body, "name");
            account.lastName = BackendServer.string(body, "surname");
            account.phone = BackendServer.string(body, "telephone");
            account.postalCode = BackendServer.string(body, "postalCode");
            return server.ok(server.user(account, null));
        }
        if (method.equals("GET") && parts.length == 3 && parts[0].equals("countries") && parts[2].equals("provinces")) {
            JsonArray list = new JsonArray();
            provinces.getOrDefault(Long.parseLong(parts[1]), Map.of()).forEach((id, name) -> list.add(province(id, name)));
            return server.ok(list);
        }
        if (parts.length == 3 && parts[0].equals("wallets") && parts[2].equals("invoice-data")) {
            PaymentsEndpoints.Wallet wallet = server.payments.ownedWallet(account, Long.parseLong(parts[1]));
            if (wallet == null) {
                return server.fail(404, "UNKNOWN");
            }
            return method.equals("PUT") ? editInvoiceData(wallet, body) : server.ok(invoiceData.get(wallet.id));
        }
        if (method.equals("GET") && parts.length == 3 && parts[0].equals("invoices") && parts[2].equals("pdf")) {
            Invoice invoice = invoices.get(parts[1]);
            if (invoice == null || invoice.owner != account) {
                return server.fail(404, "UNKNOWN");
            }
            return new BackendServer.Answer(200, new String(pdf(invoice), StandardCharsets.ISO_8859_1));
        }
        if (parts.length >= 2 && parts[0].equals("coupons")) {
            Coupon coupon = coupons.get(parts[1].toUpperCase(Locale.ROOT));
            if (coupon == null) {
                return server.fail(404, "COUPON_NOT_FOUND");
            }
            if (coupon.redeemed) {
                return server.fail(409, "COUPON_ALREADY_REDEEM");
            }
            if (server.now() > coupon.expiration) {
                return server.fail(410, "COUPON_EXPIRED");
            }
            if (method.equals("GET") && parts.length == 2) {
                return server.ok(couponJson(coupon));
            }
            if (method.equals("POST") && parts.length == 3 && parts[2].equals("redemption")) {
                return redeem(account, coupon, body);
            }
        }
        return null;
    }

    private BackendServer.Answer requestEmailChange(BackendServer.Account account, String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return server.fail(400, "UNKNOWN");
        }
        if (server.account(email) != null) {
            return server.fail(409, "DUPLICATEEMAIL");
        }
        server.mail(email, "Follow the link to make this the email of your account");
        return server.ok(null);
    }

    /** Without a code, mails one; with the last code mailed, still good, turns the second factor off. */
    private BackendServer.Answer disableTwoFactor(BackendServer.Account account, String code) {
        if (code == null || code.isEmpty()) {
            account.twoFactorCode = String.format("%06d", (int) (Math.random() * 1_000_000));
            account.twoFactorCodeTime = server.now();
            server.mail(account.email, "Your code to turn off two-step sign-in is " + account.twoFactorCode);
            return server.fail(401, "TWO_FACTOR_AUTH_CODE_INCORRECT");
        }
        if (!code.equals(account.twoFactorCode)) {
            return server.fail(401, "TWO_FACTOR_AUTH_CODE_INCORRECT");
        }
        if (server.now() - account.twoFactorCodeTime > BackendServer.TWO_FACTOR_CODE_MILLIS) {
            return server.fail(401, "TWO_FACTOR_AUTH_CODE_EXPIRED");
        }
        account.twoFactorCode = null;
        account.twoFactorByEmail = false;
        return server.ok(null);
    }

    private BackendServer.Answer editInvoiceData(PaymentsEndpoints.Wallet wallet, JsonObject body) {
        String provinceId = BackendServer.string(body, "provinceId");
        String provinceName = provinceId == null ? null : provinces
                .getOrDefault(PaymentsEndpoints.countryId(wallet.countryCode), Map.of()).get(Long.parseLong(provinceId));
        for (String field : new String[] {"name", "cif", "street", "locality", "postalcode"}) {
            String value = BackendServer.string(body, field);
            if (value == null || value.trim().isEmpty()) {
                return server.fail(400, "UNKNOWN");
            }
        }
        if (provinceName == null) {
            return server.fail(400, "UNKNOWN");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[] {"name", "cif", "street", "locality", "postalcode", "phone"}) {
            data.addProperty(field, BackendServer.string(body, field));
        }
        data.add("province", province(Long.parseLong(provinceId), provinceName));
        invoiceData.put(wallet.id, data);
        return server.ok(data);
    }

    private BackendServer.Answer invoices(BackendServer.Account account, int page, int pageSize) {
        List<Invoice> own = new ArrayList<>();
        invoices.values().stream().filter(invoice -> invoice.owner == account).forEach(own::add);
        own.sort((a, b) -> b.json.get("date").getAsString().compareTo(a.json.get("date").getAsString()));
        JsonArray list = new JsonArray();
        own.stream().skip((long) page * pageSize).limit(pageSize).forEach(invoice -> list.add(invoice.json));
        return server.ok(list);
    }

    private BackendServer.Answer redeem(BackendServer.Account account, Coupon coupon, JsonObject body) {
        String walletId = BackendServer.string(body, "walletId");
        PaymentsEndpoints.Wallet wallet = walletId == null ? null
                : server.payments.ownedWallet(account, Long.parseLong(walletId));
        if (wallet == null) {
            return server.fail(404, "UNKNOWN");
        }
        if (!wallet.currency.equals(coupon.currency)) {
            return server.fail(409, "COUPON_CURRENCY_NOT_MATCH");
        }
        coupon.redeemed = true;
        server.payments.credit(account, wallet.id, coupon.amount, "coupon", coupon.code, couponJson(coupon));
        return server.ok(null);
    }

    /** The coupon as the app's Coupon reads it. */
    private static JsonObject couponJson(Coupon coupon) {
        JsonObject json = new JsonObject();
        json.addProperty("code", coupon.code);
        json.add("amountMoney", money(coupon.amount, coupon.currency));
        json.addProperty("expirationDate", coupon.expiration);
        json.addProperty("businessName", coupon.business);
        return json;
    }

    private static JsonObject card(String type, String number) {
        JsonObject card = new JsonObject();
        card.addProperty("type", type);
        card.addProperty("number", number);
        return card;
    }

    private static JsonObject province(long id, String name) {
        JsonObject province = new JsonObject();
        province.addProperty("idd", id);
        province.addProperty("name", name);
        return province;
    }
}
