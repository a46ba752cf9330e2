/*
 * Part of the stand-in for the app's backend (see BackendServer): wallets, their balances and
 * movements, the cards on each payment gateway, recharges (by card, with the 3-D Secure step, or
 * by bank ticket), auto recharge and the recharge tiers, kept in memory. Other areas charge and
 * credit wallets through the public methods below.
 */
package com.belbetec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps every wallet, card, movement, pending 3-D Secure payment and bank ticket in maps used
 * under this object's lock, with one counter giving out the ids of wallets, cards and movements
 * and the bank ticket codes alike. Set-up methods and other areas change that state directly,
 * while route dispatches the app's requests by method and path: a wallet the account may not use
 * answers 404, and one it may use but does not own answers 403 for every action except listing
 * movements. Each balance change goes through record, which appends a movement whose JSON the
 * listing and lookup routes later serve. A Stripe card needs three calls in order:
 * gatewayConfirmsNextSetupIntent, then a setup intent request that claims that card, then a card
 * request naming the intent. A Stripe recharge on a 3-D Secure card reaches the balance only once
 * its confirmation request names the pending payment.
 */
public class PaymentsEndpoints extends Endpoints {

    /** The smallest recharge, in minor units, and the steps the tiers add to it. */
    static final long MIN_DEPOSIT = 500;
    static final long[] TIER_INCREMENTS = {1000, 2000, 4500};
    static final long[] AUTO_RECHARGE_AMOUNTS = {2000, 5000, 10000};
    static final long[] AUTO_RECHARGE_MINIMUMS = {500, 1000, 2000};

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<Long, Wallet> wallets = new LinkedHashMap<>();
    private final Map<Long, Card> cards = new LinkedHashMap<>();
    private final Map<String, Card> setupIntentCards = new HashMap<>();
    private Card nextSetupIntentCard;
    private final Map<String, long[]> pendingPayments = new HashMap<>();
    private final Map<String, Wallet> bankTickets = new HashMap<>();
    private final Map<String, Long> bankTicketAmounts = new HashMap<>();

    static final class Wallet {
        final long id;
        final BackendServer.Account owner;
        final Set<BackendServer.Account> beneficiaries = new HashSet<>();
        String name;
        long balance;
        String currency;
        String countryCode;
        String gateway;
        Card card;
        boolean bankTicketAllowed;
        boolean autoRecharge;
        long autoRechargeMinimum;
        long autoRechargeAmount;
        final List<JsonObject> movements = new ArrayList<>();

        Wallet(long id, BackendServer.Account owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    static final class Card {
        final long id;
        final BackendServer.Account owner;
        final String gateway;
        final String brand;
        final String lastNumbers;
        final int month;
        final int year;
        boolean declined;
        boolean threeDSecure;

        Card(long id, BackendServer.Account owner, String gateway, String brand, String lastNumbers, int month, int year) {
            this.id = id;
            this.owner = owner;
            this.gateway = gateway;
            this.brand = brand;
            this.lastNumbers = lastNumbers;
            this.month = month;
            this.year = year;
        }
    }

    PaymentsEndpoints(BackendServer server) {
        super(server);
    }

    /* Set-up, as the back office would do it */

    /**
     * A wallet that the account administers, with this balance in minor units of the currency,
     * in the account's country (Spain when it has none), paid through that country's gateway.
     */
    public synchronized long addWallet(BackendServer.Account account, String name, long balanceCents, String currency) {
        String country = account.countryCode != null ? account.countryCode.toUpperCase() : "ES";
        return addWallet(account, name, balanceCents, currency, country, gatewayOf(country));
    }

    /** A wallet in this country (ISO code) on this gateway: STRIPE, GREENPAY or PLACETOPAY. */
    public synchronized long addWallet(BackendServer.Account account, String name, long balanceCents, String currency,
                                       String countryCode, String gateway) {
        Wallet wallet = new Wallet(ids.getAndIncrement(), account);
        wallet.name = name;
        wallet.balance = balanceCents;
        wallet.currency = currency;
        wallet.countryCode = countryCode;
        wallet.gateway = gateway;
        wallets.put(wallet.id, wallet);
        return wallet.id;
    }

    /** A card of the wallet's owner on the wallet's gateway, made the wallet's pay method. */
    public synchronized long addCard(long walletId, String brand, String lastNumbers, int expirationMonth, int expirationYear) {
        Wallet wallet = wallets.get(walletId);
        Card card = new Card(ids.getAndIncrement(), wallet.owner, wallet.gateway, brand, lastNumbers, expirationMonth,
                expirationYear);
        cards.put(card.id, card);
        wallet.card = card;
        return card.id;
    }

    /** The card's issuer refuses every charge to it from now on. */
    public synchronized void declineCard(long cardId) {
        cards.get(cardId).declined = true;
    }

    /** The card's issuer asks for the 3-D Secure challenge on each charge. */
    public synchronized void requireThreeDSecure(long cardId) {
        cards.get(cardId).threeDSecure = true;
    }

    /** Shares the wallet with another account, which may pay with it but not manage it. */
    public synchronized void shareWallet(long walletId, BackendServer.Account beneficiary) {
        wallets.get(walletId).beneficiaries.add(beneficiary);
    }

    /** Lets the wallet be recharged by bank ticket. */
    public synchronized void allowBankTickets(long walletId) {
        wallets.get(walletId).bankTicketAllowed = true;
    }

    /** The bank reports the ticket paid: its amount reaches the wallet once. */
    public synchronized void payBankTicket(String code) {
        Wallet wallet = bankTickets.remove(code);
        if (wallet != null) {
            credit(wallet.owner, wallet.id, bankTicketAmounts.remove(code), "deposit", "Bank ticket " + code);
        }
    }

    /* Server-side calls of the other areas */

    /**
     * Takes cents from the wallet and records a payment movement of this type (a name of the app's
     * WalletMovement.EntityType: serticket, booking, fine...), with the concept as its title.
     * False, and nothing moved, when the account may not pay with the wallet or its balance is
     * short. An auto recharge that is on then tops the wallet up from its card.
     */
    public boolean charge(BackendServer.Account account, long walletId, long cents, String movementType, String concept) {
        return charge(account, walletId, cents, movementType, concept, null);
    }

    /** charge, with the object the movement pays for (its JSON as the app reads it) kept in the movement. */
    public synchronized boolean charge(BackendServer.Account account, long walletId, long cents, String movementType,
                                       String concept, JsonObject entity) {
        Wallet wallet = wallets.get(walletId);
        if (!mayUse(wallet, account) || wallet.balance < cents) {
            return false;
        }
        wallet.balance -= cents;
        record(wallet, account, "payment", movementType, cents, concept, null, entity);
        if (wallet.autoRecharge && wallet.balance < wallet.autoRechargeMinimum && chargeCard(wallet) == null) {
            wallet.balance += wallet.autoRechargeAmount;
            record(wallet, wallet.owner, "deposit", "depositauto", wallet.autoRechargeAmount, "Auto recharge",
                    cardText(wallet.card), null);
        }
        return true;
    }

    /**
     * Puts cents into the wallet and records the movement: a deposit for a movement type that is
     * one (deposit, depositauto, coupon...), a refund for any other.
     */
    public void credit(BackendServer.Account account, long walletId, long cents, String movementType, String concept) {
        credit(account, walletId, cents, movementType, concept, null);
    }

    /** credit, with the object the movement is about kept in the movement. */
    public synchronized void credit(BackendServer.Account account, long walletId, long cents, String movementType,
                                    String concept, JsonObject entity) {
        Wallet wallet = wallets.get(walletId);
        wallet.balance += cents;
        boolean deposit = movementType.startsWith("deposit") || movementType.equals("coupon");
        record(wallet, account, deposit ? "deposit" : "refund", movementType, cents, concept, null, entity);
    }

    /** The wallet's balance in minor units. */
    public synchronized long balanceCents(long walletId) {
        return wallets.get(walletId).balance;
    }

    /** The wallet as the app reads it (its owner's view), to embed in another area's answers. */
    public synchronized JsonObject walletJson(long walletId) {
        Wallet wallet = wallets.get(walletId);
        return walletJson(wallet, wallet.owner);
    }

    /** Whether this account may pay with the wallet: it owns it or it is shared with it. */
    public synchronized boolean mayUse(BackendServer.Account account, long walletId) {
        return mayUse(wallets.get(walletId), account);
    }

    /** The wallet when this account owns it, else null. */
    synchronized Wallet ownedWallet(BackendServer.Account account, long walletId) {
        Wallet wallet = wallets.get(walletId);
        return wallet != null && wallet.owner == account ? wallet : null;
    }

    /** The movements of the wallet, newest first, as the app reads them. */
    public synchronized List<JsonObject> movements(long walletId) {
        List<JsonObject> movements = new ArrayList<>(wallets.get(walletId).movements);
        java.util.Collections.reverse(movements);
        return movements;
    }

    /** The wallet's auto recharge: on, minimum, amount (minor units). */
    public synchronized List<Object> autoRecharge(long walletId) {
        Wallet wallet = wallets.get(walletId);
        return List.of(wallet.autoRecharge, wallet.autoRechargeMinimum, wallet.autoRechargeAmount);
    }

    /* Router */

    @Override
    synchronized BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        String[] parts = path.split("/");
        if (method.equals("GET") && path.equals("/wallets")) {
            JsonArray list = new JsonArray();
            for (Wallet wallet : wallets.values()) {
                if (mayUse(wallet, account)) {
                    list.add(walletJson(wallet, account));
                }
            }
            return server.ok(list);
        }
        if (path.equals("/credit-cards")) {
            return method.equals("GET") ? cardsOn(account, query.get("gatewayId")) : addCard(account, body);
        }
        if (method.equals("DELETE") && parts.length == 3 && parts[1].equals("credit-cards")) {
            return deleteCard(account, number(parts[2]));
        }
        if (path.startsWith("/deposit-tier-configs/")) {
            return server.ok(tiers(currencyOfCountry(number(parts[2]))));
        }
        if (parts.length >= 4 && parts[1].equals("wallet-movements")) {
            return movement(method, account, parts[2], number(parts[3]), parts.length > 4);
        }
        if (parts.length < 4 || !parts[1].equals("wallets")) {
            return null;
        }
        Wallet wallet = wallets.get(number(parts[2]));
        if (wallet == null || !mayUse(wallet, account)) {
            return server.fail(404, "UNKNOWN");
        }
        String action = method + " " + path.substring(path.indexOf('/', 9));
        if (action.equals("GET /movements")) {
            int page = Integer.parseInt(query.getOrDefault("page", "0"));
            int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
            List<JsonObject> all = movements(wallet.id);
            JsonArray list = new JsonArray();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                list.add(all.get(i));
            }
            return server.ok(list);
        }
        if (wallet.owner != account) {
            return server.fail(403, "WALLET_RESTRICTION");
        }
        switch (action) {
            case "PUT /credit-card":
                Card card = cards.get(body.get("creditCardId").getAsLong());
                if (card == null || card.owner != account || !card.gateway.equals(wallet.gateway)) {
                    return server.fail(404, "UNKNOWN");
                }
                wallet.card = card;
                return server.ok(null);
            case "POST /stripe-setup-intents":
                String intent = "seti_" + UUID.randomUUID().toString().replace("-", "");
                if (nextSetupIntentCard != null) {
                    setupIntentCards.put(intent, nextSetupIntentCard);
                    nextSetupIntentCard = null;
                }
                JsonObject setup = new JsonObject();
                setup.addProperty("setupIntentId", intent);
                setup.addProperty("clientSecret", intent + "_secret_" + wallet.id);
                return server.ok(setup);
            case "POST /recharges":
                return recharge(wallet, body);
            case "POST /bank-tickets":
                return bankTicket(wallet, body);
            case "GET /auto-recharge":
                return server.ok(autoRechargeJson(wallet));
            case "GET /auto-recharge/options":
                JsonObject options = new JsonObject();
                options.add("rechargeAmountList", moneyList(AUTO_RECHARGE_AMOUNTS, wallet.currency));
                options.add("rechargeMinimumList", moneyList(AUTO_RECHARGE_MINIMUMS, wallet.currency));
                return server.ok(options);
            case "PUT /auto-recharge":
                return editAutoRecharge(wallet, body);
            default:
                if (method.equals("POST") && parts.length == 6 && parts[5].equals("confirmation")) {
                    return confirmRecharge(wallet, parts[4]);
                }
                return null;
        }
    }

    /** The account's cards on the gateway; with no gateway given, all of them. */
    private BackendServer.Answer cardsOn(BackendServer.Account account, String gatewayId) {
        JsonArray list = new JsonArray();
        for (Card card : cards.values()) {
            if (card.owner == account && (gatewayId == null || String.valueOf(gatewayId(card.gateway)).equals(gatewayId))) {
                list.add(cardJson(card));
            }
        }
        return server.ok(list);
    }

    /** A card from the gateway's token: the card itself (PLACETOPAY), packed (GREENPAY) or a setup intent (STRIPE). */
    private BackendServer.Answer addCard(BackendServer.Account account, JsonObject body) {
        Wallet wallet = wallets.get(body.get("id_wallet").getAsLong());
        if (wallet == null || wallet.owner != account || body.get("id_gateway").getAsLong() != gatewayId(wallet.gateway)) {
            return server.fail(404, "UNKNOWN");
        }
        Card card;
        if (wallet.gateway.equals("STRIPE")) {
            String intent = BackendServer.string(body, "setup_intent_id");
            card = setupIntentCards.remove(intent);
            if (card == null) {
                return server.fail(402, "CREDIT_CARD_DENIED");
            }
        } else {
            JsonObject data = wallet.gateway.equals("GREENPAY")
                    ? JsonParser.parseString(new String(Base64.getDecoder().decode(BackendServer.string(body, "token_data")),
                    StandardCharsets.UTF_8)).getAsJsonObject() : body;
            String number = BackendServer.string(data, "number");
            int month = data.get("expMonth").getAsInt();
            int year = data.get("expYear").getAsInt();
            String cvc = BackendServer.string(data, data.has("cvc") ? "cvc" : "cvv");
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(server.now());
            if (year * 12 + month <= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) {
                return server.fail(402, "CREDIT_CARD_EXPIRED");
            }
            if (cvc == null || !cvc.matches("\\d{3,4}")) {
                return server.fail(402, "CREDIT_CARD_CVC_INVALID");
            }
            card = new Card(0, account, wallet.gateway, brandOf(number), number.substring(number.length() - 4), month, year);
        }
        card = new Card(ids.getAndIncrement(), account, wallet.gateway, card.brand, card.lastNumbers, card.month, card.year);
        cards.put(card.id, card);
        wallet.card = card;
        return server.ok(cardJson(card));
    }

    /**
     * The card gateway takes the card that the user types for the next setup intent as confirmed;
     * without this it confirms none, and the backend refuses the intent.
     */
    public synchronized void gatewayConfirmsNextSetupIntent(String number, int month, int year) {
        nextSetupIntentCard = new Card(0, null, "STRIPE", brandOf(number), number.substring(number.length() - 4), month, year);
    }

    private BackendServer.Answer deleteCard(BackendServer.Account account, long cardId) {
        Card card = cards.get(cardId);
        if (card == null || card.owner != account) {
            return server.fail(404, "UNKNOWN");
        }
        for (Wallet wallet : wallets.values()) {
            if (wallet.card == card) {
                return server.fail(409, "CREDIT_CARD_ASSOCIATE_TO_WALLET");
            }
        }
        cards.remove(cardId);
        return server.ok(null);
    }

    /** Null when the wallet's card was charged, else the error code of the refusal. */
    private String chargeCard(Wallet wallet) {
        if (wallet.card == null) {
            return "WALLET_WITH_NO_CREDIT_CARD";
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(server.now());
        if (wallet.card.year * 12 + wallet.card.month <= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) {
            return "CREDIT_CARD_EXPIRED";
        }
        return wallet.card.declined ? "CREDIT_CARD_DENIED" : null;
    }

    private BackendServer.Answer recharge(Wallet wallet, JsonObject body) {
        long amount = body.getAsJsonObject("amount").get("amount").getAsLong();
        if (amount < MIN_DEPOSIT || !wallet.currency.equals(BackendServer.string(body.getAsJsonObject("amount"), "currency"))) {
            return server.fail(400, "UNKNOWN");
        }
        if (wallet.gateway.equals("GREENPAY") && BackendServer.string(body, "gatewaySessionId") == null) {
            return server.fail(400, "UNKNOWN");
        }
        String refused = chargeCard(wallet);
        if (refused != null) {
            return server.fail(402, refused);
        }
        if (wallet.card.threeDSecure && wallet.gateway.equals("STRIPE")) {
            String payment = "pi_" + UUID.randomUUID().toString().replace("-", "");
            pendingPayments.put(payment, new long[]{wallet.id, amount});
            JsonObject error = new JsonObject();
            error.addProperty("code", "RECHARGE_REQUIRES_USER_ACTION");
            error.addProperty("paymentClientSecret", payment + "_secret_" + wallet.id);
            return new BackendServer.Answer(402, error.toString());
        }
        deposit(wallet, amount);
        return server.ok(null);
    }

    private BackendServer.Answer confirmRecharge(Wallet wallet, String payment) {
        long[] pending = pendingPayments.get(payment);
        if (pending == null || pending[0] != wallet.id) {
            return server.fail(404, "UNKNOWN");
        }
        pendingPayments.remove(payment);
        deposit(wallet, pending[1]);
        return server.ok(null);
    }

    private void deposit(Wallet wallet, long amount) {
        wallet.balance += amount;
        record(wallet, wallet.owner, "deposit", "deposit", amount, "Recharge", cardText(wallet.card), null);
    }

    private BackendServer.Answer bankTicket(Wallet wallet, JsonObject body) {
        long amount = body.getAsJsonObject("amount").get("amount").getAsLong();
        if (!wallet.bankTicketAllowed || amount < MIN_DEPOSIT) {
            return server.fail(400, "UNKNOWN");
        }
        if (server.accountArea.invoiceData(wallet.id) == null) {
            return server.fail(409, "CANT_RECHARGE_WALLET_WITH_BANK_TICKET_INVOICE_DATA_REQUIRED");
        }
        String code = String.valueOf(ids.getAndIncrement());
        bankTickets.put(code, wallet);
        bankTicketAmounts.put(code, amount);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("code", code);
        ticket.addProperty("url", server.url() + "/bank-tickets/" + code + ".pdf");
        ticket.add("amountMoney", money(amount, wallet.currency));
        ticket.addProperty("expirationDate", server.now() + 3 * 24 * 3600 * 1000L);
        return server.ok(ticket);
    }

    private BackendServer.Answer editAutoRecharge(Wallet wallet, JsonObject body) {
        boolean enabled = BackendServer.bool(body, "autoRechargeEnabled");
        if (enabled) {
            if (wallet.card == null) {
                return server.fail(400, "WALLET_WITH_NO_CREDIT_CARD");
            }
            wallet.autoRechargeMinimum = body.getAsJsonObject("rechargeMinimum").get("amount").getAsLong();
            wallet.autoRechargeAmount = body.getAsJsonObject("rechargeAmount").get("amount").getAsLong();
        }
        wallet.autoRecharge = enabled;
        return server.ok(autoRechargeJson(wallet));
    }

    private BackendServer.Answer movement(String method, BackendServer.Account account, String type, long id, boolean email) {
        for (Wallet wallet : wallets.values()) {
            for (JsonObject movement : wallet.movements) {
                if (movement.get("idd").getAsLong() == id && movement.get("type").getAsString().equals(type)
                        && mayUse(wallet, account)) {
                    if (!email) {
                        return method.equals("GET") ? server.ok(movement) : null;
                    }
                    server.mail(account.email, "Receipt of " + BackendServer.string(movement, "title") + ": "
                            + movement.getAsJsonObject("amountMoney").get("amount").getAsLong());
                    return server.ok(null);
                }
            }
        }
        return server.fail(404, "UNKNOWN");
    }

    private void record(Wallet wallet, BackendServer.Account account, String type, String entityType, long cents,
                        String title, String description, JsonObject entity) {
        JsonObject movement = new JsonObject();
        movement.addProperty("idd", ids.getAndIncrement());
        movement.addProperty("type", type);
        movement.addProperty("entityType", entityType);
        movement.addProperty("date", server.now());
        movement.add("amountMoney", money(cents, wallet.currency));
        movement.addProperty("title", title);
        movement.addProperty("description", description);
        JsonObject walletSummary = new JsonObject();
        walletSummary.addProperty("idd", wallet.id);
        walletSummary.addProperty("name", wallet.name);
        movement.add("wallet", walletSummary);
        JsonObject user = new JsonObject();
        user.addProperty("name", account.name);
        user.addProperty("lastName", account.lastName);
        user.addProperty("email", account.email);
        movement.add("user", user);
        if (entity != null) {
            movement.add("entity", entity);
            movement.add("entityId", entity.get("idd"));
        }
        wallet.movements.add(movement);
    }

    private static boolean mayUse(Wallet wallet, BackendServer.Account account) {
        return wallet != null && (wallet.owner == account || wallet.beneficiaries.contains(account));
    }

    private JsonObject walletJson(Wallet wallet, BackendServer.Account viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", wallet.id);
        json.addProperty("name", wallet.name);
        json.add("moneyAmount", money(wallet.balance, wallet.currency));
        JsonObject gateway = new JsonObject();
        gateway.addProperty("idd", gatewayId(wallet.gateway));
        gateway.addProperty("type", wallet.gateway);
        gateway.addProperty("publicKey", "pk_" + wallet.gateway.toLowerCase());
        JsonObject country = new JsonObject();
        country.addProperty("idd", countryId(wallet.countryCode));
        country.addProperty("code", wallet.countryCode);
        country.addProperty("name", new java.util.Locale("", wallet.countryCode).getDisplayCountry(java.util.Locale.ENGLISH));
        country.add("paymentGateway", gateway);
        json.add("country", country);
        if (wallet.card != null) {
            json.add("creditCard", cardJson(wallet.card));
        }
        json.addProperty("loggedUserAdmin", wallet.owner == viewer);
        json.addProperty("invoiceDataEditable", true);
        json.addProperty("bankTicketAllowed", wallet.bankTicketAllowed);
        return json;
    }

    private JsonObject cardJson(Card card) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", card.id);
        json.addProperty("brand", card.brand);
        json.addProperty("lastNumbers", card.lastNumbers);
        json.addProperty("expirationMonth", card.month);
        json.addProperty("expirationYear", card.year);
        JsonArray active = new JsonArray();
        for (Wallet wallet : wallets.values()) {
            if (wallet.card == card) {
                active.add(wallet.id);
            }
        }
        json.add("activeWalletIdList", active);
        return json;
    }

    private JsonObject autoRechargeJson(Wallet wallet) {
        JsonObject json = new JsonObject();
        json.addProperty("autoRechargeEnabled", wallet.autoRecharge);
        if (wallet.autoRecharge) {
            json.add("rechargeMinimum", money(wallet.autoRechargeMinimum, wallet.currency));
            json.add("rechargeAmount", money(wallet.autoRechargeAmount, wallet.currency));
        }
        return json;
    }

    private JsonObject tiers(String currency) {
        JsonObject json = new JsonObject();
        json.add("minDeposit", money(MIN_DEPOSIT, currency));
        json.add("increments", moneyList(TIER_INCREMENTS, currency));
        return json;
    }

    private static JsonArray moneyList(long[] amounts, String currency) {
        JsonArray list = new JsonArray();
        for (long amount : amounts) {
            list.add(money(amount, currency));
        }
        return list;
    }

    private static String cardText(Card card) {
        return card == null ? null : card.brand + " **** " + card.lastNumbers;
    }

    /** The card brand that the number's first digits tell. */
    static String brandOf(String number) {
        if (number.startsWith("4")) {
            return "VISA";
        }
        if (number.matches("(5[1-5]|2[2-7]).*")) {
            return "MASTERCARD";
        }
        if (number.matches("3[47].*")) {
            return "AMEX";
        }
        if (number.matches("3[068].*")) {
            return "DINERS";
        }
        if (number.matches("(6011|65).*")) {
            return "DISCOVER";
        }
        return number.startsWith("35") ? "JCB" : "UNKNOWN";
    }

    /** Costa Rica pays through GreenPay, Colombia and Ecuador through PlaceToPay, the others through Stripe. */
    private static String gatewayOf(String countryCode) {
        return countryCode.equals("CR") ? "GREENPAY" : countryCode.matches("CO|EC") ? "PLACETOPAY" : "STRIPE";
    }

    private static long gatewayId(String gateway) {
        return gateway.equals("STRIPE") ? 1 : gateway.equals("GREENPAY") ? 2 : 3;
    }

    /** A country's id: its two letters as a number (ES is 'E' * 256 + 'S'). */
    public static long countryId(String code) {
        return code.charAt(0) * 256L + code.charAt(1);
    }

    private String currencyOfCountry(long countryId) {
        for (Wallet wallet : wallets.values()) {
            if (countryId(wallet.countryCode) == countryId) {
                return wallet.currency;
            }
        }
        return "EUR";
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
