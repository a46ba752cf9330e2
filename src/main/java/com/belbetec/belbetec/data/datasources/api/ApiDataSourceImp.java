/*
 * Turns each ApiDataSource operation into one HTTP request against the configured base URL, and
 * turns the answer into domain objects or a typed error. Public methods only build the path, query
 * and JSON body, then pass them to the get, post or put helpers, or straight to execute or
 * download, which run the call synchronously on the shared OkHttpClient. The single Gson instance
 * built in the constructor both writes request bodies and reads answers, so its date, time-zone
 * and movement formats apply in both directions. Each call carries a RequestScope, which lets
 * errorFor and kindForStatus read the same bare HTTP status differently per operation. Every
 * method blocks until the answer arrives or the timeout fires, so Android requires these calls to
 * run off the main thread.
 */
package com.belbetec.belbetec.data.datasources.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.data.base64.Base64Encoder;
import com.belbetec.belbetec.data.datasources.api.entities.ContractsApi;
import com.belbetec.belbetec.data.datasources.api.entities.WalletApi;
import com.belbetec.belbetec.data.datasources.api.entities.WalletMovementApi;
import com.belbetec.belbetec.data.datasources.api.entities.WalletMovementApiTypeAdapterFactory;
import com.belbetec.belbetec.data.datasources.api.entities.mapper.WalletApiMapper;
import com.belbetec.belbetec.data.datasources.api.entities.mapper.WalletMovementApiMapper;
import com.belbetec.belbetec.data.datasources.api.entities.request.NewCreditCard;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.PromoCodeMinAmountApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.SimpleApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.WorkshopBookingNeedsDesambiguateCriteriasApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.WorkshopBookingNeedsDesambiguateVersionApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.WorkshopBookingWrongProductForVehicleApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.api.StripeErrorRechargeRequiresUserActionApiError;
import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.data.filewriter.FileWriter;
import com.belbetec.belbetec.data.gson.DateAsMillisTypeAdapter;
import com.belbetec.belbetec.data.gson.TimeZoneAsIdTypeAdapter;
import com.belbetec.belbetec.data.gson.ZonedDateTimeTypeAdapter;
import com.belbetec.belbetec.domain.entities.AutoRechargeConfig;
import com.belbetec.belbetec.domain.entities.AutoRechargeOptions;
import com.belbetec.belbetec.domain.entities.BankTicket;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.BookingAvailabilityForUpdateDates;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Coupon;
import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.entities.CurrentParkings;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.FineTown;
import com.belbetec.belbetec.domain.entities.Invoice;
import com.belbetec.belbetec.domain.entities.LocalRotation;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingSearchResult;
import com.belbetec.belbetec.domain.entities.RecentSearchPlace;
import com.belbetec.belbetec.domain.entities.SearchParkingsFilter;
import com.belbetec.belbetec.domain.entities.PayByAppTicket;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.entities.RetreatNotification;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.domain.entities.VehicleModel;
import com.belbetec.belbetec.domain.entities.DepositTierConfig;
import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.entities.GdprConditions;
import com.belbetec.belbetec.domain.entities.GreenpayGatewayRechageExtras;
import com.belbetec.belbetec.domain.entities.ImbricDeeplink;
import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.domain.entities.Language;
import com.belbetec.belbetec.domain.entities.LoyaltyCard;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.NewAccess;
import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.entities.PaymentGateway;
import com.belbetec.belbetec.domain.entities.PaymentGatewayRechargeExtras;
import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
import com.belbetec.belbetec.domain.entities.PromotionalCodeType;
import com.belbetec.belbetec.domain.entities.Province;
import com.belbetec.belbetec.domain.entities.TwoFactorAuthPreferences;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.entities.UserPreferences;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleVersion;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.WorkshopBooking;
import com.belbetec.belbetec.domain.entities.WorkshopCriteria;
import com.belbetec.belbetec.domain.entities.WorkshopProduct;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.entities.addcreditcard.StripeSetupIntent;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.CreditCardToken;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;
import com.belbetec.belbetec.domain.usecases.common.model.ZoneDateTimeToIsoStringConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the backend: plain REST with JSON bodies (see API.md in the brief). The access
 * token goes in "Authorization: Bearer"; the login sends the credentials as Basic authorization.
 * An error answer carries {"code": KIND, ...}; the code is turned into the matching
 * ApiDataSourceError, and a bare HTTP status is read in the light of the request's scope.
 */
@Singleton
public class ApiDataSourceImp implements ApiDataSource {

    /**
     * Media type of every request body built by jsonBody. The declared charset matches the UTF-8
     * bytes that OkHttp writes when a body is created from a String.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Used for both the connect and the read timeout in the constructor. A server that stays
     * silent this long makes the call fail with an IOException, which execute and download report
     * as a NETWORK error.
     */
    private static final long TIMEOUT_SECONDS = 30;

    /**
     * Error-body codes that errorFor maps to dedicated error classes carrying extra data from the
     * same body. Any other code goes through SimpleApiDataSourceError.Kind.valueOf instead. The
     * switch compares these strings exactly, including case.
     */
    private static final String ERROR_PROMO_CODE_MIN_AMOUNT = "PROMO_CODE_MIN_AMOUNT";
    private static final String ERROR_WORKSHOP_BOOKING_NEEDS_DESAMBIGUATE_VERSION = "WORKSHOP_BOOKING_NEEDS_DESAMBIGUATE_VERSION";
    private static final String ERROR_WORKSHOP_BOOKING_NEEDS_DESAMBIGUATE_CRITERIAS = "WORKSHOP_BOOKING_NEEDS_DESAMBIGUATE_CRITERIAS";
    private static final String ERROR_WORKSHOP_BOOKING_WRONG_PRODUCT_FOR_VEHICLE = "WORKSHOP_BOOKING_WRONG_PRODUCT_FOR_VEHICLE";
    private static final String ERROR_RECHARGE_REQUIRES_USER_ACTION = "RECHARGE_REQUIRES_USER_ACTION";

    /**
     * Source of the base URL. url() reads it again on every request rather than caching it.
     */
    private final Config config;
    /**
     * Built once in the constructor and shared by every request, so the header interceptor and the
     * timeouts apply to all calls, logins included.
     */
    private final OkHttpClient httpClient;
    private final Base64Encoder base64Encoder;
    /**
     * Used only by checkNetwork to reach the system connectivity service.
     */
    private final Context context;
    /**
     * Supplies the device identifier that the password login puts in its body.
     */
    private final DeviceInfoDataSource deviceInfoDataSource;
    /**
     * Writes the downloaded bytes in download. Its return value is the path handed back to
     * callers.
     */
    private final FileWriter fileWriter;
    /**
     * One instance both serializes request bodies (jsonBody, toJsonTree) and parses answers and
     * error extras, so every adapter registered in the constructor affects both directions.
     */
    private final Gson gson;
    /**
     * Created here rather than injected. They convert wire entities into domain entities for the
     * wallet list and for every movement list or single movement.
     */
    private final WalletApiMapper walletApiMapper = new WalletApiMapper();
    private final WalletMovementApiMapper walletMovementApiMapper = new WalletMovementApiMapper();

    /**
     * Wires the HTTP client and the Gson instance once per singleton. The injected interceptor is
     * the only one added to the client, and the ISO converter is used only inside the
     * ZonedDateTime adapter.
     */
    @Inject
    public ApiDataSourceImp(Config config, Interceptor defaultHeadersInterceptor, Base64Encoder base64Encoder, Context context,
                            DeviceInfoDataSource deviceInfoDataSource, FileWriter fileWriter,
                            ZoneDateTimeToIsoStringConverter zoneDateTimeToIsoStringConverter) {
        this.config = config;
        this.base64Encoder = base64Encoder;
        this.context = context;
        this.deviceInfoDataSource = deviceInfoDataSource;
        this.fileWriter = fileWriter;
        // The interceptor is registered as an application interceptor, so it runs once per call,
        // before the request leaves. The 30-second limits come from TIMEOUT_SECONDS.
        this.httpClient = new OkHttpClient.Builder()
                .addInterceptor(defaultHeadersInterceptor)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // The TimeZone adapter is registered for the type hierarchy because real time zones are
        // subclasses; registerTypeAdapter would only match the abstract class itself. The factory
        // decides how movement entities are read and written.
        this.gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateAsMillisTypeAdapter())
                .registerTypeHierarchyAdapter(TimeZone.class, new TimeZoneAsIdTypeAdapter())
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeTypeAdapter(zoneDateTimeToIsoStringConverter))
                .registerTypeAdapterFactory(new WalletMovementApiTypeAdapterFactory())
                .create();
    }

    /* Auth and user */

    @Override
    public User login(String username, String password, String apiKey, String language, String twoFactorAuthCode) throws ApiDataSourceError {
        // The apiKey, language and optional two-factor code go in the JSON body. The user name and
        // password travel only in the Basic header built below.
        JsonObject body = new JsonObject();
        body.addProperty("apiKey", apiKey);
        body.addProperty("language", language);
        body.addProperty("twoFactorAuthCode", twoFactorAuthCode);
        // The device id is taken from the device info source here, whereas loginSocial receives
        // its deviceIdentifier from the caller.
        body.addProperty("deviceId", deviceInfoDataSource.getDeviceIdentifier());
        // builder gets a null token, so it adds no Bearer header and the Basic header set here is
        // the only Authorization header. For user "ana" and password "pw", the encoder is given
        // "ana:pw".
        Request request = builder(url("/users/login"), null)
                .header("Authorization", "Basic " + base64Encoder.encode(username + ":" + password))
                .post(jsonBody(body))
                .build();
        // With the LOGIN scope, a bare 401 comes back as PASSWORD_LOGIN_MISSMATCH instead of
        // UNAUTHORIZED.
        return execute(RequestScope.LOGIN, request, User.class);
    }

    @Override
    public User loginEcuador(String phone, String prefix, String email, String password) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("prefix", prefix);
        body.addProperty("email", email);
        body.addProperty("password", password);
        // The credentials travel only in the JSON body, and no token is sent. LOGIN_ECUADOR shares
        // the 401 mapping with LOGIN in kindForStatus.
        return post(RequestScope.LOGIN_ECUADOR, "/users/login/ecuador", null, body, User.class);
    }

    @Override
    public User loginSocial(String socialAccessToken, String socialCode, SocialLoginUseCase.TypeSocialLogin typeSocialLogin,
                            String deviceIdentifier, String deviceDescription, String promotionalCode,
                            PromotionalCodeType promotionalCodeType, String countryCode, String email) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("socialAccessToken", socialAccessToken);
        body.addProperty("socialCode", socialCode);
        // name() turns a null enum into a null property, and jsonBody then leaves that key out of
        // the written JSON.
        body.addProperty("type", name(typeSocialLogin));
        body.addProperty("deviceIdentifier", deviceIdentifier);
        body.addProperty("deviceDescription", deviceDescription);
        body.addProperty("promotionalCode", promotionalCode);
        body.addProperty("promotionalCodeType", name(promotionalCodeType));
        body.addProperty("countryCode", countryCode);
        body.addProperty("email", email);
        // This call also uses the LOGIN scope, so a bare 401 from the social login is reported as
        // a password mismatch, just as for the password login.
        return post(RequestScope.LOGIN, "/users/login/social", null, body, User.class);
    }

    @Override
    public void loginMutua(String accessToken, String policyType, Long orderId, String accountId) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("policyType", policyType);
        body.addProperty("orderId", orderId);
        body.addProperty("accountId", accountId);
        // Void.class makes execute ignore any answer body. Only success, or a thrown
        // ApiDataSourceError, reaches the caller.
        post(RequestScope.GENERIC, "/users/me/mutua-login", accessToken, body, Void.class);
    }

    @Override
    public void requestMutuaEstimateCall(String mutuaEstimateId, String name, String phone, String accessToken)
            throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("phone", phone);
        // The estimate id is joined into the path as it is, so it must already be a valid single
        // path segment. Only the coupon methods encode their path values.
        post(RequestScope.GENERIC, "/mutua-estimates/" + mutuaEstimateId + "/call-request", accessToken, body, Void.class);
    }

    @Override
    public void register(String name, String lastName, String email, String password, String language, String promotionalCode,
                         PromotionalCodeType promotionalCodeType, String countryCode) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("lastName", lastName);
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("language", language);
        body.addProperty("promotionalCode", promotionalCode);
        body.addProperty("promotionalCodeType", name(promotionalCodeType));
        body.addProperty("countryCode", countryCode);
        // No token is sent. The REGISTER scope turns a bare 409 into DUPLICATEEMAIL.
        post(RequestScope.REGISTER, "/users", null, body, Void.class);
    }

    @Override
    public User takseeRegister(String email, String takseeToken, String name, String surname, String prefix, String phone,
                               String plate, String permission, String model, long birthday, String color) throws ApiDataSourceError {
        // The shared fields come from takseeUserBody, and then the token is added. The register
        // call and the session call therefore send identical field names for the user data.
        JsonObject body = takseeUserBody(email, name, surname, prefix, phone, plate, permission, birthday, model, color);
        body.addProperty("takseeToken", takseeToken);
        // kindForStatus has no case for TAKSEE_REGISTER, so a bare status maps as for a generic
        // call. The scope only shows up in the error cause's message.
        return post(RequestScope.TAKSEE_REGISTER, "/taksee/users", null, body, User.class);
    }

    @Override
    public void createTakseeSession(String takseeToken, String activationCode, String email, String name, String surname,
                                    String prefix, String phone, String plate, String permission, long birthday, String model,
                                    String color) throws ApiDataSourceError {
        // Same shared body as takseeRegister, plus the token and the activation code. It is posted
        // without an access token.
        JsonObject body = takseeUserBody(email, name, surname, prefix, phone, plate, permission, birthday, model, color);
        body.addProperty("takseeToken", takseeToken);
        body.addProperty("activationCode", activationCode);
        post(RequestScope.GENERIC, "/taksee/sessions", null, body, Void.class);
    }

    /**
     * Callers must pass arguments in this helper's positional order, with birthday before model.
     * That order differs from takseeRegister's own parameter list. birthday is a primitive long,
     * so the key is always written, even when it is 0.
     */
    private JsonObject takseeUserBody(String email, String name, String surname, String prefix, String phone, String plate,
                                      String permission, long birthday, String model, String color) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("name", name);
        body.addProperty("surname", surname);
        body.addProperty("prefix", prefix);
        body.addProperty("phone", phone);
        body.addProperty("plate", plate);
        body.addProperty("permission", permission);
        body.addProperty("birthday", birthday);
        body.addProperty("model", model);
        body.addProperty("color", color);
        return body;
    }

    @Override
    public void logout(String accessToken) throws ApiDataSourceError {
        // An empty JSON object is posted because an OkHttp POST needs a non-null body. The other
        // action endpoints below follow the same pattern.
        post(RequestScope.GENERIC, "/users/logout", accessToken, new JsonObject(), Void.class);
    }

    @Override
    public void recoverPassword(String username) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        // With the PASSWORD_RECOVER scope, a bare 404 becomes EMAIL_NOT_FOUND and a bare 429
        // becomes RECOVER_TOO_MANY_REQUEST. No token is sent.
        post(RequestScope.PASSWORD_RECOVER, "/users/password-recovery", null, body, Void.class);
    }

    @Override
    public void recoverEysamobilePassword(String email, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        // This scope has its own not-found kind for a bare 404, separate from the plain password
        // recovery.
        post(RequestScope.PASSWORD_RECOVER_EYSAMOBILE, "/users/me/eysamobile/password-recovery", accessToken, body, Void.class);
    }

    @Override
    public void migrateUserFromEysamobile(String password, String username, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        // kindForStatus has no case for MIGRATE_USER_FROM_EYSAMOBILE, so only coded error bodies
        // give specific errors here.
        post(RequestScope.MIGRATE_USER_FROM_EYSAMOBILE, "/users/me/eysamobile/migration", accessToken, body, Void.class);
    }

    @Override
    public void migrationApproval(String accessToken) throws ApiDataSourceError {
        post(RequestScope.GENERIC, "/users/me/eysamobile/migration-approval", accessToken, new JsonObject(), Void.class);
    }

    @Override
    public User.RegisteredInApp isEmailRegistered(String email) throws ApiDataSourceError {
        // addQueryParameter percent-encodes the email, so a "+" in the address reaches the server
        // as "%2B" instead of being read as a space.
        HttpUrl url = url("/users/registration-status").newBuilder().addQueryParameter("email", email).build();
        JsonObject answer = execute(RequestScope.GENERIC, builder(url, null).get().build(), JsonObject.class);
        // Only the registeredInApp member is read and converted by Gson into User.RegisteredInApp.
        // Any other members of the answer are ignored.
        return gson.fromJson(answer.get("registeredInApp"), User.RegisteredInApp.class);
    }

    @Override
    public User getUserInfo(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/users/me", accessToken, User.class);
    }

    @Override
    public User editUser(long idUser, String name, String surname, String telephone, String postalCode, String language, String accessToken)
            throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("surname", surname);
        body.addProperty("telephone", telephone);
        body.addProperty("postalCode", postalCode);
        body.addProperty("language", language);
        // The user id goes in the path, and only the profile fields go in the body. Null fields
        // are dropped from the written JSON.
        return put(RequestScope.GENERIC, "/users/" + idUser, accessToken, body, User.class);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, Long userId, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("oldPassword", oldPassword);
        body.addProperty("newPassword", newPassword);
        // With the PASSWORD_EDIT scope, a bare 401 maps to PASSWORD_EDIT_MISSMATCH instead of
        // UNAUTHORIZED.
        put(RequestScope.PASSWORD_EDIT, "/users/" + userId + "/password", accessToken, body, Void.class);
    }

    @Override
    public void requestEmailChange(String accessToken, String email) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        post(RequestScope.REQUEST_EMAIL_CHANGE, "/users/me/email-change", accessToken, body, Void.class);
    }

    @Override
    public void fordwardValidationEmail(String accessToken) throws ApiDataSourceError {
        post(RequestScope.GENERIC, "/users/me/validation-email", accessToken, new JsonObject(), Void.class);
    }

    @Override
    public void setPushId(String apiKey, String pushIdentifier) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("apiKey", apiKey);
        body.addProperty("pushIdentifier", pushIdentifier);
        // No access token is sent. The device is identified only by the apiKey and push identifier
        // in the body.
        put(RequestScope.GENERIC, "/devices/push-id", null, body, Void.class);
    }

    @Override
    public UserPreferences getUserPreferences(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/users/me/preferences", accessToken, UserPreferences.class);
    }

    @Override
    public UserPreferences editUserPreferences(Boolean marketingAllowed, Boolean pushAllowed, String language, String accessToken)
            throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        // The Boolean wrappers allow null, and a null flag is left out of the written body instead
        // of being sent as false.
        body.addProperty("marketingAllowed", marketingAllowed);
        body.addProperty("pushAllowed", pushAllowed);
        body.addProperty("language", language);
        return put(RequestScope.GENERIC, "/users/me/preferences", accessToken, body, UserPreferences.class);
    }

    @Override
    public PrivacyPreferences getPrivacyPreferences(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/users/me/privacy-preferences", accessToken, PrivacyPreferences.class);
    }

    @Override
    public PrivacyPreferences editPrivacyPreferences(Boolean marketingAllowed, Boolean carProfiling, Boolean sharingToThirdParties,
                                                     String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        // The body keys differ from the parameter names: marketingAllowed is sent as
        // sendAdvertisingNotifications, carProfiling as profileForAdvertising, and
        // sharingToThirdParties as shareAdvertisingDataWithThirdParties.
        body.addProperty("sendAdvertisingNotifications", marketingAllowed);
        body.addProperty("profileForAdvertising", carProfiling);
        body.addProperty("shareAdvertisingDataWithThirdParties", sharingToThirdParties);
        return put(RequestScope.GENERIC, "/users/me/privacy-preferences", accessToken, body, PrivacyPreferences.class);
    }

    @Override
    public GdprConditions getGdprConditions(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/users/me/gdpr-conditions", accessToken, GdprConditions.class);
    }

    @Override
    public void acceptGdprConditions(Integer revision, String accessToken) throws ApiDataSourceError {
        // The revision is joined into the path with string concatenation, so a null revision would
        // appear in the path as the text "null".
        post(RequestScope.GENERIC, "/users/me/gdpr-conditions/" + revision + "/acceptance", accessToken, new JsonObject(), Void.class);
    }

    @Override
    public TwoFactorAuthPreferences getTwoFactorAuthPreferences(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/users/me/two-factor-auth", accessToken, TwoFactorAuthPreferences.class);
    }

    @Override
    public void enableTwoFactorAuthByEmail(String recaptchaToken, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("recaptchaToken", recaptchaToken);
        post(RequestScope.GENERIC, "/users/me/two-factor-auth/email/enable", accessToken, body, Void.class);
    }

    @Override
    public void disableTwoFactorAuthByEmail(String recaptchaToken, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("recaptchaToken", recaptchaToken);
        post(RequestScope.GENERIC, "/users/me/two-factor-auth/email/disable", accessToken, body, Void.class);
    }

    @Override
    public InvoiceData getInvoiceData(String accessToken, Long walletId) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/wallets/" + walletId + "/invoice-data", accessToken, InvoiceData.class);
    }

    @Override
    public InvoiceData editInvoiceData(String accessToken, String name, String taxId, String address, String city, String postalCode,
                                       Long provinceId, Long walletId, String phone) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        // The wire names differ from the parameters: taxId goes as cif, address as street, city as
        // locality and postalCode as postalcode, all lower case. walletId appears only in the
        // path.
        body.addProperty("cif", taxId);
        body.addProperty("street", address);
        body.addProperty("locality", city);
        body.addProperty("postalcode", postalCode);
        body.addProperty("provinceId", provinceId);
        body.addProperty("phone", phone);
        return put(RequestScope.GENERIC, "/wallets/" + walletId + "/invoice-data", accessToken, body, InvoiceData.class);
    }

    @Override
    public List<Province> getProvinces(String accessToken, Long countryId) throws ApiDataSourceError {
        // The anonymous TypeToken subclass keeps the list's element type at runtime, so Gson
        // builds Province objects rather than generic maps.
        return get(RequestScope.GENERIC, "/countries/" + countryId + "/provinces", accessToken,
                new TypeToken<List<Province>>() {}.getType());
    }

    @Override
    public List<Language> getLanguages(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/languages", accessToken, new TypeToken<List<Language>>() {}.getType());
    }

    @Override
    public List<LoyaltyCard> getLoyaltyCards(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/users/me/loyalty-cards", accessToken, new TypeToken<List<LoyaltyCard>>() {}.getType());
    }

    @Override
    public LoyaltyCard saveLoyaltyCard(LoyaltyCard.Type type, String idNumber, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        // name() sends the enum constant's name, or leaves the key out when type is null.
        body.addProperty("type", name(type));
        body.addProperty("number", idNumber);
        return post(RequestScope.GENERIC, "/users/me/loyalty-cards", accessToken, body, LoyaltyCard.class);
    }

    @Override
    public String getReferalToken(String accessToken) throws ApiDataSourceError {
        // The answer is null when the response body is empty, which is why the next lines check
        // it. A missing or JSON-null token also yields null.
        JsonObject answer = get(RequestScope.GENERIC, "/users/me/referral-token", accessToken, JsonObject.class);
        JsonElement token = answer != null ? answer.get("token") : null;
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    @Override
    public ImbricDeeplink getImbricDeeplink(Long customerSessionId, String accessToken) throws ApiDataSourceError {
        // String.valueOf turns a null id into the text "null" in the query rather than leaving the
        // parameter out.
        HttpUrl url = url("/imbric/deeplink").newBuilder()
                .addQueryParameter("customerSessionId", String.valueOf(customerSessionId)).build();
        return execute(RequestScope.GENERIC, builder(url, accessToken).get().build(), ImbricDeeplink.class);
    }

    /* Payments */

    @Override
    public List<Wallet> getMyWallets(String accessToken) throws ApiDataSourceError {
        // The result is null when the answer body is empty. Otherwise each WalletApi goes through
        // walletApiMapper in order, so an empty JSON array gives an empty list.
        List<WalletApi> walletsApi = get(RequestScope.GENERIC, "/wallets", accessToken, new TypeToken<List<WalletApi>>() {}.getType());
        if (walletsApi == null) {
            return null;
        }
        List<Wallet> wallets = new ArrayList<>();
        for (WalletApi walletApi : walletsApi) {
            wallets.add(walletApiMapper.transform(walletApi));
        }
        return wallets;
    }

    @Override
    public List<CreditCard> getCreditCards(PaymentGateway paymentGateway, String accessToken) throws ApiDataSourceError {
        // The gatewayId filter is added only when a gateway is given. With a null gateway, the
        // request carries no query at all.
        HttpUrl.Builder url = url("/credit-cards").newBuilder();
        if (paymentGateway != null) {
            url.addQueryParameter("gatewayId", String.valueOf(paymentGateway.getIdd()));
        }
        return execute(RequestScope.GENERIC, builder(url.build(), accessToken).get().build(), new TypeToken<List<CreditCard>>() {}.getType());
    }

    @Override
    public CreditCard addCreditCard(CreditCardToken creditCardToken, Long walletId, PaymentGateway paymentGateway, String accessToken)
            throws ApiDataSourceError {
        // The first constructor argument is passed as null. The whole object is turned into a JSON
        // tree by the shared Gson, so its fields follow that instance's adapters.
        NewCreditCard newCreditCard = new NewCreditCard(null, creditCardToken, paymentGateway, walletId);
        return post(RequestScope.ADD_CREDIT_CARD, "/credit-cards", accessToken, gson.toJsonTree(newCreditCard), CreditCard.class);
    }

    @Override
    public void associateCreditCard(Long creditCardId, Long walletId, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("creditCardId", creditCardId);
        put(RequestScope.GENERIC, "/wallets/" + walletId + "/credit-card", accessToken, body, Void.class);
    }

    @Override
    public void deleteCreditCard(Long creditCardId, String accessToken) throws ApiDataSourceError {
        // A DELETE with no body. The ADD_CREDIT_CARD and DELETE_CREDIT_CARD scopes have no case in
        // kindForStatus, so they only label the error cause.
        execute(RequestScope.DELETE_CREDIT_CARD, builder(url("/credit-cards/" + creditCardId), accessToken).delete().build(), Void.class);
    }

    @Override
    public StripeSetupIntent getStripeSetupIntent(Long walletId, String accessToken) throws ApiDataSourceError {
        // Shares the ADD_CREDIT_CARD scope with addCreditCard, and posts an empty object to get
        // the setup intent for that wallet.
        return post(RequestScope.ADD_CREDIT_CARD, "/wallets/" + walletId + "/stripe-setup-intents", accessToken, new JsonObject(),
                StripeSetupIntent.class);
    }

    @Override
    public void rechargeWallet(Long walletId, Money amount, PaymentGatewayRechargeExtras paymentGatewayRechargeExtras,
                               String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        // The Money value is serialized by the shared Gson. A null amount becomes JSON null and is
        // then dropped from the written body.
        body.add("amount", gson.toJsonTree(amount));
        // Only extras of this one subtype add a field. For any other subtype, or for null
        // (instanceof is false for null), the body carries just the amount.
        if (paymentGatewayRechargeExtras instanceof GreenpayGatewayRechageExtras) {
            body.addProperty("gatewaySessionId", ((GreenpayGatewayRechageExtras) paymentGatewayRechargeExtras).getSessionId());
        }
        // Under this call, errorFor turns the RECHARGE_REQUIRES_USER_ACTION code into a dedicated
        // error holding the paymentClientSecret string from the error body, or null when that
        // member is absent.
        post(RequestScope.RECHARGE_WALLET, "/wallets/" + walletId + "/recharges", accessToken, body, Void.class);
    }

    @Override
    public void confirmWalletRecharge(Long walletId, String paymentId, String accessToken) throws ApiDataSourceError {
        // Both the wallet id and the payment id are joined into the path unencoded, and the body
        // is an empty object.
        post(RequestScope.RECHARGE_WALLET, "/wallets/" + walletId + "/recharges/" + paymentId + "/confirmation", accessToken,
                new JsonObject(), Void.class);
    }

    @Override
    public BankTicket rechargeWalletWithBankTicket(Long walletId, Money amount, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.add("amount", gson.toJsonTree(amount));
        // The body holds only the amount, and the answer is parsed as a BankTicket.
        return post(RequestScope.RECHARGE_WALLET_WITH_BANK_TICKET, "/wallets/" + walletId + "/bank-tickets", accessToken, body,
                BankTicket.class);
    }

    @Override
    public AutoRechargeConfig getAutoRechargeConfig(Long walletId, String accessToken) throws ApiDataSourceError {
        // AUTO_RECHARGE_CONFIG is shared by the three auto-recharge calls and has no case in
        // kindForStatus.
        return get(RequestScope.AUTO_RECHARGE_CONFIG, "/wallets/" + walletId + "/auto-recharge", accessToken, AutoRechargeConfig.class);
    }

    @Override
    public AutoRechargeOptions getAutoRechargeOptions(Long walletId, String accessToken) throws ApiDataSourceError {
        return get(RequestScope.AUTO_RECHARGE_CONFIG, "/wallets/" + walletId + "/auto-recharge/options", accessToken,
                AutoRechargeOptions.class);
    }

    @Override
    public AutoRechargeConfig editAutoRechargeConfig(Long walletId, Boolean enabled, Money rechargeMinimum, Money rechargeAmount,
                                                     String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        // A null enabled flag, or a null Money value, is left out of the written body rather than
        // sent as null.
        body.addProperty("autoRechargeEnabled", enabled);
        body.add("rechargeMinimum", gson.toJsonTree(rechargeMinimum));
        body.add("rechargeAmount", gson.toJsonTree(rechargeAmount));
        return put(RequestScope.AUTO_RECHARGE_CONFIG, "/wallets/" + walletId + "/auto-recharge", accessToken, body,
                AutoRechargeConfig.class);
    }

    @Override
    public DepositTierConfig getDepositTierConfig(long systemId, String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/deposit-tier-configs/" + systemId, accessToken, DepositTierConfig.class);
    }

    @Override
    public List<WalletMovement> getWalletMovements(Long walletId, int page, int pageSize, String accessToken) throws ApiDataSourceError {
        // Paging comes from pagedUrl and conversion from getMovements, the same path that mobe
        // movements take.
        return getMovements(pagedUrl("/wallets/" + walletId + "/movements", page, pageSize), accessToken);
    }

    @Override
    public WalletMovement getWalletMovement(Long movementId, WalletMovement.Type type, String accessToken) throws ApiDataSourceError {
        // The movement type's enum name becomes a path segment: type T and id 7 give
        // "/wallet-movements/T/7". The parsed entity then goes through walletMovementApiMapper.
        WalletMovementApi movement = get(RequestScope.GENERIC, "/wallet-movements/" + name(type) + "/" + movementId, accessToken,
                WalletMovementApi.class);
        return walletMovementApiMapper.transform(movement);
    }

    @Override
    public void requestWalletMovementEmail(Long movementId, WalletMovement.Type type, String accessToken) throws ApiDataSourceError {
        post(RequestScope.GENERIC, "/wallet-movements/" + name(type) + "/" + movementId + "/email", accessToken, new JsonObject(),
                Void.class);
    }

    @Override
    public void refundPostRefuelOrder(String postRefuelOrderId, String accessToken) throws ApiDataSourceError {
        post(RequestScope.GENERIC, "/post-refuel-orders/" + postRefuelOrderId + "/refund", accessToken, new JsonObject(),
                Void.class);
    }

    /**
     * Shared by wallet and mobe movement lists. It runs a GET and maps each WalletMovementApi
     * through walletMovementApiMapper, keeping the server's order. It returns null for an empty
     * answer body and an empty list for "[]".
     */
    private List<WalletMovement> getMovements(HttpUrl url, String accessToken) throws ApiDataSourceError {
        List<WalletMovementApi> movementsApi = execute(RequestScope.GENERIC, builder(url, accessToken).get().build(),
                new TypeToken<List<WalletMovementApi>>() {}.getType());
        if (movementsApi == null) {
            return null;
        }
        List<WalletMovement> movements = new ArrayList<>();
        for (WalletMovementApi movementApi : movementsApi) {
            movements.add(walletMovementApiMapper.transform(movementApi));
        }
        return movements;
    }

    /* Toll devices */

    @Override
    public List<PagateliaMobe> getMyMobes(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/mobes", accessToken, new TypeToken<List<PagateliaMobe>>() {}.getType());
    }

    @Override
    public List<WalletMovement> getMobeMovements(Long mobeId, int page, int pageSize, String accessToken) throws ApiDataSourceError {
        // Uses the same paged URL shape and the same conversion as getWalletMovements, differing
        // only in the base path.
        return getMovements(pagedUrl("/mobes/" + mobeId + "/movements", page, pageSize), accessToken);
    }

    @Override
    public PagateliaMobe associateVehicleToMobe(Long mobeId, Long vehicleId, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("vehicleId", vehicleId);
        // The mobe id is in the path and the vehicle id in the body. Its scope has no case in
        // kindForStatus.
        return put(RequestScope.ASSOCIATE_VEHICLE_TO_MOBE, "/mobes/" + mobeId + "/vehicle", accessToken, body, PagateliaMobe.class);
    }

    @Override
    public PagateliaMobe associateWalletToMobe(Long mobeId, Long walletId, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("walletId", walletId);
        return put(RequestScope.ASSOCIATE_WALLET_TO_MOBE, "/mobes/" + mobeId + "/wallet", accessToken, body, PagateliaMobe.class);
    }

    /* Vehicles */

    @Override
    public Vehicle addVehicle(Vehicle.BodyType bodyType, Long modelId, String numberPlate, boolean enableAutoOpen, Long walletId,
                              Vehicle.UseType useType, String alias, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        // Enums are sent by name, or left out when null. enableAutoOpen is a primitive, so it is
        // always written.
        body.addProperty("bodyType", name(bodyType));
        body.addProperty("modelId", modelId);
        body.addProperty("numberPlate", numberPlate);
        body.addProperty("enableAutoOpen", enableAutoOpen);
        body.addProperty("walletId", walletId);
        body.addProperty("useType", name(useType));
        body.addProperty("alias", alias);
        // With the ADD_VEHICLE scope, a bare 409 becomes VEHICLE_NUMBER_PLATE_DUPLICATE.
        return post(RequestScope.ADD_VEHICLE, "/vehicles", accessToken, body, Vehicle.class);
    }

    @Override
    public boolean getAutoOpenPermissionForNumberPlate(String numberPlate, String accessToken) throws ApiDataSourceError {
        // The number plate is sent as an encoded query parameter, so spaces or other symbols in it
        // do not break the URL.
        HttpUrl url = url("/vehicles/auto-open-permission").newBuilder().addQueryParameter("numberPlate", numberPlate).build();
        JsonObject answer = execute(RequestScope.GENERIC, builder(url, accessToken).get().build(), JsonObject.class);
        JsonElement permission = answer != null ? answer.get("autoOpenPermission") : null;
        // Returns false when the body is empty, the member is missing, or it is JSON null. Only a
        // present, non-null value is read as a boolean.
        return permission != null && !permission.isJsonNull() && permission.getAsBoolean();
    }

    @Override
    public List<Vehicle> getMyVehicles(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/vehicles", accessToken, new TypeToken<List<Vehicle>>() {}.getType());
    }

    @Override
    public Vehicle updateVehicle(Long vehicleId, Vehicle.BodyType bodyType, Long modelId, String alias, Vehicle.UseType useType,
                                 Vehicle.FuelType fuelType, Boolean enableAutoOpen, String accessToken) throws ApiDataSourceError {
        // Gson leaves null properties out, so only the changed fields are sent.
        JsonObject body = new JsonObject();
        body.addProperty("bodyType", name(bodyType));
        body.addProperty("modelId", modelId);
        body.addProperty("alias", alias);
        body.addProperty("useType", name(useType));
        body.addProperty("fuelType", name(fuelType));
        // Unlike addVehicle's primitive flag, this is a Boolean, so passing null leaves auto-open
        // untouched in the body.
        body.addProperty("enableAutoOpen", enableAutoOpen);
        return put(RequestScope.GENERIC, "/vehicles/" + vehicleId, accessToken, body, Vehicle.class);
    }

    @Override
    public void deleteVehicle(Long vehicleId, String accessToken) throws ApiDataSourceError {
        // Uses the GENERIC scope, unlike deleteCreditCard, so statuses get no operation-specific
        // reading.
        execute(RequestScope.GENERIC, builder(url("/vehicles/" + vehicleId), accessToken).delete().build(), Void.class);
    }

    @Override
    public List<VehicleBrand> getVehicleBrands(Vehicle.BodyType bodyType, String brandName, String accessToken) throws ApiDataSourceError {
        // bodyType is always added. The name filter is added only when brandName is non-null.
        HttpUrl.Builder url = url("/vehicle-brands").newBuilder().addQueryParameter("bodyType", name(bodyType));
        if (brandName != null) {
            url.addQueryParameter("name", brandName);
        }
        return execute(RequestScope.GENERIC, builder(url.build(), accessToken).get().build(),
                new TypeToken<List<VehicleBrand>>() {}.getType());
    }

    @Override
    public List<VehicleModel> getVehicleModels(Vehicle.BodyType bodyType, Long vehicleBrandId, String searchText, String accessToken)
            throws ApiDataSourceError {
        // The brand id is joined into the path. The search filter is added only when searchText is
        // non-null.
        HttpUrl.Builder url = url("/vehicle-brands/" + vehicleBrandId + "/models").newBuilder()
                .addQueryParameter("bodyType", name(bodyType));
        if (searchText != null) {
            url.addQueryParameter("search", searchText);
        }
        return execute(RequestScope.GENERIC, builder(url.build(), accessToken).get().build(),
                new TypeToken<List<VehicleModel>>() {}.getType());
    }

    @Override
    public List<VehicleInspectionStationProduct> getVehicleInspectionStationProducts(Long stationIdd, String accessToken)
            throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/vehicle-inspection-stations/" + stationIdd + "/products", accessToken,
                new TypeToken<List<VehicleInspectionStationProduct>>() {}.getType());
    }

    @Override
    public List<ZonedDateTime> getVehicleInspectionStationAvailableDates(Long stationIdd, Long productIdd, String accessToken)
            throws ApiDataSourceError {
        // The product id goes in the query through String.valueOf, so a null id is sent as "null".
        HttpUrl url = url("/vehicle-inspection-stations/" + stationIdd + "/available-dates").newBuilder()
                .addQueryParameter("productId", String.valueOf(productIdd)).build();
        return execute(RequestScope.GENERIC, builder(url, accessToken).get().build(),
                new TypeToken<List<ZonedDateTime>>() {}.getType());
    }

    @Override
    public VehicleInspectionBooking createVehicleInspectionBooking(Long stationIdd, Long productIdd, Long vehicleIdd,
                                                                   ZonedDateTime date, Long walletIdd, String accessToken)
            throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("stationId", stationIdd);
        body.addProperty("productId", productIdd);
        body.addProperty("vehicleId", vehicleIdd);
        // Passing ZonedDateTime.class explicitly makes Gson use the adapter built with the ISO
        // converter, so the date is written in that adapter's format.
        body.add("date", gson.toJsonTree(date, ZonedDateTime.class));
        body.addProperty("walletId", walletIdd);
        return post(RequestScope.CREATE_VEHICLE_INSPECTION_BOOKING, "/vehicle-inspection-bookings", accessToken, body,
                VehicleInspectionBooking.class);
    }

    @Override
    public VehicleInspectionBooking getVehicleInspectionBooking(Long vehicleInspectionBookingIdd, String accessToken)
            throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/vehicle-inspection-bookings/" + vehicleInspectionBookingIdd, accessToken,
                VehicleInspectionBooking.class);
    }

    @Override
    public List<VehicleInspectionStation> searchVehicleInspectionStations(double latitude, double longitude, Float radiusInKm,
                                                                          Vehicle.FuelType fuelType, Vehicle.BodyType bodyType,
                                                                          String accessToken) throws ApiDataSourceError {
        // Coordinates are written with String.valueOf(double): 40.4 becomes "40.4". The optional
        // filters below are added only when non-null.
        HttpUrl.Builder url = url("/vehicle-inspection-stations").newBuilder()
                .addQueryParameter("latitude", String.valueOf(latitude))
                .addQueryParameter("longitude", String.valueOf(longitude));
        if (radiusInKm != null) {
            // String.valueOf on the Float writes, for example, 5.0f as "5.0".
            url.addQueryParameter("radiusKm", String.valueOf(radiusInKm));
        }
        if (fuelType != null) {
            // Each enum is null-checked just above, so name() is called on it directly instead of
            // through the null-safe helper.
            url.addQueryParameter("fuelType", fuelType.name());
        }
        if (bodyType != null) {
            url.addQueryParameter("bodyType", bodyType.name());
        }
        return execute(RequestScope.GENERIC, builder(url.build(), accessToken).get().build(),
                new TypeToken<List<VehicleInspectionStation>>() {}.getType());
    }

    /* Fines */

    @Override
    public List<FineTown> getFineTowns(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/fine-towns", accessToken, new TypeToken<List<FineTown>>() {}.getType());
    }

    @Override
    public Coupon getCoupon(String couponCode, String accessToken) throws ApiDataSourceError {
        // addPathSegment encodes the code as a single segment, so "A/B" is sent as "A%2FB" rather
        // than splitting the path.
        HttpUrl url = url("/coupons").newBuilder().addPathSegment(couponCode).build();
        return execute(RequestScope.GENERIC, builder(url, accessToken).get().build(), Coupon.class);
    }

    @Override
    public void redeemCoupon(String couponCode, Long walletId, String accessToken) throws ApiDataSourceError {
        // Both segments are appended through the builder so the code stays encoded. The request is
        // built here because post() takes an unencoded path string.
        HttpUrl url = url("/coupons").newBuilder().addPathSegment(couponCode).addPathSegment("redemption").build();
        JsonObject body = new JsonObject();
        body.addProperty("walletId", walletId);
        execute(RequestScope.GENERIC, builder(url, accessToken).post(jsonBody(body)).build(), Void.class);
    }

    @Override
    public RetreatNotification getRetreatNotification(Long retreatNotificationId, String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/retreat-notifications/" + retreatNotificationId, accessToken, RetreatNotification.class);
    }

    @Override
    public Fine getFineDetail(String bulletinNumber, Long townId, String accessToken) throws ApiDataSourceError {
        // The bulletin number is joined into the path and the town id goes in the query. With the
        // FINES scope, a bare 404 becomes FINE_NOT_FOUND.
        HttpUrl url = url("/fines/" + bulletinNumber).newBuilder().addQueryParameter("townId", String.valueOf(townId)).build();
        return execute(RequestScope.FINES, builder(url, accessToken).get().build(), Fine.class);
    }

    @Override
    public void paySerFine(String fineType, Long authId, Money amount, String bulletinNumber, Long townId, Long walletId,
                           String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("fineType", fineType);
        body.addProperty("authId", authId);
        // The amount is serialized by Gson, the bulletin number sits in the path, and the other
        // values are plain properties. A bare 404 maps the same way as in getFineDetail.
        body.add("amount", gson.toJsonTree(amount));
        body.addProperty("townId", townId);
        body.addProperty("walletId", walletId);
        post(RequestScope.FINES, "/fines/" + bulletinNumber + "/payment", accessToken, body, Void.class);
    }

    /* Plus Driver */

    @Override
    public List<PlusDriverSubscription> getPlusDriverSubscriptions(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/plus-driver/subscriptions", accessToken,
                new TypeToken<List<PlusDriverSubscription>>() {}.getType());
    }

    @Override
    public List<PlusDriverFine> getPlusDriverFines(String numberPlate, String accessToken) throws ApiDataSourceError {
        HttpUrl url = url("/plus-driver/fines").newBuilder().addQueryParameter("numberPlate", numberPlate).build();
        return execute(RequestScope.GENERIC, builder(url, accessToken).get().build(),
                new TypeToken<List<PlusDriverFine>>() {}.getType());
    }

    @Override
    public Money getPlusDriverNumberPlateSubscriptionPrice(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/plus-driver/number-plate-subscription-price", accessToken, Money.class);
    }

    @Override
    public PlusDriverSubscription addPlusDriverNumberPlateSubscription(String numberPlate, Long walletId, String accessToken)
            throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        // The subscription type is fixed to the NUMBER_PLATE constant's name; callers cannot
        // choose another type through this method.
        body.addProperty("type", PlusDriverSubscription.Type.NUMBER_PLATE.name());
        body.addProperty("numberPlate", numberPlate);
        body.addProperty("walletId", walletId);
        return post(RequestScope.GENERIC, "/plus-driver/subscriptions", accessToken, body, PlusDriverSubscription.class);
    }

    @Override
    public void cancelPlusDriverSubscription(Long subscriptionId, String accessToken) throws ApiDataSourceError {
        post(RequestScope.GENERIC, "/plus-driver/subscriptions/" + subscriptionId + "/cancellation", accessToken,
                new JsonObject(), Void.class);
    }

    /* Accesses */

    @Override
    public void sendAccesses(List<NewAccess> accesses, String accessToken) throws ApiDataSourceError {
        // The whole list becomes a JSON array and is sent as the request body, with no wrapping
        // object.
        post(RequestScope.GENERIC, "/accesses", accessToken, gson.toJsonTree(accesses), Void.class);
    }

    /* Stays and contracts */

    @Override
    public CurrentParkings getCurrentParkings(String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/stays/current", accessToken, CurrentParkings.class);
    }

    @Override
    public void finishStay(Long stayId, Date endDate, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        // The end date is sent as epoch milliseconds via getTime(), so endDate must be non-null.
        body.addProperty("endDate", endDate.getTime());
        post(RequestScope.GENERIC, "/stays/" + stayId + "/finish", accessToken, body, Void.class);
    }

    @Override
    public LocalRotation createRotation(Long walletId, Long vehicleId, Long parkingId, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("walletId", walletId);
        body.addProperty("vehicleId", vehicleId);
        body.addProperty("parkingId", parkingId);
        // NEW_STAY is also used by openDoor. It has no case in kindForStatus.
        return post(RequestScope.NEW_STAY, "/rotations", accessToken, body, LocalRotation.class);
    }

    @Override
    public List<Door> getDoorsOfContract(String contractPath, Long contractId, String accessToken) throws ApiDataSourceError {
        // The caller supplies contractPath as the first path segment, so one method serves several
        // contract kinds: path "p" and id 12 give "/p/12/doors".
        return get(RequestScope.GENERIC, "/" + contractPath + "/" + contractId + "/doors", accessToken,
                new TypeToken<List<Door>>() {}.getType());
    }

    @Override
    public void openDoor(String contractPath, Long contractId, Long doorId, String accessToken) throws ApiDataSourceError {
        // Shares the NEW_STAY scope with createRotation, and posts an empty object to the door's
        // opening resource.
        post(RequestScope.NEW_STAY, "/" + contractPath + "/" + contractId + "/doors/" + doorId + "/opening", accessToken,
                new JsonObject(), Void.class);
    }

    @Override
    public void cancelContract(String contractPath, Long contractId, String accessToken) throws ApiDataSourceError {
        post(RequestScope.GENERIC, "/" + contractPath + "/" + contractId + "/cancellation", accessToken, new JsonObject(), Void.class);
    }

    @Override
    public List<Contract> getMyContracts(String accessToken) throws ApiDataSourceError {
        ContractsApi contracts = get(RequestScope.GENERIC, "/contracts", accessToken, ContractsApi.class);
        // Returns an empty list instead of null when the answer body is empty.
        // ContractsApi.toContracts does the conversion.
        return contracts != null ? contracts.toContracts() : new ArrayList<>();
    }

    @Override
    public Booking extendBooking(Long bookingId, Date endDate, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("endDate", endDate.getTime());
        return post(RequestScope.GENERIC, "/bookings/" + bookingId + "/extension", accessToken, body, Booking.class);
    }

    @Override
    public BookingAvailabilityForUpdateDates getBookingAvailabilityForUpdateDates(Long bookingId, Date startDate, Date endDate,
                                                                                  String accessToken) throws ApiDataSourceError {
        // Both dates go in the query as epoch milliseconds, so neither may be null.
        HttpUrl url = url("/bookings/" + bookingId + "/dates-availability").newBuilder()
                .addQueryParameter("startDate", String.valueOf(startDate.getTime()))
                .addQueryParameter("endDate", String.valueOf(endDate.getTime())).build();
        return execute(RequestScope.GENERIC, builder(url, accessToken).get().build(), BookingAvailabilityForUpdateDates.class);
    }

    @Override
    public Booking updateBookingDates(Long bookingId, Date startDate, Date endDate, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("startDate", startDate.getTime());
        body.addProperty("endDate", endDate.getTime());
        // Both dates are sent as epoch millisecond numbers in the body.
        return put(RequestScope.GENERIC, "/bookings/" + bookingId + "/dates", accessToken, body, Booking.class);
    }

    @Override
    public void changeVehicleOfContract(String contractPath, Long contractId, Long vehicleId, String accessToken)
            throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("vehicleId", vehicleId);
        put(RequestScope.GENERIC, "/" + contractPath + "/" + contractId + "/vehicle", accessToken, body, Void.class);
    }

    /* Parkings */

    @Override
    public Parking getParking(Long parkingId, String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/parkings/" + parkingId, accessToken, Parking.class);
    }

    @Override
    public List<Parking> searchViatParkings(Long provinceId, Location location, String accessToken) throws ApiDataSourceError {
        // A province id takes priority. The location is read only when provinceId is null, so it
        // may be null otherwise, but must be non-null in that case.
        HttpUrl url = provinceId != null
                ? url("/parkings/viat").newBuilder().addQueryParameter("provinceId", String.valueOf(provinceId)).build()
                : url("/parkings/viat").newBuilder().addQueryParameter("latitude", String.valueOf(location.getLatitude()))
                        .addQueryParameter("longitude", String.valueOf(location.getLongitude())).build();
        return execute(RequestScope.GENERIC, builder(url, accessToken).get().build(), new TypeToken<List<Parking>>() {}.getType());
    }

    @Override
    public Boolean checkSeasonTicketAvailability(Long parkingId, Long seasonTicketId, Long vehicleId, String accessToken)
            throws ApiDataSourceError {
        HttpUrl url = url("/parkings/" + parkingId + "/season-tickets/" + seasonTicketId + "/availability").newBuilder()
                .addQueryParameter("vehicleId", String.valueOf(vehicleId)).build();
        // Returns false rather than null when the body is empty, the member is missing, or it is
        // JSON null, even though the return type is Boolean.
        JsonObject answer = execute(RequestScope.CHECK_SEASON_TICKET_AVAILABILITY, builder(url, accessToken).get().build(),
                JsonObject.class);
        JsonElement available = answer != null ? answer.get("available") : null;
        return available != null && !available.isJsonNull() && available.getAsBoolean();
    }

    @Override
    public PayByAppTicket getPayByAppTicket(String ticketCode, String accessToken) throws ApiDataSourceError {
        // The ticket code is joined into the path unencoded.
        return get(RequestScope.GET_PAY_BY_APP_TICKET, "/pay-by-app-tickets/" + ticketCode, accessToken, PayByAppTicket.class);
    }

    @Override
    public Rotation confirmPayByAppTicket(String ticketCode, Long walletId, String accessToken) throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("walletId", walletId);
        return post(RequestScope.CONFIRM_PAY_BY_APP_TICKET, "/pay-by-app-tickets/" + ticketCode + "/confirmation", accessToken, body,
                Rotation.class);
    }

    @Override
    public ParkingSearchResult searchParkings(Location center, float radius, SearchParkingsFilter filter, String promoCode,
                                              String accessToken) throws ApiDataSourceError {
        // center and filter must be non-null. Every filter flag is always sent, as "true" or
        // "false", so the server sees all of them on each search.
        HttpUrl.Builder url = url("/parkings/search").newBuilder()
                .addQueryParameter("latitude", String.valueOf(center.getLatitude()))
                .addQueryParameter("longitude", String.valueOf(center.getLongitude()))
                .addQueryParameter("radius", String.valueOf(radius))
                .addQueryParameter("sortMode", filter.getSortMode().name())
                .addQueryParameter("parkingType", filter.getParkingType().name())
                .addQueryParameter("onlyGoAndPark", String.valueOf(filter.showOnlyGoAndPark()))
                .addQueryParameter("onlyAena", String.valueOf(filter.showOnlyAenaParkings()))
                .addQueryParameter("bus", String.valueOf(filter.showTransportServiceBus()))
                .addQueryParameter("valet", String.valueOf(filter.showTransportServiceValet()))
                .addQueryParameter("walking", String.valueOf(filter.showTransportServiceWalking()))
                .addQueryParameter("truck", String.valueOf(filter.showIsMowizTruckParking()))
                .addQueryParameter("open24h", String.valueOf(filter.showOnlyOpen24h()))
                .addQueryParameter("onlyAvailableForBooking", String.valueOf(filter.showOnlyAvailableForBooking()));
        // The dates are added, as epoch milliseconds, only when the filter reports that it has
        // them.
        if (filter.hasDates()) {
            url.addQueryParameter("startDate", String.valueOf(filter.getStartDate().getTime()))
                    .addQueryParameter("endDate", String.valueOf(filter.getEndDate().getTime()));
        }
        if (promoCode != null) {
            url.addQueryParameter("promoCode", promoCode);
        }
        return execute(RequestScope.GENERIC, builder(url.build(), accessToken).get().build(), ParkingSearchResult.class);
    }

    @Override
    public List<RecentSearchPlace> searchPlaces(String text, String accessToken) throws ApiDataSourceError {
        // The free text is percent-encoded by addQueryParameter.
        HttpUrl url = url("/places").newBuilder().addQueryParameter("text", text).build();
        return execute(RequestScope.GENERIC, builder(url, accessToken).get().build(),
                new TypeToken<List<RecentSearchPlace>>() {}.getType());
    }

    /* Regulated street parking */

    @Override
    public SerTicket newSerTicket(Long walletId, Long vehicleId, Long serZoneId, Long rateId, Money fareMoney, Date requestTime,
                                  int minutes, Location location, SerStepsResult serStepsResult, String accessToken)
            throws ApiDataSourceError {
        JsonObject body = new JsonObject();
        body.addProperty("walletId", walletId);
        body.addProperty("vehicleId", vehicleId);
        body.addProperty("serZoneId", serZoneId);
        body.addProperty("rateId", rateId);
        // Fare, location and steps result are serialized by the shared Gson. requestTime is passed
        // with Date.class so that the registered Date adapter writes it, unlike finishStay, which
        // sends getTime() directly.
        body.add("fare", gson.toJsonTree(fareMoney));
        body.add("requestTime", gson.toJsonTree(requestTime, Date.class));
        body.addProperty("minutes", minutes);
        body.add("location", gson.toJsonTree(location));
        body.add("stepsResult", gson.toJsonTree(serStepsResult));
        // NEW_TICKET only labels the error cause; kindForStatus has no case for it.
        return post(RequestScope.NEW_TICKET, "/ser-tickets", accessToken, body, SerTicket.class);
    }

    @Override
    public SerTicket unparkSerTicket(Long serTicketId, String accessToken) throws ApiDataSourceError {
        return post(RequestScope.GENERIC, "/ser-tickets/" + serTicketId + "/unpark", accessToken, new JsonObject(), SerTicket.class);
    }

    @Override
    public List<SerZone> getSerZones(Location location, String accessToken) throws ApiDataSourceError {
        HttpUrl url = url("/ser-zones").newBuilder()
                .addQueryParameter("latitude", String.valueOf(location.getLatitude()))
                .addQueryParameter("longitude", String.valueOf(location.getLongitude())).build();
        return execute(RequestScope.GENERIC, builder(url, accessToken).get().build(), new TypeToken<List<SerZone>>() {}.getType());
    }

    @Override
    public SerStepsResult getSerSteps(Long serZoneId, Long rateId, Long vehicleId, Date requestTime, String accessToken)
            throws ApiDataSourceError {
        // The request time goes in the query as epoch milliseconds, and the vehicle id through
        // String.valueOf.
        HttpUrl url = url("/ser-zones/" + serZoneId + "/rates/" + rateId + "/steps").newBuilder()
                .addQueryParameter("vehicleId", String.valueOf(vehicleId))
                .addQueryParameter("requestTime", String.valueOf(requestTime.getTime())).build();
        return execute(RequestScope.SER_STEPS, builder(url, accessToken).get().build(), SerStepsResult.class);
    }

    /* Invoices */

    @Override
    public List<Invoice> getInvoices(int page, int pageSize, String accessToken) throws ApiDataSourceError {
        // Built on pagedUrl, so page and pageSize are always sent.
        return execute(RequestScope.GENERIC, builder(pagedUrl("/invoices", page, pageSize), accessToken).get().build(),
                new TypeToken<List<Invoice>>() {}.getType());
    }

    @Override
    public String downloadInvoicePdf(String invoiceUid, String accessToken) throws ApiDataSourceError {
        // header() replaces the Accept value set by builder, so only application/pdf is requested.
        Request request = builder(url("/invoices/" + invoiceUid + "/pdf"), accessToken).header("Accept", "application/pdf").get().build();
        // Any character outside letters, digits, "_" and "-" becomes "_" in the file name: uid
        // "ab/12.3" gives "invoice_ab_12_3.pdf". The URL still uses the raw uid.
        return download(RequestScope.GENERIC, request, "invoice_" + invoiceUid.replaceAll("[^A-Za-z0-9_-]", "_") + ".pdf");
    }

    /* Workshops and refuel */

    @Override
    public WorkshopBooking getWorkshopBooking(Long workshopBookingIdd, String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/workshop-bookings/" + workshopBookingIdd, accessToken, WorkshopBooking.class);
    }

    @Override
    public void payWorkshopBooking(Long workshopBookingIdd, Long walletIdd, Money amount, Long vehicleVersionIdd,
                                   Long workshopCriteriaIdd, String accessToken) throws ApiDataSourceError {
        // Null id arguments are left out of the body. With this scope, errorFor can return errors
        // carrying the vehicle versions, workshop criteria or workshop product read from the error
        // body.
        JsonObject body = new JsonObject();
        body.addProperty("walletId", walletIdd);
        body.add("amount", gson.toJsonTree(amount));
        body.addProperty("vehicleVersionId", vehicleVersionIdd);
        body.addProperty("workshopCriteriaId", workshopCriteriaIdd);
        post(RequestScope.PAY_WORKSHOP_BOOKING, "/workshop-bookings/" + workshopBookingIdd + "/payment", accessToken, body,
                Void.class);
    }

    @Override
    public RefuelTicket getRefuelTicket(Long refuelTicketIdd, String accessToken) throws ApiDataSourceError {
        return get(RequestScope.GENERIC, "/refuel-tickets/" + refuelTicketIdd, accessToken, RefuelTicket.class);
    }

    /* HTTP plumbing */

    private HttpUrl url(String path) {
        // Read anew for every request, so each call uses the value Config returns at that moment.
        String base = config.getApiBaseUrl();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        HttpUrl url = HttpUrl.parse(base + path);
        // HttpUrl.parse returns null for text it cannot parse. The IllegalStateException thrown
        // here is unchecked and is raised while the request is being built, before execute's
        // handlers.
        if (url == null) {
            throw new IllegalStateException("Bad API URL: " + base + path);
        }
        return url;
    }

    private HttpUrl pagedUrl(String path, int page, int pageSize) {
        // For example, pagedUrl("/invoices", 2, 20) appends "?page=2&pageSize=20" to the base URL.
        return url(path).newBuilder()
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("pageSize", String.valueOf(pageSize))
                .build();
    }

    private Request.Builder builder(HttpUrl url, String accessToken) {
        // JSON is the default Accept value; downloadInvoicePdf replaces it.
        Request.Builder builder = new Request.Builder().url(url).header("Accept", "application/json");
        // The Bearer header is added only with a token. Calls passing null, such as register or
        // password recovery, go out without Authorization unless they set it themselves, as login
        // does.
        if (accessToken != null) {
            builder.header("Authorization", "Bearer " + accessToken);
        }
        return builder;
    }

    private RequestBody jsonBody(JsonElement body) {
        // Gson's default writer leaves out members whose value is JSON null, which is how null
        // arguments across this class drop their keys from the body.
        return RequestBody.create(gson.toJson(body), JSON);
    }

    private <T> T get(RequestScope scope, String path, String accessToken, Type responseType) throws ApiDataSourceError {
        // T is inferred from the caller's assignment and is not checked against responseType, so
        // the two must describe the same type.
        return execute(scope, builder(url(path), accessToken).get().build(), responseType);
    }

    private <T> T post(RequestScope scope, String path, String accessToken, JsonElement body, Type responseType)
            throws ApiDataSourceError {
        return execute(scope, builder(url(path), accessToken).post(jsonBody(body)).build(), responseType);
    }

    private <T> T put(RequestScope scope, String path, String accessToken, JsonElement body, Type responseType)
            throws ApiDataSourceError {
        return execute(scope, builder(url(path), accessToken).put(jsonBody(body)).build(), responseType);
    }

    /**
     * Runs the request. A 2xx answer is read as the response type (Void and empty bodies give
     * null); anything else becomes an ApiDataSourceError.
     */
    private <T> T execute(RequestScope scope, Request request, Type responseType) throws ApiDataSourceError {
        // Runs before the call is built. With no connected network, the method fails as NETWORK
        // without sending anything.
        checkNetwork();
        // try-with-resources closes the response on every path, including the error throw, which
        // releases the connection.
        try (Response response = httpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            // The body is read in full before the status check, so the error text is available to
            // errorFor. A missing body counts as an empty string.
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                throw errorFor(scope, response.code(), text);
            }
            // Void always yields null, even with a body present. An empty or whitespace-only body
            // yields null for any type, so callers of typed requests must accept null.
            if (responseType == Void.class || text.trim().isEmpty()) {
                return null;
            }
            // Gson signals bad JSON with unchecked exceptions, which the second catch reports as
            // UNKNOWN.
            return gson.fromJson(text, responseType);
        } catch (IOException e) {
            // Covers connection failures, timeouts and errors while reading the body.
            throw new SimpleApiDataSourceError(e, SimpleApiDataSourceError.Kind.NETWORK);
        } catch (RuntimeException e) {
            // Malformed answers (bad JSON, unexpected shapes).
            throw new SimpleApiDataSourceError(e, SimpleApiDataSourceError.Kind.UNKNOWN);
        }
    }

    /**
     * Downloads a binary answer into a cache file and returns the file's path.
     */
    private String download(RequestScope scope, Request request, String fileName) throws ApiDataSourceError {
        // The same connectivity precondition as execute.
        checkNetwork();
        try (Response response = httpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                // The error body is read as text only to feed errorFor. A successful body is read
                // as bytes below instead.
                throw errorFor(scope, response.code(), body != null ? body.string() : "");
            }
            // The whole answer is held in memory as a byte array before writing. A missing body
            // writes an empty file.
            return fileWriter.write(fileName, body != null ? body.bytes() : new byte[0]);
        } catch (IOException e) {
            throw new SimpleApiDataSourceError(e, SimpleApiDataSourceError.Kind.NETWORK);
        }
    }

    private void checkNetwork() throws ApiDataSourceError {
        // If the system gives no ConnectivityManager, the check is skipped and the request goes
        // ahead.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // Either no active network or one that is not connected fails with NETWORK and a
            // synthetic IOException cause.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                throw new SimpleApiDataSourceError(new IOException("No network connection"), SimpleApiDataSourceError.Kind.NETWORK);
            }
        }
    }

    private ApiDataSourceError errorFor(RequestScope scope, int status, String bodyText) {
        // The cause keeps the status, the scope's string form and the raw body for diagnostics,
        // for example "HTTP 404 on S: {...}".
        IOException cause = new IOException("HTTP " + status + " on " + scope + ": " + bodyText);
        // Returns null when the body is not JSON or is not an object, for example an HTML page or
        // an array. The status path then decides the kind.
        JsonObject error = parseErrorBody(bodyText);
        // The code is read only when the member exists and is not JSON null.
        String code = error != null && error.has("code") && !error.get("code").isJsonNull() ? error.get("code").getAsString() : null;
        if (code != null) {
            // Any runtime failure in the switch, such as an unknown Kind name or Gson rejecting a
            // malformed extra member, drops through to the status mapping below.
            try {
                switch (code) {
                    case ERROR_PROMO_CODE_MIN_AMOUNT:
                        // When minAmount is absent, Gson's fromJson on a null element returns
                        // null, so the error carries a null minimum rather than failing.
                        return new PromoCodeMinAmountApiDataSourceError(cause, gson.fromJson(error.get("minAmount"), Money.class));
                    case ERROR_WORKSHOP_BOOKING_NEEDS_DESAMBIGUATE_VERSION:
                        List<VehicleVersion> versions = gson.fromJson(error.get("vehicleVersions"),
                                new TypeToken<List<VehicleVersion>>() {}.getType());
                        return new WorkshopBookingNeedsDesambiguateVersionApiDataSourceError(cause, versions);
                    case ERROR_WORKSHOP_BOOKING_NEEDS_DESAMBIGUATE_CRITERIAS:
                        return new WorkshopBookingNeedsDesambiguateCriteriasApiDataSourceError(cause, gson.fromJson(
                                error.get("workshopCriterias"), new TypeToken<List<WorkshopCriteria>>() {}.getType()));
                    case ERROR_WORKSHOP_BOOKING_WRONG_PRODUCT_FOR_VEHICLE:
                        return new WorkshopBookingWrongProductForVehicleApiDataSourceError(cause,
                                gson.fromJson(error.get("workshopProduct"), WorkshopProduct.class));
                    case ERROR_RECHARGE_REQUIRES_USER_ACTION:
                        // The value is read only if it is present and not JSON null; otherwise the
                        // error carries null.
                        JsonElement secret = error.get("paymentClientSecret");
                        return new StripeErrorRechargeRequiresUserActionApiError(cause,
                                secret == null || secret.isJsonNull() ? null : secret.getAsString());
                    default:
                        // The code must match a Kind constant's name exactly: a code equal to a
                        // constant's name gives that Kind whatever the status. Any other name
                        // throws IllegalArgumentException, which is caught below.
                        return new SimpleApiDataSourceError(cause, SimpleApiDataSourceError.Kind.valueOf(code));
                }
            } catch (RuntimeException unknownOrMalformed) {
                // Falls through to the status.
            }
        }
        // Reached when there is no code, the code is unknown, or the extras for a known code could
        // not be read.
        return new SimpleApiDataSourceError(cause, kindForStatus(scope, status));
    }

    private JsonObject parseErrorBody(String bodyText) {
        try {
            // Non-JSON text throws and is caught below, and a JSON value that is not an object
            // gives null, so the caller falls back to the status.
            JsonElement element = JsonParser.parseString(bodyText);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    /**
     * What a status without an error code means for each kind of request.
     */
    private SimpleApiDataSourceError.Kind kindForStatus(RequestScope scope, int status) {
        // Only 401, 404, 409 and 429 have per-scope readings; every other status is UNKNOWN.
        switch (status) {
            case 401:
                // Both login scopes read 401 as a password mismatch, and PASSWORD_EDIT as a wrong
                // current password. Every other scope reads 401 as UNAUTHORIZED.
                return scope == RequestScope.LOGIN || scope == RequestScope.LOGIN_ECUADOR
                        ? SimpleApiDataSourceError.Kind.PASSWORD_LOGIN_MISSMATCH
                        : scope == RequestScope.PASSWORD_EDIT
                        ? SimpleApiDataSourceError.Kind.PASSWORD_EDIT_MISSMATCH
                        : SimpleApiDataSourceError.Kind.UNAUTHORIZED;
            case 404:
                // 404 has a specific kind only for the two password-recovery scopes and for FINES;
                // any other scope gives UNKNOWN.
                return scope == RequestScope.PASSWORD_RECOVER ? SimpleApiDataSourceError.Kind.EMAIL_NOT_FOUND
                        : scope == RequestScope.PASSWORD_RECOVER_EYSAMOBILE ? SimpleApiDataSourceError.Kind.EYSAMOBILE_EMAIL_NOT_FOUND
                        : scope == RequestScope.FINES ? SimpleApiDataSourceError.Kind.FINE_NOT_FOUND
                        : SimpleApiDataSourceError.Kind.UNKNOWN;
            case 409:
                // 409 means a duplicate email on REGISTER and a duplicate number plate on
                // ADD_VEHICLE. Elsewhere it is UNKNOWN.
                return scope == RequestScope.REGISTER ? SimpleApiDataSourceError.Kind.DUPLICATEEMAIL
                        : scope == RequestScope.ADD_VEHICLE ? SimpleApiDataSourceError.Kind.VEHICLE_NUMBER_PLATE_DUPLICATE
                        : SimpleApiDataSourceError.Kind.UNKNOWN;
            case 429:
                // Only password recovery reads 429 specially. A 429 from any other call is
                // UNKNOWN.
                return scope == RequestScope.PASSWORD_RECOVER ? SimpleApiDataSourceError.Kind.RECOVER_TOO_MANY_REQUEST
                        : SimpleApiDataSourceError.Kind.UNKNOWN;
            default:
                // For example, a 500 without a code is UNKNOWN whatever the scope.
                return SimpleApiDataSourceError.Kind.UNKNOWN;
        }
    }

    private static String name(Enum<?> value) {
        // Null-safe enum name. Its null result lets JSON bodies leave the key out, but in a path
        // string it would read "null".
        return value != null ? value.name() : null;
    }
}
