/*
 * Keeps each entry under its own SharedPreferences key as a JSON object {savedAt, value}. put
 * builds that object and get decodes it and checks it against the caller's CacheCriteria. Keys are
 * either fixed names or a prefix plus an argument such as a town, version, gateway or beacon id.
 * Lists and the current parkings are edited by reading the stored copy, changing it and writing it
 * back; several of these edits keep the old save time through getSavedAt. Every write is committed
 * synchronously, and the storage helpers synchronize on this instance.
 */
package com.belbetec.belbetec.data.datasources.keychain;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbetec.belbetec.data.datasources.alarm.entities.AlarmConfig;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.CacheCriteria;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.data.gson.DateAsMillisTypeAdapter;
import com.belbetec.belbetec.data.gson.TimeZoneAsIdTypeAdapter;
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
import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.deeplink.PromotionalCodeOnRegisterDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.mutua.MutuaDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.taksee.TakseeDeepLink;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Key chain over a private SharedPreferences file. Each value is stored as JSON together with the
 * time it was saved; a getter gives the value back only when the cache criteria accept it, and
 * throws KeyChainDataSourceError when nothing is stored, the criteria reject it, or it cannot be
 * read. The on/off flags ("...Showed", last detections) answer false instead when they were never
 * set or the criteria reject them.
 */
@Singleton
public class KeyChainDataSourceImp implements KeyChainDataSource {

    /**
     * The private preferences file that holds every entry; clearAll wipes the whole file.
     */
    private static final String PREFERENCES_NAME = "keychain";
    /**
     * Property names of the wrapper each entry is stored as, e.g. {"savedAt":5000,"value":[...]},
     * where savedAt is milliseconds from LocalTimeDataSource.
     */
    private static final String SAVED_AT = "savedAt";
    private static final String VALUE = "value";

    /**
     * Keys ending in an underscore are prefixes. Methods append an argument so each town, version,
     * gateway or id has its own entry and its own save time.
     */
    private static final String KEY_HELP_ITEMS = "help_items_";
    private static final String KEY_DIRECTION_RESULT = "direction_result_";
    private static final String KEY_USER = "user";
    private static final String KEY_CURRENT_PARKINGS = "current_parkings";
    private static final String KEY_SER_TOWNS = "ser_towns";
    private static final String KEY_FINE_TOWNS = "fine_towns_";
    private static final String KEY_SER_ZONES = "ser_zones_";
    private static final String KEY_SER_ZONES_OCCUPATION = "ser_zones_occupation_";
    private static final String KEY_AIRPORTS = "airports";
    private static final String KEY_PARKINGS = "parkings";
    private static final String KEY_PARKING = "parking_";
    private static final String KEY_PARKING_CONTRACTS_PARK_INFO = "parking_contracts_park_info";
    private static final String KEY_PARK_SITE_INFO = "park_site_info";
    private static final String KEY_MY_CONTRACTS = "my_contracts";
    private static final String KEY_ACCESSES = "accesses";
    private static final String KEY_RECENT_SEARCH_PLACES = "recent_search_places";
    private static final String KEY_MY_VEHICLES = "my_vehicles";
    private static final String KEY_WALLETS = "wallets";
    private static final String KEY_PRESELECTED_WALLET = "preselected_wallet";
    private static final String KEY_CREDIT_CARDS = "credit_cards_";
    private static final String KEY_WALLET_MOVEMENTS = "wallet_movements";
    private static final String KEY_REFUEL_TIERS = "refuel_tiers_";
    private static final String KEY_DEPOSIT_TIER_CONFIG = "deposit_tier_config_";
    private static final String KEY_WHATS_NEW_SHOWED = "whats_new_showed_";
    private static final String KEY_GO_AND_PARK_NOTICE_SHOWED = "go_and_park_notice_showed";
    private static final String KEY_ROTATION_START_NOTIFICATION_SHOWED = "rotation_start_notification_showed_";
    private static final String KEY_BOOKING_TOOLTIP_SHOWED = "booking_tooltip_showed";
    private static final String KEY_CHARGING_POINT_TUTORIAL_SHOWED = "charging_point_tutorial_showed";
    private static final String KEY_SER_OCCUPATION_NEWS_SHOWED = "ser_occupation_news_showed";
    private static final String KEY_LOCATION_RATIONALE_SHOWED = "location_rationale_showed";
    private static final String KEY_PARKING_FILTER_TUTORIAL_SHOWED = "parking_filter_tutorial_showed";
    private static final String KEY_CARD_EXPIRATION_NOTIFY = "card_expiration_notify";
    private static final String KEY_RATE_REQUEST_ATTENDED = "rate_request_attended_";
    private static final String KEY_ALARMS = "alarms";
    private static final String KEY_IN_VEHICLE_DETECTION = "in_vehicle_detection";
    private static final String KEY_PARKING_NEAR_ON_DRIVING_PAUSE_NOTIFICATION = "parking_near_on_driving_pause_notification";
    private static final String KEY_BEACON_FOREGROUND = "beacon_foreground_";
    private static final String KEY_BEACON_BACKGROUND = "beacon_background_";
    private static final String KEY_PROMOTIONAL_CODE_DEEP_LINK = "promotional_code_on_register_deep_link";
    private static final String KEY_VEHICLE_BRANDS = "vehicle_brands_";
    private static final String KEY_MUTUA_DEEP_LINK = "mutua_deep_link";
    private static final String KEY_TAKSEE_DEEP_LINK = "taksee_deep_link";
    private static final String KEY_MUTUA_ESTIMATES = "mutua_estimates";
    private static final String KEY_MUTUA_ESTIMATE = "mutua_estimate_";
    private static final String KEY_MUTUA_ESTIMATE_ELIGIBILITY = "mutua_estimate_eligibility";
    private static final String KEY_PRIVACY_PREFERENCES = "privacy_preferences";

    private final SharedPreferences preferences;
    /**
     * Supplies now(), so every save time and every criteria check use this clock rather than the
     * system clock directly.
     */
    private final LocalTimeDataSource localTimeDataSource;
    private final Gson gson;

    @Inject
    public KeyChainDataSourceImp(Context context, LocalTimeDataSource localTimeDataSource) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.localTimeDataSource = localTimeDataSource;
        // The tagging factory declines every class outside the com.belbetec. prefix, so Date and
        // TimeZone values reach the two adapters registered after it. registerTypeHierarchyAdapter
        // is needed for TimeZone because TimeZone is abstract and real instances are always
        // subclasses.
        this.gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ClassTaggingTypeAdapterFactory("com.belbetec."))
                .registerTypeAdapter(Date.class, new DateAsMillisTypeAdapter())
                .registerTypeHierarchyAdapter(TimeZone.class, new TimeZoneAsIdTypeAdapter())
                .create();
    }

    /* Help items */

    @Nullable
    @Override
    public List<HelpItem> getHelpItems(@NonNull Locale appLocale, @NonNull Country country, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // Lists are read with a full generic TypeToken, so Gson builds List<HelpItem> rather than
        // a list of maps.
        return get(helpItemsKey(appLocale, country), new TypeToken<List<HelpItem>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveHelpItems(@NonNull Locale appLocale, @NonNull Country country, @NonNull List<HelpItem> helpItems) throws KeyChainDataSourceError {
        put(helpItemsKey(appLocale, country), helpItems, new TypeToken<List<HelpItem>>() {}.getType());
    }

    private String helpItemsKey(Locale appLocale, Country country) {
        // Example: Locale es-ES and a country whose code is ES give the key help_items_es-ES_ES.
        // Each language and country pair is cached apart.
        return KEY_HELP_ITEMS + appLocale.toLanguageTag() + "_" + country.getCode();
    }

    /* Directions */

    @Override
    public DirectionsResult getDirectionResult(String key, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // The caller's key is appended as given; a null key becomes direction_result_null, a
        // single shared entry.
        return get(KEY_DIRECTION_RESULT + key, DirectionsResult.class, cacheCriteria);
    }

    @Override
    public void saveDirectionResult(String key, DirectionsResult directionsResult) throws KeyChainDataSourceError {
        put(KEY_DIRECTION_RESULT + key, directionsResult, DirectionsResult.class);
    }

    /* User */

    @Nullable
    @Override
    public User getUser(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // Throws when no user was saved, when the entry cannot be decoded, or when the criteria
        // reject it; it does not return a default user.
        return get(KEY_USER, User.class, cacheCriteria);
    }

    @Override
    public void saveUser(@NonNull User user) throws KeyChainDataSourceError {
        put(KEY_USER, user, User.class);
    }

    /* Current parkings */

    @Nullable
    @Override
    public CurrentParkings getCurrentParkings(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // Returns null when null was saved, because put writes a JSON null value. A key that was
        // never written throws instead.
        return get(KEY_CURRENT_PARKINGS, CurrentParkings.class, cacheCriteria);
    }

    @Override
    public void saveCurrentParkings(@Nullable CurrentParkings currentParkings) throws KeyChainDataSourceError {
        put(KEY_CURRENT_PARKINGS, currentParkings, CurrentParkings.class);
    }

    /* Ser towns, fine towns, zones */

    @Nullable
    @Override
    public List<SerTown> getSerTowns(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_SER_TOWNS, new TypeToken<List<SerTown>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveSerTowns(List<SerTown> serTowns) throws KeyChainDataSourceError {
        // Replaces the whole list and records now as its save time; nothing is merged with what
        // was stored before.
        put(KEY_SER_TOWNS, serTowns, new TypeToken<List<SerTown>>() {}.getType());
    }

    @Nullable
    @Override
    public List<FineTown> getFineTowns(CacheCriteria cacheCriteria, Long fineSerTown) throws KeyChainDataSourceError {
        // The id is appended in string form, so a null fineSerTown reads and writes the entry
        // fine_towns_null.
        return get(KEY_FINE_TOWNS + fineSerTown, new TypeToken<List<FineTown>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveFineTowns(List<FineTown> fineTowns, Long fineSerTown) throws KeyChainDataSourceError {
        put(KEY_FINE_TOWNS + fineSerTown, fineTowns, new TypeToken<List<FineTown>>() {}.getType());
    }

    @Nullable
    @Override
    public List<SerZone> getSerZones(String townId, CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_SER_ZONES + townId, new TypeToken<List<SerZone>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveSerZones(String townId, List<SerZone> serZones) throws KeyChainDataSourceError {
        put(KEY_SER_ZONES + townId, serZones, new TypeToken<List<SerZone>>() {}.getType());
    }

    @Nullable
    @Override
    public List<SerZoneOccupation> getSerZonesOccupation(String townId, CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // Zones and their occupation use different prefixes, so each keeps its own save time for
        // the same town.
        return get(KEY_SER_ZONES_OCCUPATION + townId, new TypeToken<List<SerZoneOccupation>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveSerZonesOccupation(String townId, List<SerZoneOccupation> serZonesOccupation) throws KeyChainDataSourceError {
        put(KEY_SER_ZONES_OCCUPATION + townId, serZonesOccupation, new TypeToken<List<SerZoneOccupation>>() {}.getType());
    }

    /* Airports and parkings */

    @Nullable
    @Override
    public List<Airport> getAirports(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_AIRPORTS, new TypeToken<List<Airport>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveAirports(List<Airport> airports) throws KeyChainDataSourceError {
        put(KEY_AIRPORTS, airports, new TypeToken<List<Airport>>() {}.getType());
    }

    @Nullable
    @Override
    public List<Parking> getParkings(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_PARKINGS, new TypeToken<List<Parking>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveParkings(@NonNull List<Parking> parkings) throws KeyChainDataSourceError {
        put(KEY_PARKINGS, parkings, new TypeToken<List<Parking>>() {}.getType());
    }

    /**
     * A parking saved on its own wins; otherwise it is looked up in the stored parking list, which
     * must meet the same criteria.
     */
    @Nullable
    @Override
    public Parking getParking(Long parkingId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        try {
            // Any failure of the single entry, whether it is missing, unreadable or rejected by
            // the criteria, falls through to the list lookup.
            return get(KEY_PARKING + parkingId, Parking.class, cacheCriteria);
        } catch (KeyChainDataSourceError notSavedAlone) {
            // An error thrown by getParkings itself propagates in place of the error thrown below.
            List<Parking> parkings = getParkings(cacheCriteria);
            if (parkings != null) {
                for (Parking parking : parkings) {
                    // Null entries are skipped. Objects.equals is used, so the stored id and
                    // parkingId must be equal values of the same boxed type.
                    if (parking != null && Objects.equals(parking.getIdd(), parkingId)) {
                        return parking;
                    }
                }
            }
            throw new KeyChainDataSourceError("No stored parking " + parkingId);
        }
    }

    @Override
    public void saveParking(@NonNull Parking parking) throws KeyChainDataSourceError {
        // Keyed by the parking's own id; this is the entry getParking tries first, and the stored
        // parking list is not touched.
        put(KEY_PARKING + parking.getIdd(), parking, Parking.class);
    }

    @Override
    public void saveParkingContractParkInfo(ParkingContractParkInfo parkingContractParkInfo) throws KeyChainDataSourceError {
        Type type = new TypeToken<List<ParkingContractParkInfo>>() {}.getType();
        // Starts from an empty list when nothing is stored or the stored list cannot be read, so
        // this never fails on a missing key.
        List<ParkingContractParkInfo> list = getStoredListOrEmpty(KEY_PARKING_CONTRACTS_PARK_INFO, type);
        // Any entry with the same server or local id is removed before appending, so saving an
        // existing info replaces it and moves it to the end.
        removeById(list, idOf(parkingContractParkInfo));
        list.add(parkingContractParkInfo);
        // put without a save time records now, so this single-entry edit makes the whole list look
        // freshly stored.
        put(KEY_PARKING_CONTRACTS_PARK_INFO, list, type);
    }

    @Nullable
    @Override
    public List<ParkingContractParkInfo> getParkingContractsParkInfoList(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // Reads the list that saveParkingContractParkInfo and deleteParkingContractParkInfo edit
        // one entry at a time.
        return get(KEY_PARKING_CONTRACTS_PARK_INFO, new TypeToken<List<ParkingContractParkInfo>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void deleteParkingContractParkInfo(String parkingContractParkInfoId) throws KeyChainDataSourceError {
        Type type = new TypeToken<List<ParkingContractParkInfo>>() {}.getType();
        List<ParkingContractParkInfo> list = getStoredListOrEmpty(KEY_PARKING_CONTRACTS_PARK_INFO, type);
        // Ids are compared as text, so a String id matches an entry whose id getter returns the
        // same number as a Long.
        removeById(list, parkingContractParkInfoId);
        put(KEY_PARKING_CONTRACTS_PARK_INFO, list, type);
    }

    /* Park site info */

    @Override
    public void saveParkSiteInfo(ParkSiteInfo parkSiteInfo) throws KeyChainDataSourceError {
        put(KEY_PARK_SITE_INFO, parkSiteInfo, ParkSiteInfo.class);
    }

    @Nullable
    @Override
    public ParkSiteInfo getParkSiteInfo(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_PARK_SITE_INFO, ParkSiteInfo.class, cacheCriteria);
    }

    @Override
    public void deleteParkSiteInfo() throws KeyChainDataSourceError {
        remove(KEY_PARK_SITE_INFO);
    }

    /* Contracts */

    @Nullable
    @Override
    public List<Contract> getMyContracts(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_MY_CONTRACTS, contractListType(), cacheCriteria);
    }

    @Override
    public void saveMyContracts(@NonNull List<Contract> contracts) throws KeyChainDataSourceError {
        // Replacing the whole contract list records now as its save time, unlike the
        // single-contract edits below, which keep the old one.
        put(KEY_MY_CONTRACTS, contracts, contractListType());
    }

    @Override
    public void saveContract(Contract contract) throws KeyChainDataSourceError {
        addOrReplaceOnCachedContracts(contract);
    }

    @Override
    public void deleteContractFromCache(Contract contract) throws KeyChainDataSourceError {
        List<Contract> contracts = getStoredListOrEmpty(KEY_MY_CONTRACTS, contractListType());
        removeSameContract(contracts, contract);
        // Keeps the list's previous save time. If nothing was stored, getSavedAt gives 0 and an
        // empty list is written with that time.
        put(KEY_MY_CONTRACTS, contracts, contractListType(), getSavedAt(KEY_MY_CONTRACTS));
    }

    @Override
    public void addOrReplaceRefuelTicketOnCachedContracts(@NonNull RefuelTicket refuelTicket) throws KeyChainDataSourceError {
        // Refuel tickets live in the same stored contract list and are matched by class and id
        // like any other contract.
        addOrReplaceOnCachedContracts(refuelTicket);
    }

    @Override
    public void addOrReplaceSerTicketOnCachedContracts(@NonNull SerTicket serTicket) throws KeyChainDataSourceError {
        addOrReplaceOnCachedContracts(serTicket);
    }

    /**
     * Keeps the stored save time of the list, so adding one contract does not make a stale list
     * look fresh.
     */
    private void addOrReplaceOnCachedContracts(Contract contract) throws KeyChainDataSourceError {
        Long savedAt = getSavedAt(KEY_MY_CONTRACTS);
        List<Contract> contracts = getStoredListOrEmpty(KEY_MY_CONTRACTS, contractListType());
        removeSameContract(contracts, contract);
        // Appended after removal, so a replaced contract moves to the end of the list.
        contracts.add(contract);
        put(KEY_MY_CONTRACTS, contracts, contractListType(), savedAt);
    }

    private void removeSameContract(List<Contract> contracts, Contract contract) {
        Object id = idOf(contract);
        // Walks backwards, so removing index i does not shift entries that are still to be
        // checked.
        for (int i = contracts.size() - 1; i >= 0; i--) {
            Contract stored = contracts.get(i);
            // Only the same runtime class matches. With a SerTicket 7 and a RefuelTicket 7 stored,
            // saving a RefuelTicket 7 removes only the old RefuelTicket. Two contracts of one
            // class that both lack an id also match, since Objects.equals(null, null) is true.
            if (stored != null && stored.getClass() == contract.getClass() && Objects.equals(idOf(stored), id)) {
                contracts.remove(i);
            }
        }
    }

    private Type contractListType() {
        // A new anonymous subclass per call is how TypeToken captures the generic List<Contract>
        // type.
        return new TypeToken<List<Contract>>() {}.getType();
    }

    /* Accesses */

    @Nullable
    @Override
    public List<NewAccess> getAccesses(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_ACCESSES, new TypeToken<List<NewAccess>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveAccess(@NonNull NewAccess newAccess) throws KeyChainDataSourceError {
        Type type = new TypeToken<List<NewAccess>>() {}.getType();
        List<NewAccess> accesses = getStoredListOrEmpty(KEY_ACCESSES, type);
        // Appends without checking ids, so saving the same access twice keeps two entries; the
        // list's save time becomes now.
        accesses.add(newAccess);
        put(KEY_ACCESSES, accesses, type);
    }

    @Override
    public void clearAccesses() {
        remove(KEY_ACCESSES);
    }

    /* Recent places */

    @Nullable
    @Override
    public List<RecentSearchPlace> getRecentSearchPlaces(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_RECENT_SEARCH_PLACES, new TypeToken<List<RecentSearchPlace>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveRecentSearchPlaces(@NonNull List<RecentSearchPlace> recentSearchPlaces) throws KeyChainDataSourceError {
        put(KEY_RECENT_SEARCH_PLACES, recentSearchPlaces, new TypeToken<List<RecentSearchPlace>>() {}.getType());
    }

    /* Vehicles */

    @Nullable
    @Override
    public List<Vehicle> getMyVehicles(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_MY_VEHICLES, new TypeToken<List<Vehicle>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveMyVehicles(@NonNull List<Vehicle> vehicles) throws KeyChainDataSourceError {
        put(KEY_MY_VEHICLES, vehicles, new TypeToken<List<Vehicle>>() {}.getType());
    }

    /* Wallets */

    @Nullable
    @Override
    public List<Wallet> getWallets(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_WALLETS, new TypeToken<List<Wallet>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveWallets(@NonNull List<Wallet> wallets) throws KeyChainDataSourceError {
        put(KEY_WALLETS, wallets, new TypeToken<List<Wallet>>() {}.getType());
    }

    @Nullable
    @Override
    public Long getPreselectedWallet(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // A stored null wallet id comes back as null; only a never-saved key, an unreadable entry
        // or rejected criteria throw.
        return get(KEY_PRESELECTED_WALLET, Long.class, cacheCriteria);
    }

    @Override
    public void savePreselectedWallet(@Nullable Long walletId) throws KeyChainDataSourceError {
        put(KEY_PRESELECTED_WALLET, walletId, Long.class);
    }

    /* Credit cards */

    @Nullable
    @Override
    public List<CreditCard> getCreditCards(PaymentGateway paymentGateway, CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // Each payment gateway has its own card list and save time under the key built by
        // creditCardsKey.
        return get(creditCardsKey(paymentGateway), new TypeToken<List<CreditCard>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveCreditCards(PaymentGateway paymentGateway, @NonNull List<CreditCard> creditCards) throws KeyChainDataSourceError {
        put(creditCardsKey(paymentGateway), creditCards, new TypeToken<List<CreditCard>>() {}.getType());
    }

    @Override
    public void clearAllCreditCards() throws KeyChainDataSourceError {
        // Removes the card lists of every gateway in one commit, including any stored under
        // credit_cards_null.
        removeByPrefix(KEY_CREDIT_CARDS);
    }

    private String creditCardsKey(PaymentGateway paymentGateway) {
        // A null gateway maps to the key credit_cards_null.
        return KEY_CREDIT_CARDS + (paymentGateway != null ? paymentGateway.getIdd() : null);
    }

    /* Wallet movements */

    @Nullable
    @Override
    public List<WalletMovement> getWalletMovements(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_WALLET_MOVEMENTS, new TypeToken<List<WalletMovement>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveWalletMovements(@NonNull List<WalletMovement> walletMovements) throws KeyChainDataSourceError {
        put(KEY_WALLET_MOVEMENTS, walletMovements, new TypeToken<List<WalletMovement>>() {}.getType());
    }

    /* Tiers */

    @Override
    public void saveRefuelTiers(Long serZoneId, @NonNull List<Money> tiers) throws KeyChainDataSourceError {
        // The zone id is appended as text, so each zone keeps its own tiers and save time.
        put(KEY_REFUEL_TIERS + serZoneId, tiers, new TypeToken<List<Money>>() {}.getType());
    }

    @Nullable
    @Override
    public List<Money> getRefuelTiers(Long serZoneId, CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_REFUEL_TIERS + serZoneId, new TypeToken<List<Money>>() {}.getType(), cacheCriteria);
    }

    @Override
    public void saveDepositTierConfig(long airportId, @NonNull DepositTierConfig depositTierConfig) throws KeyChainDataSourceError {
        put(KEY_DEPOSIT_TIER_CONFIG + airportId, depositTierConfig, DepositTierConfig.class);
    }

    @Override
    public DepositTierConfig getDepositTierConfig(long airportId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_DEPOSIT_TIER_CONFIG + airportId, DepositTierConfig.class, cacheCriteria);
    }

    /* What's new */

    @Override
    public boolean isWhatsNewShowedForAnyVersion() {
        // Scans every key in the file and checks only the prefix. A version's key counts even if
        // its value cannot be read, and no cache criteria apply.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(KEY_WHATS_NEW_SHOWED)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isWhatsNewForVersionShowed(String version) throws KeyChainDataSourceError {
        // Passing no criteria means that once set, the flag stays on for that version until the
        // key is cleared.
        return getFlag(KEY_WHATS_NEW_SHOWED + version, null);
    }

    @Override
    public void setWhatsNewShowedForVersion(String version) throws KeyChainDataSourceError {
        put(KEY_WHATS_NEW_SHOWED + version, Boolean.TRUE, Boolean.class);
    }

    /* Stays, kept inside the stored current parkings */

    @Override
    public void saveRotationStay(@NonNull RotationStay rotationStay) throws KeyChainDataSourceError {
        // Each stay save or delete rebuilds CurrentParkings from copies of the four stored lists.
        // The constructor order is season ticket, booking, rotation, booked parking pass, and only
        // the list of the stay's own kind changes.
        CurrentParkings stored = getStoredCurrentParkingsOrEmpty();
        // Keeps the entry's previous save time, so changing one stay does not make a stale
        // current-parkings snapshot look fresh.
        saveCurrentParkingsKeepingTime(new CurrentParkings(copy(stored.getSeasonTicketStayList()),
                copy(stored.getBookingStayList()), replaceStay(stored.getRotationStayList(), rotationStay),
                copy(stored.getBookedParkingPassStayList())));
    }

    @Override
    public void deleteRotationStay(Long id) {
        CurrentParkings stored = getStoredCurrentParkingsOrEmpty();
        // Deleting an id that is not stored still rewrites the entry with the same lists and the
        // same save time.
        saveCurrentParkingsQuietly(new CurrentParkings(copy(stored.getSeasonTicketStayList()),
                copy(stored.getBookingStayList()), removeStay(stored.getRotationStayList(), id),
                copy(stored.getBookedParkingPassStayList())));
    }

    @Override
    public void saveSeasonTicketStay(@NonNull SeasonTicketStay seasonTicketStay) throws KeyChainDataSourceError {
        CurrentParkings stored = getStoredCurrentParkingsOrEmpty();
        saveCurrentParkingsKeepingTime(new CurrentParkings(replaceStay(stored.getSeasonTicketStayList(), seasonTicketStay),
                copy(stored.getBookingStayList()), copy(stored.getRotationStayList()),
                copy(stored.getBookedParkingPassStayList())));
    }

    @Override
    public void deleteSeasonTicketStay(Long seasonTicketStayId) {
        CurrentParkings stored = getStoredCurrentParkingsOrEmpty();
        saveCurrentParkingsQuietly(new CurrentParkings(removeStay(stored.getSeasonTicketStayList(), seasonTicketStayId),
                copy(stored.getBookingStayList()), copy(stored.getRotationStayList()),
                copy(stored.getBookedParkingPassStayList())));
    }

    @Override
    public void saveBookingStay(BookingStay bookingStay) throws KeyChainDataSourceError {
        CurrentParkings stored = getStoredCurrentParkingsOrEmpty();
        saveCurrentParkingsKeepingTime(new CurrentParkings(copy(stored.getSeasonTicketStayList()),
                replaceStay(stored.getBookingStayList(), bookingStay), copy(stored.getRotationStayList()),
                copy(stored.getBookedParkingPassStayList())));
    }

    @Override
    public void deleteBookingStay(Long bookingStayId) {
        CurrentParkings stored = getStoredCurrentParkingsOrEmpty();
        saveCurrentParkingsQuietly(new CurrentParkings(copy(stored.getSeasonTicketStayList()),
                removeStay(stored.getBookingStayList(), bookingStayId), copy(stored.getRotationStayList()),
                copy(stored.getBookedParkingPassStayList())));
    }

    @Override
    public void saveBookedParkingPassStay(BookedParkingPassStay bookedParkingPassStay) throws KeyChainDataSourceError {
        CurrentParkings stored = getStoredCurrentParkingsOrEmpty();
        saveCurrentParkingsKeepingTime(new CurrentParkings(copy(stored.getSeasonTicketStayList()),
                copy(stored.getBookingStayList()), copy(stored.getRotationStayList()),
                replaceStay(stored.getBookedParkingPassStayList(), bookedParkingPassStay)));
    }

    @Override
    public void deleteBookedParkingPassStay(Long bookedParkingPassStayId) {
        CurrentParkings stored = getStoredCurrentParkingsOrEmpty();
        saveCurrentParkingsQuietly(new CurrentParkings(copy(stored.getSeasonTicketStayList()),
                copy(stored.getBookingStayList()), copy(stored.getRotationStayList()),
                removeStay(stored.getBookedParkingPassStayList(), bookedParkingPassStayId)));
    }

    private CurrentParkings getStoredCurrentParkingsOrEmpty() {
        // Read without criteria, so an expired snapshot is still edited and written back with its
        // old time.
        CurrentParkings currentParkings = getStoredOrNull(KEY_CURRENT_PARKINGS, CurrentParkings.class);
        // When nothing readable is stored, the edit starts from four empty lists.
        return currentParkings != null ? currentParkings
                : new CurrentParkings(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    private static <S> List<S> copy(List<S> stays) {
        // A null list becomes an empty one, so the rebuilt CurrentParkings is never given a null
        // list.
        return stays != null ? new ArrayList<>(stays) : new ArrayList<>();
    }

    private static <S extends Stay> List<S> replaceStay(List<S> stays, S stay) {
        // Every stay with the same id is removed and the new one appended. Example: stays with ids
        // [3, 5] and a new stay 3 give [5, 3].
        List<S> result = removeStay(stays, stay.getIdd());
        result.add(stay);
        return result;
    }

    private static <S extends Stay> List<S> removeStay(List<S> stays, Long stayId) {
        // Works on a copy, leaving the list held by the stored CurrentParkings unchanged. A null
        // stayId removes the stays whose id is null.
        List<S> result = copy(stays);
        for (int i = result.size() - 1; i >= 0; i--) {
            Stay stored = result.get(i);
            if (stored != null && Objects.equals(stored.getIdd(), stayId)) {
                result.remove(i);
            }
        }
        return result;
    }

    private void saveCurrentParkingsKeepingTime(CurrentParkings currentParkings) throws KeyChainDataSourceError {
        // getSavedAt gives 0 when nothing was stored, so a snapshot first created by a single stay
        // carries save time 0.
        put(KEY_CURRENT_PARKINGS, currentParkings, CurrentParkings.class, getSavedAt(KEY_CURRENT_PARKINGS));
    }

    private void saveCurrentParkingsQuietly(CurrentParkings currentParkings) {
        try {
            saveCurrentParkingsKeepingTime(currentParkings);
        } catch (KeyChainDataSourceError ignored) {
            // Deleting declares no error: a failed write leaves the stay stored.
        }
    }

    /* All */

    @Override
    public void clearAll() {
        // Wipes every entry in the file, caches and flags alike, in one synchronous commit.
        preferences.edit().clear().commit();
    }

    /* Go and park notice */

    @Override
    public void saveGoAndParkNoticeShowed(Date goAndParkNoticeShowedOn) throws KeyChainDataSourceError {
        // The given date is the stored value, while the entry's own save time is now. The getter's
        // criteria receive both.
        put(KEY_GO_AND_PARK_NOTICE_SHOWED, goAndParkNoticeShowedOn, Date.class);
    }

    @Override
    public Date getLastGoAndParkNoticeShowed(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_GO_AND_PARK_NOTICE_SHOWED, Date.class, cacheCriteria);
    }

    /* Rotation start notification */

    @Override
    public void saveRotationStartNotificationShowed(Long rotationStayId) throws KeyChainDataSourceError {
        // One entry per rotation stay id, so each stay's notification is tracked on its own.
        put(KEY_ROTATION_START_NOTIFICATION_SHOWED + rotationStayId, Boolean.TRUE, Boolean.class);
    }

    @Override
    public boolean getRotationStartNotificationShowed(Long rotationStayId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // A missing, unreadable or rejected flag reads as false, the same as not shown.
        return getFlag(KEY_ROTATION_START_NOTIFICATION_SHOWED + rotationStayId, cacheCriteria);
    }

    /* One-time screens and tips */

    @Override
    public Boolean isBookingTooltipShowed(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // The return type is boxed but the value is never null, because getFlag returns a
        // primitive.
        return getFlag(KEY_BOOKING_TOOLTIP_SHOWED, cacheCriteria);
    }

    @Override
    public void setBookingTooltipShowed() throws KeyChainDataSourceError {
        // Only true is ever written under this key. The flag goes back to false only when criteria
        // reject it or clearAll wipes the file.
        put(KEY_BOOKING_TOOLTIP_SHOWED, Boolean.TRUE, Boolean.class);
    }

    @Override
    public boolean isChargingPointTutorialShowed(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return getFlag(KEY_CHARGING_POINT_TUTORIAL_SHOWED, cacheCriteria);
    }

    @Override
    public void setChargingPointTutorialShowed() throws KeyChainDataSourceError {
        put(KEY_CHARGING_POINT_TUTORIAL_SHOWED, Boolean.TRUE, Boolean.class);
    }

    @Override
    public Boolean isSerOccupationNewsShowed(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return getFlag(KEY_SER_OCCUPATION_NEWS_SHOWED, cacheCriteria);
    }

    @Override
    public void setSerOccupationNewsShowed() throws KeyChainDataSourceError {
        put(KEY_SER_OCCUPATION_NEWS_SHOWED, Boolean.TRUE, Boolean.class);
    }

    @Override
    public Boolean isLocationRationaleShowed(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return getFlag(KEY_LOCATION_RATIONALE_SHOWED, cacheCriteria);
    }

    @Override
    public void setLocationRationaleShowed() throws KeyChainDataSourceError {
        put(KEY_LOCATION_RATIONALE_SHOWED, Boolean.TRUE, Boolean.class);
    }

    @Override
    public boolean isParkingFilterTutorialShowed(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return getFlag(KEY_PARKING_FILTER_TUTORIAL_SHOWED, cacheCriteria);
    }

    @Override
    public void setParkingFilterTutorialShowed() throws KeyChainDataSourceError {
        put(KEY_PARKING_FILTER_TUTORIAL_SHOWED, Boolean.TRUE, Boolean.class);
    }

    /* Card expiration notify */

    @Override
    public Date getLastCardExpirationNotify(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_CARD_EXPIRATION_NOTIFY, Date.class, cacheCriteria);
    }

    @Override
    public void saveCardExpirationNotifyLastWeek(Date cardExpirationNotifyLastWeek) throws KeyChainDataSourceError {
        // The date given is the value; the entry's save time is set to now independently of it.
        put(KEY_CARD_EXPIRATION_NOTIFY, cardExpirationNotifyLastWeek, Date.class);
    }

    /* Rate request */

    @Override
    public Date getRateRequestAttended(Long rateRequestTimesDone, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // Keyed by how many requests were already made, so each round has its own attended date; a
        // null count gives the key rate_request_attended_null.
        return get(KEY_RATE_REQUEST_ATTENDED + rateRequestTimesDone, Date.class, cacheCriteria);
    }

    @Override
    public void saveRateRequestAttended(Date rateRequestDate, Long rateRequestTimesDone) throws KeyChainDataSourceError {
        put(KEY_RATE_REQUEST_ATTENDED + rateRequestTimesDone, rateRequestDate, Date.class);
    }

    /* Alarms */

    /**
     * An alarm of the same type and request code replaces the stored one.
     */
    @Override
    public void saveAlarm(AlarmConfig alarmConfig) throws KeyChainDataSourceError {
        List<AlarmConfig> alarms = getStoredListOrEmpty(KEY_ALARMS, alarmListType());
        // Matches on both type and request code, so an alarm with the same type but another
        // request code is kept. With nothing stored the loop runs over an empty list.
        for (int i = alarms.size() - 1; i >= 0; i--) {
            AlarmConfig stored = alarms.get(i);
            if (stored.getType() == alarmConfig.getType() && stored.getRequestCode() == alarmConfig.getRequestCode()) {
                alarms.remove(i);
            }
        }
        alarms.add(alarmConfig);
        // The list's save time becomes now, whatever it was before.
        put(KEY_ALARMS, alarms, alarmListType());
    }

    @Nullable
    @Override
    public List<AlarmConfig> getAlarms(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_ALARMS, alarmListType(), cacheCriteria);
    }

    @Override
    public void clearAllAlarms() throws KeyChainDataSourceError {
        remove(KEY_ALARMS);
    }

    @Override
    public void clearAlarmsByTypes(AlarmConfig.AlarmType... types) throws KeyChainDataSourceError {
        List<AlarmConfig> alarms = getStoredListOrEmpty(KEY_ALARMS, alarmListType());
        List<AlarmConfig.AlarmType> typesToClear = Arrays.asList(types);
        for (int i = alarms.size() - 1; i >= 0; i--) {
            if (typesToClear.contains(alarms.get(i).getType())) {
                alarms.remove(i);
            }
        }
        // With nothing stored, this writes an empty list, so a later getAlarms returns an empty
        // list instead of throwing. With no types given, the list is rewritten unchanged under a
        // new save time.
        put(KEY_ALARMS, alarms, alarmListType());
    }

    private Type alarmListType() {
        return new TypeToken<List<AlarmConfig>>() {}.getType();
    }

    /* Detections and notifications with a time limit */

    @Override
    public void saveInVehicleDetection() throws KeyChainDataSourceError {
        // The value is always true; each call only moves the save time, which the getter's
        // criteria receive.
        put(KEY_IN_VEHICLE_DETECTION, Boolean.TRUE, Boolean.class);
    }

    @Nullable
    @Override
    public Boolean getLastInVehicleDetection(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        // getFlag returns a primitive, so this gives false rather than null when the flag is
        // missing or rejected.
        return getFlag(KEY_IN_VEHICLE_DETECTION, cacheCriteria);
    }

    @Override
    public void saveLastParkingNearOnDrivingPauseNotification() throws KeyChainDataSourceError {
        put(KEY_PARKING_NEAR_ON_DRIVING_PAUSE_NOTIFICATION, Boolean.TRUE, Boolean.class);
    }

    @Override
    public boolean getLastParkingNearOnDrivingPauseNotification(@NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return getFlag(KEY_PARKING_NEAR_ON_DRIVING_PAUSE_NOTIFICATION, cacheCriteria);
    }

    @Override
    public void saveBeaconDetectedInForeground(String beaconId) throws KeyChainDataSourceError {
        // One entry per beacon id, separate for foreground and background, so each beacon's last
        // detection is timed apart.
        put(KEY_BEACON_FOREGROUND + beaconId, Boolean.TRUE, Boolean.class);
    }

    @Override
    public boolean getLastBeaconEventInForeground(String beaconId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return getFlag(KEY_BEACON_FOREGROUND + beaconId, cacheCriteria);
    }

    @Override
    public void saveBeaconDetectedInBackground(String beaconId) throws KeyChainDataSourceError {
        put(KEY_BEACON_BACKGROUND + beaconId, Boolean.TRUE, Boolean.class);
    }

    @Override
    public boolean getLastBeaconEventInBackground(String beaconId, @NonNull CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return getFlag(KEY_BEACON_BACKGROUND + beaconId, cacheCriteria);
    }

    /* Deep links */

    @Override
    public void savePromotionalCodeOnRegisterDeepLink(PromotionalCodeOnRegisterDeepLink promotionalCodeOnRegisterDeepLink) throws KeyChainDataSourceError {
        // Only one link of this kind is kept; saving again overwrites it and resets its save time.
        put(KEY_PROMOTIONAL_CODE_DEEP_LINK, promotionalCodeOnRegisterDeepLink, PromotionalCodeOnRegisterDeepLink.class);
    }

    @Override
    public PromotionalCodeOnRegisterDeepLink getPromotionalCodeOnRegisterDeepLink(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_PROMOTIONAL_CODE_DEEP_LINK, PromotionalCodeOnRegisterDeepLink.class, cacheCriteria);
    }

    @Override
    public void deletePromotionalCodeOnRegisterDeepLink() throws KeyChainDataSourceError {
        // Removes the key, so the getter throws afterwards instead of returning null.
        remove(KEY_PROMOTIONAL_CODE_DEEP_LINK);
    }

    @Override
    public void saveMutuaDeepLink(MutuaDeepLink mutuaDeepLink) throws KeyChainDataSourceError {
        put(KEY_MUTUA_DEEP_LINK, mutuaDeepLink, MutuaDeepLink.class);
    }

    @Override
    public MutuaDeepLink getMutuaDeepLink(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_MUTUA_DEEP_LINK, MutuaDeepLink.class, cacheCriteria);
    }

    @Override
    public void deleteMutuaDeepLink() throws KeyChainDataSourceError {
        remove(KEY_MUTUA_DEEP_LINK);
    }

    @Override
    public void saveTakseeDeepLink(TakseeDeepLink deepLink) throws KeyChainDataSourceError {
        put(KEY_TAKSEE_DEEP_LINK, deepLink, TakseeDeepLink.class);
    }

    @Override
    public TakseeDeepLink getSavedTakseeDeepLink(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_TAKSEE_DEEP_LINK, TakseeDeepLink.class, cacheCriteria);
    }

    @Override
    public void deleteSavedTakseeDeepLink() throws KeyChainDataSourceError {
        remove(KEY_TAKSEE_DEEP_LINK);
    }

    /* Vehicle brands */

    @Override
    public void saveVehicleBrands(@NonNull List<VehicleBrand> vehicleBrands, Vehicle.BodyType vehicleType) throws KeyChainDataSourceError {
        // The body type's string form is appended, giving one brand list per vehicle type; a null
        // type gives vehicle_brands_null.
        put(KEY_VEHICLE_BRANDS + vehicleType, vehicleBrands, new TypeToken<List<VehicleBrand>>() {}.getType());
    }

    @Override
    public List<VehicleBrand> getVehicleBrands(CacheCriteria cacheCriteria, Vehicle.BodyType vehicleType) throws KeyChainDataSourceError {
        return get(KEY_VEHICLE_BRANDS + vehicleType, new TypeToken<List<VehicleBrand>>() {}.getType(), cacheCriteria);
    }

    /* Mutua estimates */

    @Override
    public void saveMutuaEstimatesList(List<MutuaEstimate> mutuaEstimatesList) throws KeyChainDataSourceError {
        // The list and single estimates use different keys, so saving the list does not update any
        // mutua_estimate_ entry, and no getter here reads the list key.
        put(KEY_MUTUA_ESTIMATES, mutuaEstimatesList, new TypeToken<List<MutuaEstimate>>() {}.getType());
    }

    @Override
    public void saveMutuaEstimate(String udId, MutuaEstimate mutuaEstimate) throws KeyChainDataSourceError {
        put(KEY_MUTUA_ESTIMATE + udId, mutuaEstimate, MutuaEstimate.class);
    }

    @Override
    public MutuaEstimate getMutuaEstimate(String udId, CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_MUTUA_ESTIMATE + udId, MutuaEstimate.class, cacheCriteria);
    }

    @Override
    public void saveUserEligibilityForMutuaEstimate(boolean eligibilityForMutuaEstimate) throws KeyChainDataSourceError {
        put(KEY_MUTUA_ESTIMATE_ELIGIBILITY, eligibilityForMutuaEstimate, Boolean.class);
    }

    @Override
    public boolean getUserEligibilityForMutuaEstimate(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        Boolean eligibility = get(KEY_MUTUA_ESTIMATE_ELIGIBILITY, Boolean.class, cacheCriteria);
        return eligibility;
    }

    /* Privacy preferences */

    @Override
    public void savePrivacyPreferences(PrivacyPreferences privacyPreferences) throws KeyChainDataSourceError {
        put(KEY_PRIVACY_PREFERENCES, privacyPreferences, PrivacyPreferences.class);
    }

    @Override
    public PrivacyPreferences getPrivacyPreferences(CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        return get(KEY_PRIVACY_PREFERENCES, PrivacyPreferences.class, cacheCriteria);
    }

    /* Storage helpers */

    private void put(String key, Object value, Type type) throws KeyChainDataSourceError {
        // Records now as the save time.
        put(key, value, type, null);
    }

    /**
     * @param savedAt the save time to record, or null for now
     */
    private synchronized void put(String key, Object value, Type type, Long savedAt) throws KeyChainDataSourceError {
        try {
            JsonObject entry = new JsonObject();
            // A savedAt kept from getSavedAt is written back unchanged, so the entry's age carries
            // over the rewrite.
            entry.addProperty(SAVED_AT, savedAt != null ? savedAt : now());
            // A null value is stored as JSON null rather than removing the key, so get later
            // returns null instead of throwing.
            entry.add(VALUE, value == null ? JsonNull.INSTANCE : gson.toJsonTree(value, type));
            // commit writes synchronously and returns false on failure, which is turned into a
            // KeyChainDataSourceError.
            if (!preferences.edit().putString(key, entry.toString()).commit()) {
                throw new KeyChainDataSourceError("Could not write " + key);
            }
        } catch (RuntimeException e) {
            // Gson reports serialization problems as runtime exceptions; wrapping them keeps
            // callers to the one checked error.
            throw new KeyChainDataSourceError(e);
        }
    }

    private synchronized <T> T get(String key, Type type, CacheCriteria cacheCriteria) throws KeyChainDataSourceError {
        String raw = preferences.getString(key, null);
        if (raw == null) {
            // A key that was never written, or was removed, always throws before any criteria are
            // consulted.
            throw new KeyChainDataSourceError("Nothing stored for " + key);
        }
        T value;
        long savedAt;
        try {
            // A malformed entry, a missing savedAt or a value Gson cannot decode all end in the
            // catch below as KeyChainDataSourceError.
            JsonObject entry = JsonParser.parseString(raw).getAsJsonObject();
            savedAt = entry.get(SAVED_AT).getAsLong();
            value = gson.fromJson(entry.get(VALUE), type);
        } catch (RuntimeException e) {
            throw new KeyChainDataSourceError(e);
        }
        // Null criteria skip the check, which lets the internal read helpers read an entry
        // whatever its age. Otherwise the criteria receive the decoded value, its save time and
        // now, both times in milliseconds from LocalTimeDataSource.
        if (cacheCriteria != null && !cacheCriteria.isSatisfied(value, savedAt, now())) {
            throw new KeyChainDataSourceError("The value stored for " + key + " does not meet the cache criteria");
        }
        return value;
    }

    /**
     * A flag is on when it was set and, if criteria are given, they accept it.
     */
    private boolean getFlag(String key, CacheCriteria cacheCriteria) {
        try {
            Boolean flag = get(key, Boolean.class, cacheCriteria);
            // A stored false or a stored null also reads as off.
            return Boolean.TRUE.equals(flag);
        } catch (KeyChainDataSourceError notSetOrRejected) {
            return false;
        }
    }

    private <T> T getStoredOrNull(String key, Type type) {
        try {
            // No criteria are passed, so edits start from whatever is stored, however old; any
            // read failure gives null.
            return get(key, type, null);
        } catch (KeyChainDataSourceError e) {
            return null;
        }
    }

    private <T> List<T> getStoredListOrEmpty(String key, Type listType) {
        List<T> list = getStoredOrNull(key, listType);
        return list != null ? list : new ArrayList<>();
    }

    /**
     * The save time stored under key, or 0 when nothing readable is stored: a list that a single
     * item starts was never fetched whole, so it must not look fresh.
     */
    private synchronized Long getSavedAt(String key) {
        String raw = preferences.getString(key, null);
        if (raw == null) {
            return 0L;
        }
        try {
            return JsonParser.parseString(raw).getAsJsonObject().get(SAVED_AT).getAsLong();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    private synchronized void remove(String key) {
        // Removing a key that is not there leaves the file unchanged.
        preferences.edit().remove(key).commit();
    }

    private synchronized void removeByPrefix(String prefix) {
        SharedPreferences.Editor editor = preferences.edit();
        // getAll returns the current keys; every matching removal goes into one editor and one
        // commit.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    private long now() {
        return localTimeDataSource.getCurrenTimeInMilis();
    }

    /**
     * Removes the entries whose id (see idOf) is the given one.
     */
    private void removeById(List<?> list, Object id) {
        for (int i = list.size() - 1; i >= 0; i--) {
            Object stored = list.get(i);
            // Both ids are compared as text, so Long 5 matches String "5". An entry without an id
            // matches a null id, since both become "null".
            if (stored != null && Objects.equals(String.valueOf(idOf(stored)), String.valueOf(id))) {
                list.remove(i);
            }
        }
    }

    /**
     * The id of a stored entity: its server id (getIdd) or, for entities made on the device, its
     * local id (getLocalIdd). The entity types here share no common id type, so it is read by
     * name.
     */
    private Object idOf(Object entity) {
        // getIdd is tried first; getLocalIdd is used only when getIdd is missing or returns null.
        // getMethod finds public methods only, inherited ones included.
        for (String getter : new String[]{"getIdd", "getLocalIdd"}) {
            try {
                Method method = entity.getClass().getMethod(getter);
                Object id = method.invoke(entity);
                if (id != null) {
                    return id;
                }
            } catch (ReflectiveOperationException ignored) {
                // Try the next kind of id.
            }
        }
        // null when neither getter exists or both return null.
        return null;
    }
}
