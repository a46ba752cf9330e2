/*
 * The backend calls the app makes, grouped by topic. Most calls end with an access token; a few
 * put it first, a few take an apiKey instead, and some take neither. Results come back as domain
 * entities, or nothing for calls that only act.
 */
package com.belbetec.belbetec.data.datasources.api;

import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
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
import com.belbetec.belbetec.domain.entities.RetreatNotification;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.domain.entities.VehicleModel;
import com.belbetec.belbetec.domain.entities.DepositTierConfig;
import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.entities.GdprConditions;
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
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.entities.Province;
import com.belbetec.belbetec.domain.entities.TwoFactorAuthPreferences;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.entities.UserPreferences;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.WorkshopBooking;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.entities.addcreditcard.StripeSetupIntent;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.CreditCardToken;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;

import java.util.Date;
import java.util.List;

/**
 * Remote calls to the backend. Every call throws ApiDataSourceError on a network failure or an
 * error answer. The parameter names say what the present callers pass in each position.
 */
public interface ApiDataSource {

    /* Auth and user */

    User login(String username, String password, String apiKey, String language, String twoFactorAuthCode) throws ApiDataSourceError;

    /**
     * Unlike login, this call identifies the user by a phone number with a separate prefix as well
     * as an email. It sends no apiKey, language or two-factor code.
     */
    User loginEcuador(String phone, String prefix, String email, String password) throws ApiDataSourceError;

    /**
     * Takes the social provider's token or code and its type, a device identifier and description,
     * and the same promotional code, code type and country code that register takes.
     */
    User loginSocial(String socialAccessToken, String socialCode, SocialLoginUseCase.TypeSocialLogin typeSocialLogin,
                     String deviceIdentifier, String deviceDescription, String promotionalCode,
                     PromotionalCodeType promotionalCodeType, String countryCode, String email) throws ApiDataSourceError;

    /**
     * Unlike the other logins, this returns nothing. The order id is a boxed Long, so null can be
     * passed.
     */
    void loginMutua(String apiKey, String policyType, Long orderId, String accountId) throws ApiDataSourceError;

    /**
     * Sends a name and phone with an estimate id and an access token, and returns nothing.
     */
    void requestMutuaEstimateCall(String mutuaEstimateId, String name, String phone, String accessToken) throws ApiDataSourceError;

    /**
     * Returns nothing, while takseeRegister returns the User it creates.
     */
    void register(String name, String lastName, String email, String password, String language, String promotionalCode,
                  PromotionalCodeType promotionalCodeType, String countryCode) throws ApiDataSourceError;

    /**
     * The birthday is a primitive long, so it cannot be left out; every other field is a String.
     */
    User takseeRegister(String email, String password, String name, String surname, String prefix, String phone, String plate,
                        String permission, String model, long birthday, String color) throws ApiDataSourceError;

    /**
     * Takes nearly the same profile fields as takseeRegister, plus a token and an activation code,
     * but no email. The order differs: birthday comes before model here and after it there.
     * Swapped String arguments still compile, so callers must follow each signature exactly.
     */
    void createTakseeSession(String token, String activationCode, String password, String name, String surname, String prefix,
                             String phone, String plate, String permission, long birthday, String model, String color) throws ApiDataSourceError;

    void logout(String accessToken) throws ApiDataSourceError;

    /**
     * Sends only the user name, with no token.
     */
    void recoverPassword(String username) throws ApiDataSourceError;

    /**
     * Unlike recoverPassword, this call sends an email together with an access token.
     */
    void recoverEysamobilePassword(String email, String accessToken) throws ApiDataSourceError;

    void migrateUserFromEysamobile(String password, String username, String accessToken) throws ApiDataSourceError;

    void migrationApproval(String accessToken) throws ApiDataSourceError;

    /**
     * Sends no token, and answers with User.RegisteredInApp rather than a boolean.
     */
    User.RegisteredInApp isEmailRegistered(String email) throws ApiDataSourceError;

    User getUserInfo(String accessToken) throws ApiDataSourceError;

    /**
     * The user id is a primitive long here, while changePassword takes a boxed Long. The call
     * returns a User.
     */
    User editUser(long idUser, String name, String surname, String telephone, String postalCode, String language, String accessToken) throws ApiDataSourceError;

    /**
     * Both the old and the new password are sent, together with the user id and the token.
     */
    void changePassword(String oldPassword, String newPassword, Long userId, String accessToken) throws ApiDataSourceError;

    /**
     * Sends the new email with the token, which here comes first. fordwardValidationEmail takes
     * only the token.
     */
    void requestEmailChange(String accessToken, String email) throws ApiDataSourceError;

    void fordwardValidationEmail(String accessToken) throws ApiDataSourceError;

    /**
     * Takes an apiKey rather than an access token.
     */
    void setPushId(String apiKey, String pushIdentifier) throws ApiDataSourceError;

    UserPreferences getUserPreferences(String accessToken) throws ApiDataSourceError;

    /**
     * The marketing and push flags are boxed Booleans, so null can be passed for either. Both this
     * call and getUserPreferences return UserPreferences.
     */
    UserPreferences editUserPreferences(Boolean marketingAllowed, Boolean pushAllowed, String language, String accessToken) throws ApiDataSourceError;

    PrivacyPreferences getPrivacyPreferences(String accessToken) throws ApiDataSourceError;

    /**
     * All three flags are boxed Booleans and may be passed as null. Both this call and
     * getPrivacyPreferences return PrivacyPreferences.
     */
    PrivacyPreferences editPrivacyPreferences(Boolean marketingAllowed, Boolean carProfiling, Boolean sharingToThirdParties,
                                              String accessToken) throws ApiDataSourceError;

    /**
     * Null when the user has already accepted the latest conditions.
     */
    GdprConditions getGdprConditions(String accessToken) throws ApiDataSourceError;

    /**
     * The revision is a boxed Integer sent with the token; nothing is returned.
     */
    void acceptGdprConditions(Integer revision, String accessToken) throws ApiDataSourceError;

    TwoFactorAuthPreferences getTwoFactorAuthPreferences(String accessToken) throws ApiDataSourceError;

    /**
     * Enabling and disabling both send a recaptchaToken in addition to the access token.
     */
    void enableTwoFactorAuthByEmail(String recaptchaToken, String accessToken) throws ApiDataSourceError;

    void disableTwoFactorAuthByEmail(String recaptchaToken, String accessToken) throws ApiDataSourceError;

    /**
     * The token comes first here, and the account id picks whose invoice data is read.
     */
    InvoiceData getInvoiceData(String accessToken, Long accountId) throws ApiDataSourceError;

    /**
     * Sends every invoice field in one call, with the province as a Long id, and returns an
     * InvoiceData.
     */
    InvoiceData editInvoiceData(String accessToken, String typeOfTax, String nif, String address, String city, String cp,
                                Long province, Long accountId, String recipientMailNotification) throws ApiDataSourceError;

    /**
     * Provinces are listed per country id, with the token first.
     */
    List<Province> getProvinces(String accessToken, Long countryId) throws ApiDataSourceError;

    List<Language> getLanguages(String accessToken) throws ApiDataSourceError;

    List<LoyaltyCard> getLoyaltyCards(String accessToken) throws ApiDataSourceError;

    /**
     * A loyalty card is saved from its type and an id number, and the saved LoyaltyCard is
     * returned.
     */
    LoyaltyCard saveLoyaltyCard(LoyaltyCard.Type type, String idNumber, String accessToken) throws ApiDataSourceError;

    String getReferalToken(String accessToken) throws ApiDataSourceError;

    /**
     * Takes a customer session id and an apiKey, but no access token.
     */
    ImbricDeeplink getImbricDeeplink(Long customerSessionId, String apiKey) throws ApiDataSourceError;

    /* Payments */

    List<Wallet> getMyWallets(String accessToken) throws ApiDataSourceError;

    /**
     * Cards are filtered by the given payment gateway.
     */
    List<CreditCard> getCreditCards(PaymentGateway paymentGateway, String accessToken) throws ApiDataSourceError;

    /**
     * The card arrives as a CreditCardToken, not as card fields, and is tied to the given wallet
     * and gateway.
     */
    CreditCard addCreditCard(CreditCardToken creditCardToken, Long walletId, PaymentGateway paymentGateway, String accessToken) throws ApiDataSourceError;

    /**
     * Links an existing card to a wallet, both given by id.
     */
    void associateCreditCard(Long creditCardId, Long walletId, String accessToken) throws ApiDataSourceError;

    /**
     * The card is identified by its id alone; no wallet is given.
     */
    void deleteCreditCard(Long creditCardId, String accessToken) throws ApiDataSourceError;

    StripeSetupIntent getStripeSetupIntent(Long walletId, String accessToken) throws ApiDataSourceError;

    /**
     * Returns nothing. Data specific to the gateway travels in the extras object.
     */
    void rechargeWallet(Long walletId, Money amount, PaymentGatewayRechargeExtras paymentGatewayRechargeExtras,
                        String accessToken) throws ApiDataSourceError;

    /**
     * Takes a payment id along with the wallet id.
     */
    void confirmWalletRecharge(Long walletId, String paymentId, String accessToken) throws ApiDataSourceError;

    /**
     * Coupon lookup and redemption both identify the coupon by its code. Redemption also takes a
     * wallet id.
     */
    Coupon getCoupon(String couponCode, String accessToken) throws ApiDataSourceError;

    void redeemCoupon(String couponCode, Long walletId, String accessToken) throws ApiDataSourceError;

    /**
     * Returns a BankTicket for the wallet and amount, instead of nothing as rechargeWallet does.
     */
    BankTicket rechargeWalletWithBankTicket(Long walletId, Money amount, String accessToken) throws ApiDataSourceError;

    AutoRechargeConfig getAutoRechargeConfig(Long walletId, String accessToken) throws ApiDataSourceError;

    AutoRechargeOptions getAutoRechargeOptions(Long walletId, String accessToken) throws ApiDataSourceError;

    /**
     * The enabled flag, the minimum and the amount are sent together, and an AutoRechargeConfig is
     * returned, like getAutoRechargeConfig.
     */
    AutoRechargeConfig editAutoRechargeConfig(Long walletId, Boolean enabled, Money rechargeMinimum, Money rechargeAmount,
                                              String accessToken) throws ApiDataSourceError;

    /**
     * Keyed by a primitive system id rather than by a wallet.
     */
    DepositTierConfig getDepositTierConfig(long systemId, String accessToken) throws ApiDataSourceError;

    /**
     * Paged by the page and pageSize ints the caller chooses. getMobeMovements and getInvoices
     * page the same way.
     */
    List<WalletMovement> getWalletMovements(Long walletId, int page, int pageSize, String accessToken) throws ApiDataSourceError;

    /**
     * A movement is identified by its id and its type together, so callers must keep the type that
     * came with the movement. requestWalletMovementEmail takes the same pair.
     */
    WalletMovement getWalletMovement(Long movementId, WalletMovement.Type type, String accessToken) throws ApiDataSourceError;

    void requestWalletMovementEmail(Long movementId, WalletMovement.Type type, String accessToken) throws ApiDataSourceError;

    void refundPostRefuelOrder(String postRefuelOrderId, String accessToken) throws ApiDataSourceError;

    /* Toll devices */

    List<PagateliaMobe> getMyMobes(String accessToken) throws ApiDataSourceError;

    /**
     * Paged like getWalletMovements, but keyed by the device id.
     */
    List<WalletMovement> getMobeMovements(Long mobeId, int page, int pageSize, String accessToken) throws ApiDataSourceError;

    /**
     * Vehicle and wallet association each take the device id and return a PagateliaMobe.
     */
    PagateliaMobe associateVehicleToMobe(Long mobeId, Long vehicleId, String accessToken) throws ApiDataSourceError;

    PagateliaMobe associateWalletToMobe(Long mobeId, Long walletId, String accessToken) throws ApiDataSourceError;

    /* Vehicles */

    Vehicle addVehicle(Vehicle.BodyType bodyType, Long modelId, String numberPlate, boolean enableAutoOpen, Long walletId,
                       Vehicle.UseType useType, String alias, String accessToken) throws ApiDataSourceError;

    /**
     * The answer is a primitive boolean, and the plate is sent as text rather than as a vehicle
     * id.
     */
    boolean getAutoOpenPermissionForNumberPlate(String numberPlate, String accessToken) throws ApiDataSourceError;

    List<Vehicle> getMyVehicles(String accessToken) throws ApiDataSourceError;

    /**
     * Changes the given fields of a vehicle; null fields stay as they are.
     */
    Vehicle updateVehicle(Long vehicleId, Vehicle.BodyType bodyType, Long modelId, String alias, Vehicle.UseType useType,
                          Vehicle.FuelType fuelType, Boolean enableAutoOpen, String accessToken) throws ApiDataSourceError;

    void deleteVehicle(Long vehicleId, String accessToken) throws ApiDataSourceError;

    /**
     * Brands are filtered by body type and a name text. getVehicleModels then narrows by brand id
     * and a search text. addVehicle and updateVehicle take a model id.
     */
    List<VehicleBrand> getVehicleBrands(Vehicle.BodyType bodyType, String brandName, String accessToken) throws ApiDataSourceError;

    List<VehicleModel> getVehicleModels(Vehicle.BodyType bodyType, Long vehicleBrandId, String searchText, String accessToken)
            throws ApiDataSourceError;

    /**
     * Latitude and longitude are required primitives. The radius is a boxed Float, and the fuel
     * and body types are enums, so each of these may be null.
     */
    List<VehicleInspectionStation> searchVehicleInspectionStations(double latitude, double longitude, Float radiusInKm,
                                                                   Vehicle.FuelType fuelType, Vehicle.BodyType bodyType,
                                                                   String accessToken) throws ApiDataSourceError;

    /**
     * Products are listed per station. The station and product ids are what the available dates
     * and booking calls take next.
     */
    List<VehicleInspectionStationProduct> getVehicleInspectionStationProducts(Long stationIdd, String accessToken)
            throws ApiDataSourceError;

    /**
     * The free appointment times of the station for the product, one date each.
     */
    List<ZonedDateTime> getVehicleInspectionStationAvailableDates(Long stationIdd, Long productIdd, String accessToken)
            throws ApiDataSourceError;

    /**
     * Books the appointment; the wallet pays the product unless it is paid at the station.
     */
    VehicleInspectionBooking createVehicleInspectionBooking(Long stationIdd, Long productIdd, Long vehicleIdd,
                                                            ZonedDateTime date, Long walletIdd, String accessToken)
            throws ApiDataSourceError;

    VehicleInspectionBooking getVehicleInspectionBooking(Long vehicleInspectionBookingIdd, String accessToken)
            throws ApiDataSourceError;

    /* Fines */

    Fine getFineDetail(String bulletinNumber, Long townId, String accessToken) throws ApiDataSourceError;

    /**
     * Pays with the amount, bulletin number and town id the caller passes, plus a fine type string
     * and an auth id. The same bulletin number and town id identify the fine in getFineDetail.
     */
    void paySerFine(String fineType, Long authId, Money amount, String bulletinNumber, Long townId, Long walletId,
                    String accessToken) throws ApiDataSourceError;

    List<FineTown> getFineTowns(String accessToken) throws ApiDataSourceError;

    RetreatNotification getRetreatNotification(Long retreatNotificationId, String accessToken) throws ApiDataSourceError;

    /* Plus Driver */

    List<PlusDriverSubscription> getPlusDriverSubscriptions(String accessToken) throws ApiDataSourceError;

    /**
     * Fines are looked up by number plate.
     */
    List<PlusDriverFine> getPlusDriverFines(String numberPlate, String accessToken) throws ApiDataSourceError;

    /**
     * The price is read on its own. Adding a subscription takes a plate and a wallet id and
     * returns a PlusDriverSubscription. Cancelling takes a subscription id.
     */
    Money getPlusDriverNumberPlateSubscriptionPrice(String accessToken) throws ApiDataSourceError;

    PlusDriverSubscription addPlusDriverNumberPlateSubscription(String numberPlate, Long walletId, String accessToken)
            throws ApiDataSourceError;

    void cancelPlusDriverSubscription(Long subscriptionId, String accessToken) throws ApiDataSourceError;

    /* Accesses */

    void sendAccesses(List<NewAccess> accesses, String accessToken) throws ApiDataSourceError;

    /* Stays and contracts */

    CurrentParkings getCurrentParkings(String accessToken) throws ApiDataSourceError;

    /**
     * The end date is supplied by the caller.
     */
    void finishStay(Long stayId, Date endDate, String accessToken) throws ApiDataSourceError;

    /**
     * Takes wallet, vehicle and parking ids, and returns a LocalRotation, not the Rotation that
     * confirmPayByAppTicket returns.
     */
    LocalRotation createRotation(Long walletId, Long vehicleId, Long parkingId, String accessToken) throws ApiDataSourceError;

    /**
     * @param contractPath collection of the contract's kind, e.g. "rotations"
     */
    List<Door> getDoorsOfContract(String contractPath, Long contractId, String accessToken) throws ApiDataSourceError;

    /**
     * Takes the same contract path and id as getDoorsOfContract, plus one door id.
     */
    void openDoor(String contractPath, Long contractId, Long doorId, String accessToken) throws ApiDataSourceError;

    /**
     * Uses the same contractPath convention as getDoorsOfContract, so one method serves every
     * contract kind; changeVehicleOfContract does likewise.
     */
    void cancelContract(String contractPath, Long contractId, String accessToken) throws ApiDataSourceError;

    /**
     * The user's contracts in force or to come: parking contracts of each kind and street
     * parking tickets.
     */
    List<Contract> getMyContracts(String accessToken) throws ApiDataSourceError;

    /**
     * Changes only the end date, while updateBookingDates changes both dates.
     * getBookingAvailabilityForUpdateDates takes the same booking id and date pair.
     */
    Booking extendBooking(Long bookingId, Date endDate, String accessToken) throws ApiDataSourceError;

    BookingAvailabilityForUpdateDates getBookingAvailabilityForUpdateDates(Long bookingId, Date startDate, Date endDate,
                                                                           String accessToken) throws ApiDataSourceError;

    Booking updateBookingDates(Long bookingId, Date startDate, Date endDate, String accessToken) throws ApiDataSourceError;

    void changeVehicleOfContract(String contractPath, Long contractId, Long vehicleId, String accessToken) throws ApiDataSourceError;

    /* Parkings */

    Parking getParking(Long parkingId, String accessToken) throws ApiDataSourceError;

    /**
     * Searches by province id and location together, unlike searchParkings, which takes a centre
     * and a radius.
     */
    List<Parking> searchViatParkings(Long provinceId, Location location, String accessToken) throws ApiDataSourceError;

    /**
     * Returns a boxed Boolean, which can be null at the type level, so unboxing it directly would
     * throw on null.
     */
    Boolean checkSeasonTicketAvailability(Long parkingId, Long seasonTicketId, Long vehicleId, String accessToken) throws ApiDataSourceError;

    /**
     * The ticket code read here is the same key confirmPayByAppTicket takes, together with the
     * paying wallet. The confirmation returns a Rotation.
     */
    PayByAppTicket getPayByAppTicket(String ticketCode, String accessToken) throws ApiDataSourceError;

    Rotation confirmPayByAppTicket(String ticketCode, Long walletId, String accessToken) throws ApiDataSourceError;

    /**
     * The parkings within the radius (metres) of the centre that pass the filter, priced for its
     * dates (an hour's stay without them); the promotional code may be null.
     */
    ParkingSearchResult searchParkings(Location center, float radius, SearchParkingsFilter filter, String promoCode,
                                       String accessToken) throws ApiDataSourceError;

    /**
     * Places whose name holds the text.
     */
    List<RecentSearchPlace> searchPlaces(String text, String accessToken) throws ApiDataSourceError;

    /* Regulated street parking */

    SerTicket newSerTicket(Long walletId, Long vehicleId, Long serZoneId, Long rateId, Money fareMoney, Date requestTime, int minutes,
                           Location location, SerStepsResult serStepsResult, String accessToken) throws ApiDataSourceError;

    /**
     * Ends a ticket by its id and returns a SerTicket.
     */
    SerTicket unparkSerTicket(Long serTicketId, String accessToken) throws ApiDataSourceError;

    /**
     * The zones whose polygon holds the position, with their rates.
     */
    List<SerZone> getSerZones(Location location, String accessToken) throws ApiDataSourceError;

    /**
     * Takes a zone and rate id, a vehicle id and the request time. newSerTicket takes its
     * SerStepsResult along with those same ids.
     */
    SerStepsResult getSerSteps(Long serZoneId, Long rateId, Long vehicleId, Date requestTime, String accessToken)
            throws ApiDataSourceError;

    /* Invoices */

    List<Invoice> getInvoices(int page, int pageSize, String accessToken) throws ApiDataSourceError;

    /**
     * Downloads the invoice PDF and gives the path of the local file.
     */
    String downloadInvoicePdf(String invoiceUid, String accessToken) throws ApiDataSourceError;

    /* Workshops and refuel */

    WorkshopBooking getWorkshopBooking(Long workshopBookingIdd, String accessToken) throws ApiDataSourceError;

    /**
     * Pays the booking's amount from the wallet; the version and the criterion are sent once the
     * API has asked to choose them, else null.
     */
    void payWorkshopBooking(Long workshopBookingIdd, Long walletIdd, Money amount, Long vehicleVersionIdd,
                            Long workshopCriteriaIdd, String accessToken) throws ApiDataSourceError;

    /**
     * Reads one refuel ticket by its id.
     */
    RefuelTicket getRefuelTicket(Long refuelTicketIdd, String accessToken) throws ApiDataSourceError;
}
