/*
 * Declares the contract for a persistent key-value store in the key chain, holding cached domain
 * data and flags that record whether something was shown. Data is grouped into save/get pairs by
 * kind, and some kinds also have delete or clear methods. A value written by a save method is read
 * back by the matching getter called with the same key arguments, such as locale and country, town
 * id, airport id, payment gateway or body type, so callers must pass identical keys on both sides.
 * Most reads take a CacheCriteria while no write does, so the rule for accepting a stored value is
 * chosen by the reader at read time. Most methods declare the checked KeyChainDataSourceError, but
 * a few delete, clear and check methods do not.
 */
package com.belbetec.belbetec.data.datasources.keychain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbetec.belbetec.data.datasources.alarm.entities.AlarmConfig;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.CacheCriteria;
import com.belbetec.belbetec.domain.entities.Airport;
import com.belbetec.belbetec.domain.entities.BookedParkingPassStay;
import com.belbetec.belbetec.domain.entities.BookingStay;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.entities.CurrentParkings;
import com.belbetec.belbetec.domain.entities.DepositTierConfig;
import com.belbetec.belbetec.domain.entities.DirectionsResult;
import com.belbetec.belbetec.domain.entities.FineTown;
import com.belbetec.belbetec.domain.entities.HelpItem;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.domain.entities.NewAccess;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingContractParkInfo;
import com.belbetec.belbetec.domain.entities.PaymentGateway;
import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
import com.belbetec.belbetec.domain.entities.RecentSearchPlace;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.entities.RotationStay;
import com.belbetec.belbetec.domain.entities.SeasonTicketStay;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerTown;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.SerZoneOccupation;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.deeplink.PromotionalCodeOnRegisterDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.mutua.MutuaDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.taksee.TakseeDeepLink;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Data source to get/save data from/on the Key Chain.
 */
public interface KeyChainDataSource {


    /**
     * Help Items
     **/

    @Nullable
    List<HelpItem> getHelpItems(@NonNull final Locale appLocale, @NonNull final Country country, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Keyed by both the app locale and the country, so getHelpItems must be given the same pair to
     * read this list back.
     */
    void saveHelpItems(@NonNull final Locale appLocale, @NonNull final Country country, @NonNull final List<HelpItem> helpItems) throws KeyChainDataSourceError;

    /**
     * Directions
     **/

    DirectionsResult getDirectionResult(String key, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * The caller-built String key is the only link between a saved result and getDirectionResult,
     * so both calls must use the same key. Unlike most getters here, that read is not annotated
     * Nullable.
     */
    void saveDirectionResult(String key, DirectionsResult directionsResult) throws KeyChainDataSourceError;

    /**
     * user
     **/

    @Nullable
    User getUser(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * The user must be NonNull here, while getUser is Nullable, so callers of the getter must
     * still handle null.
     */
    void saveUser(@NonNull final User user) throws KeyChainDataSourceError;

    /**
     * Current parkings
     **/

    @Nullable
    public CurrentParkings getCurrentParkings(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Unlike most save methods here, this one accepts null as the value.
     */
    public void saveCurrentParkings(@Nullable final CurrentParkings currentParkings) throws KeyChainDataSourceError;

    /**
     * Ser Towns
     **/

    @Nullable
    List<SerTown> getSerTowns(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Takes no key, so there is a single town list, which getSerTowns reads back.
     */
    void saveSerTowns(List<SerTown> serTowns) throws KeyChainDataSourceError;

    /**
     * Fine towns
     **/

    @Nullable
    List<FineTown> getFineTowns(CacheCriteria cacheCriteria, Long fineSerTown) throws KeyChainDataSourceError;

    /**
     * Keyed by the fineSerTown id, which getFineTowns also takes. The argument order differs: the
     * list comes first here, and the criteria come first in the getter.
     */
    void saveFineTowns(List<FineTown> fineTowns, Long fineSerTown) throws KeyChainDataSourceError;

    /**
     * Ser Zones
     **/

    @Nullable
    List<SerZone> getSerZones(String townId, CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Zones are kept per town, and the same String townId must be passed to getSerZones.
     */
    void saveSerZones(String townId, List<SerZone> serZones) throws KeyChainDataSourceError;

    /**
     * Ser Zones Occupation
     **/

    @Nullable
    List<SerZoneOccupation> getSerZonesOccupation(String townId, CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Uses the same townId keying as saveSerZones, but occupation and zone lists are saved and
     * read through separate methods.
     */
    void saveSerZonesOccupation(String townId, List<SerZoneOccupation> serZonesOccupation) throws KeyChainDataSourceError;

    /**
     * Airports
     **/

    @Nullable
    List<Airport> getAirports(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Single unkeyed airport list, read back by getAirports.
     */
    void saveAirports(List<Airport> airports) throws KeyChainDataSourceError;

    /**
     * Parkings
     **/

    @Nullable
    List<Parking> getParkings(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Whole-list write for getParkings; saveParking below stores one parking at a time.
     */
    void saveParkings(@NonNull final List<Parking> parkings) throws KeyChainDataSourceError;

    /**
     * Looks up one parking by its Long id. It may return null, so callers must check.
     */
    @Nullable
    Parking getParking(Long parkingId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Single-item write, read back by getParking.
     */
    void saveParking(@NonNull final Parking parking) throws KeyChainDataSourceError;

    /**
     * Entries are saved one at a time but read back only as a whole list through
     * getParkingContractsParkInfoList.
     */
    void saveParkingContractParkInfo(ParkingContractParkInfo parkingContractParkInfo) throws KeyChainDataSourceError;

    /**
     * Nullable list, so callers must treat null separately from an empty list.
     */
    @Nullable
    List<ParkingContractParkInfo> getParkingContractsParkInfoList(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Removes one entry by a String id, whereas parkings elsewhere use Long ids.
     */
    void deleteParkingContractParkInfo(String parkingContractParkInfoId) throws KeyChainDataSourceError;

    /**
     * Parks Site Info
     **/

    void saveParkSiteInfo(ParkSiteInfo parkSiteInfo) throws KeyChainDataSourceError;

    /**
     * Takes no key, so there is one stored site info, which deleteParkSiteInfo removes.
     */
    @Nullable
    ParkSiteInfo getParkSiteInfo(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Deletes the value read by getParkSiteInfo.
     */
    void deleteParkSiteInfo() throws KeyChainDataSourceError;

    /**
     * Contracts
     **/

    @Nullable
    List<Contract> getMyContracts(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Whole-list write for getMyContracts. saveContract and deleteContractFromCache change a
     * single contract instead.
     */
    void saveMyContracts(@NonNull List<Contract> contracts) throws KeyChainDataSourceError;

    /**
     * Single-contract write next to the whole-list saveMyContracts.
     */
    void saveContract(Contract contract) throws KeyChainDataSourceError;

    /**
     * Takes the Contract object itself rather than an id.
     */
    void deleteContractFromCache(Contract contract) throws KeyChainDataSourceError;

    /**
     * Accesses
     **/

    @Nullable
    List<NewAccess> getAccesses(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Accesses are added one at a time and removed only all together, through clearAccesses.
     */
    void saveAccess(@NonNull NewAccess newAccess) throws KeyChainDataSourceError;

    /**
     * Declares no checked exception, unlike saveAccess and getAccesses.
     */
    void clearAccesses();

    /**
     * Recent places
     **/

    @Nullable
    List<RecentSearchPlace> getRecentSearchPlaces(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Whole-list write, read back by getRecentSearchPlaces.
     */
    void saveRecentSearchPlaces(@NonNull final List<RecentSearchPlace> recentSearchPlaces) throws KeyChainDataSourceError;

    /**
     * Vehicles
     **/

    @Nullable
    List<Vehicle> getMyVehicles(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Whole-list write, read back by getMyVehicles.
     */
    void saveMyVehicles(@NonNull List<Vehicle> vehicles) throws KeyChainDataSourceError;

    /**
     * Wallets
     **/

    @Nullable
    List<Wallet> getWallets(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Whole-list write, read back by getWallets.
     */
    void saveWallets(@NonNull List<Wallet> wallets) throws KeyChainDataSourceError;

    /**
     * Preselected wallet
     **/

    @Nullable
    Long getPreselectedWallet(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Stores only the wallet's Long id, not a Wallet, and null is an accepted value.
     */
    void savePreselectedWallet(@Nullable Long walletId) throws KeyChainDataSourceError;

    /**
     * Credit cards on payment gateway
     **/

    @Nullable
    List<CreditCard> getCreditCards(PaymentGateway paymentGateway, CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Cards are kept per PaymentGateway, and getCreditCards must be given the same gateway.
     * clearAllCreditCards further down takes no gateway.
     */
    void saveCreditCards(PaymentGateway paymentGateway, @NonNull List<CreditCard> creditCards) throws KeyChainDataSourceError;

    /**
     * Wallet movements
     **/

    @Nullable
    List<WalletMovement> getWalletMovements(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Whole-list write, read back by getWalletMovements.
     */
    void saveWalletMovements(@NonNull List<WalletMovement> walletMovements) throws KeyChainDataSourceError;

    /**
     * Refuel Tiers config
     **/

    void saveRefuelTiers(Long serZoneId, @NonNull List<Money> tiers) throws KeyChainDataSourceError;

    /**
     * Tiers are Money amounts keyed by the Long serZoneId that was passed to saveRefuelTiers.
     */
    @Nullable
    List<Money> getRefuelTiers(Long serZoneId, CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Deposit Tiers
     **/

    void saveDepositTierConfig(long airportId, @NonNull DepositTierConfig depositTierConfig) throws KeyChainDataSourceError;

    /**
     * Keyed by a primitive long airportId, so a null id cannot be passed. The return is not
     * annotated Nullable.
     */
    DepositTierConfig getDepositTierConfig(long airportId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Tickets on cached contracts
     **/

    void addOrReplaceRefuelTicketOnCachedContracts(@NonNull RefuelTicket refuelTicket) throws KeyChainDataSourceError;

    /**
     * Same add-or-replace contract as the refuel variant, applied to SerTicket objects.
     */
    void addOrReplaceSerTicketOnCachedContracts(@NonNull SerTicket serTicket) throws KeyChainDataSourceError;

    /**
     * Whats news
     **/
    boolean isWhatsNewShowedForAnyVersion();

    /**
     * Keyed by the version string, while isWhatsNewShowedForAnyVersion above takes no version and
     * declares no exception.
     */
    boolean isWhatsNewForVersionShowed(String version) throws KeyChainDataSourceError;

    /**
     * The version string passed here must match the one later given to isWhatsNewForVersionShowed.
     */
    void setWhatsNewShowedForVersion(String version) throws KeyChainDataSourceError;

    /**
     * Rotation stays
     **/
    void saveRotationStay(@NonNull RotationStay rotationStay) throws KeyChainDataSourceError;

    /**
     * Removes by Long id and declares no checked exception, unlike saveRotationStay.
     */
    void deleteRotationStay(Long id);

    /**
     * Season tickets stays
     **/
    void saveSeasonTicketStay(@NonNull SeasonTicketStay seasonTicketStay) throws KeyChainDataSourceError;

    /**
     * Removes by Long id and declares no checked exception, unlike saveSeasonTicketStay.
     */
    void deleteSeasonTicketStay(Long seasonTicketStayId);

    /**
     * All
     **/
    void clearAll();

    /**
     * Go and park notice shown
     **/
    void saveGoAndParkNoticeShowed(Date goAndParkNoticeShowedOn) throws KeyChainDataSourceError;

    /**
     * Returns the Date stored by saveGoAndParkNoticeShowed. The return is not annotated Nullable.
     */
    Date getLastGoAndParkNoticeShowed(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Rotation start notification shown
     **/
    void saveRotationStartNotificationShowed(Long rotationStayId) throws KeyChainDataSourceError;

    /**
     * Tracked per rotation stay id. It returns a primitive boolean, so it can never return null.
     */
    boolean getRotationStartNotificationShowed(Long rotationStayId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Show tooltip in booking parking
     **/
    Boolean isBookingTooltipShowed(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Takes no value, so it can only mark the flag. isBookingTooltipShowed returns a boxed
     * Boolean, and unboxing a null result would throw.
     */
    void setBookingTooltipShowed() throws KeyChainDataSourceError;

    /**
     * Tutorial charging point search
     **/
    boolean isChargingPointTutorialShowed(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Takes no value; the getter returns a primitive boolean.
     */
    void setChargingPointTutorialShowed() throws KeyChainDataSourceError;

    /**
     * Show ser occupation news
     **/
    Boolean isSerOccupationNewsShowed(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Takes no value; the getter returns a boxed Boolean that callers should null-check before
     * unboxing.
     */
    void setSerOccupationNewsShowed() throws KeyChainDataSourceError;

    /**
     * Location permission rationale shown
     **/
    Boolean isLocationRationaleShowed(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Takes no value; the getter returns a boxed Boolean, which has the same unboxing caveat.
     */
    void setLocationRationaleShowed() throws KeyChainDataSourceError;

    /**
     * Parking tutorial
     **/
    boolean isParkingFilterTutorialShowed(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Takes no value; the getter returns a primitive boolean.
     */
    void setParkingFilterTutorialShowed() throws KeyChainDataSourceError;

    /**
     * Card expiration notify
     **/
    Date getLastCardExpirationNotify(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * The Date stored here is read back through getLastCardExpirationNotify.
     */
    void saveCardExpirationNotifyLastWeek(Date cardExpirationNotifyLastWeek) throws KeyChainDataSourceError;

    /**
     * Rate request attended
     **/
    Date getRateRequestAttended(Long rateRequestTimesDone, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Keyed by rateRequestTimesDone, because the getter takes that count. A date saved with count
     * 2 is read by passing 2 to getRateRequestAttended.
     */
    void saveRateRequestAttended(Date rateRequestDate, Long rateRequestTimesDone) throws KeyChainDataSourceError;

    /**
     * Alarms
     **/
    void saveAlarm(AlarmConfig alarmConfig) throws KeyChainDataSourceError;

    /**
     * Nullable list of alarms added one at a time by saveAlarm.
     */
    @Nullable
    List<AlarmConfig> getAlarms(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Removes every alarm, whatever its type.
     */
    void clearAllAlarms() throws KeyChainDataSourceError;

    /**
     * Varargs: calling it with no types passes an empty array.
     */
    void clearAlarmsByTypes(AlarmConfig.AlarmType... types) throws KeyChainDataSourceError;

    /**
     * Clear credit cards
     */
    void clearAllCreditCards() throws KeyChainDataSourceError;

    /**
     * Last car in vehicle detection
     */
    void saveInVehicleDetection() throws KeyChainDataSourceError;

    /**
     * Returns a boxed, Nullable Boolean even though saveInVehicleDetection takes no value.
     */
    @Nullable
    Boolean getLastInVehicleDetection(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Parked notification
     */
    void saveLastParkingNearOnDrivingPauseNotification() throws KeyChainDataSourceError;

    /**
     * Read side of a no-argument save. It returns a primitive boolean.
     */
    boolean getLastParkingNearOnDrivingPauseNotification(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;


    /**
     * Ibeacon detected in foreground
     */
    void saveBeaconDetectedInForeground(String beaconId) throws KeyChainDataSourceError;

    /**
     * Kept per beacon id and separately from the background events.
     */
    boolean getLastBeaconEventInForeground(String beaconId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Ibeacon detected in background
     */
    void saveBeaconDetectedInBackground(String beaconId) throws KeyChainDataSourceError;

    /**
     * Background counterpart of getLastBeaconEventInForeground, using the same beacon id keying.
     */
    boolean getLastBeaconEventInBackground(String beaconId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError;


    /**
     * Promotional code deep link
     */
    void savePromotionalCodeOnRegisterDeepLink(PromotionalCodeOnRegisterDeepLink promotionalCodeOnRegisterDeepLink) throws KeyChainDataSourceError;

    /**
     * Reads the link stored by savePromotionalCodeOnRegisterDeepLink. It is not annotated
     * Nullable.
     */
    PromotionalCodeOnRegisterDeepLink getPromotionalCodeOnRegisterDeepLink(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Removes the stored link and takes no key, since only one link is kept.
     */
    void deletePromotionalCodeOnRegisterDeepLink() throws KeyChainDataSourceError;


    /**
     * Booking stay
     */
    void saveBookingStay(BookingStay bookingStay) throws KeyChainDataSourceError;

    /**
     * Removes by Long id and declares no checked exception, unlike saveBookingStay.
     */
    void deleteBookingStay(Long bookingStayId);


    /**
     * VehicleBrands
     **/

    void saveVehicleBrands(@NonNull List<VehicleBrand> vehicleBrands, Vehicle.BodyType vehicleType) throws KeyChainDataSourceError;

    /**
     * Keyed by Vehicle.BodyType. The argument order is the reverse of saveVehicleBrands, where the
     * list comes first.
     */
    List<VehicleBrand> getVehicleBrands(CacheCriteria cacheCriteria, Vehicle.BodyType vehicleType) throws KeyChainDataSourceError;


    /**
     * Booked Parking Pass Stay
     */
    void saveBookedParkingPassStay(BookedParkingPassStay bookedParkingPassStay) throws KeyChainDataSourceError;

    /**
     * Removes by Long id and declares no checked exception.
     */
    void deleteBookedParkingPassStay(Long bookedParkingPassStayId);


    /***
     * MUTUA Deep link
     */
    void saveMutuaDeepLink(MutuaDeepLink mutuaDeepLink) throws KeyChainDataSourceError;

    /**
     * Reads the single stored link; it takes no key.
     */
    MutuaDeepLink getMutuaDeepLink(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Removes the link read by getMutuaDeepLink.
     */
    void deleteMutuaDeepLink() throws KeyChainDataSourceError;


    /***
     * Taksee Deep link
     */
    void saveTakseeDeepLink(TakseeDeepLink deepLink) throws KeyChainDataSourceError;

    /**
     * Reads the single stored link; it takes no key.
     */
    TakseeDeepLink getSavedTakseeDeepLink(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /**
     * Removes the link read by getSavedTakseeDeepLink.
     */
    void deleteSavedTakseeDeepLink() throws KeyChainDataSourceError;

    /***
     * Mutua estimate
     */
    void saveMutuaEstimatesList(List<MutuaEstimate> mutuaEstimatesList) throws KeyChainDataSourceError;

    /**
     * Estimates are saved per udId, and getMutuaEstimate must be given the same String.
     * saveMutuaEstimatesList above takes no ids.
     */
    void saveMutuaEstimate(String udId, MutuaEstimate mutuaEstimate) throws KeyChainDataSourceError;

    /**
     * Reads one estimate by udId. It is not annotated Nullable.
     */
    MutuaEstimate getMutuaEstimate(String udId, CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /***
     * Mutua estimate eligibility
     */
    void saveUserEligibilityForMutuaEstimate(boolean eligibilityForMutuaEstimate) throws KeyChainDataSourceError;

    /**
     * Primitive boolean return, so the read never yields null.
     */
    boolean getUserEligibilityForMutuaEstimate(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;

    /***
     * Privacy Preferences
     */
    void savePrivacyPreferences(PrivacyPreferences privacyPreferences) throws KeyChainDataSourceError;

    /**
     * Reads the preferences stored by savePrivacyPreferences. It is not annotated Nullable.
     */
    PrivacyPreferences getPrivacyPreferences(CacheCriteria cacheCriteria) throws KeyChainDataSourceError;
}
