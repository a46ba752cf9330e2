/*
 * Reads feature settings from Firebase Remote Config and turns each JSON-valued parameter into a
 * domain object for the rest of the app. Most public getters first call fetchRemoteConfig. That
 * method applies the fetch-interval settings and the bundled XML defaults until this setup
 * succeeds once, then blocks until fetchAndActivate finishes. The getter then reads one string
 * parameter by key and parses it with Gson. Usually the result is a data-source entity that
 * EntityTransformer maps to the domain type, and where a validator exists that domain object must
 * pass it. Parse, conversion and validation failures are swallowed and reported as null, except
 * for the beacon list, which falls back to an empty list.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.data.datasources.api.entities.EntityTransformer;
import com.belbetec.belbetec.data.datasources.remoteconfig.customparser.ClickActionJsonDesarializer;
import com.belbetec.belbetec.data.datasources.remoteconfig.customparser.DefaultStepJsonDeserializer;
import com.belbetec.belbetec.data.datasources.remoteconfig.customparser.NearbyBeaconJsonDeserializer;
import com.belbetec.belbetec.data.datasources.remoteconfig.customparser.PlaceSuggestedJsonDeserializer;
import com.belbetec.belbetec.data.datasources.remoteconfig.customparser.PlacesSuggestedListJsonDeserializer;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.BannerSliderHomeConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.GoAndParkNoticeConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.HomeProductTagsConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.MenuBannerRemoteConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.MgmCampaignRemoteConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.NearParkingsOnDrivingPauseConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.OnOffBannerConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.PlusDriverBannerMinPriceConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.PromoPlacesBannerRemoteConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.SerTicketBannerRemoteConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.TrainStationsRemoteConfigDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.entities.ViatShopUrlDs;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.DefaultStepValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.MenuBannerValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.MgmCampaignValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.NearParkingOnDrivingPauseConfigValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.NearbyBeaconValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.PlaceSuggestedListValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.PromoPlacesBannerValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.SerTicketBannerValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.TrainStationsRemoteConfigValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.homev2.BannerSliderHomeConfigValidator;
import com.belbetec.belbetec.data.datasources.remoteconfig.validators.homev2.HomeProductTagsConfigValidator;
import com.belbetec.belbetec.domain.entities.OnOffBannerConfig;
import com.belbetec.belbetec.domain.entities.PlusDriverMinPriceBannerConfig;
import com.belbetec.belbetec.domain.entities.ViatShopUrl;
import com.belbetec.belbetec.domain.entities.clickaction.ClickAction;
import com.belbetec.belbetec.domain.entities.remoteconfig.DefaultStep;
import com.belbetec.belbetec.domain.entities.remoteconfig.GoAndParkNoticeConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.MenuBanner;
import com.belbetec.belbetec.domain.entities.remoteconfig.MgmCampaign;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearParkingsOnDrivingPauseConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlacesSuggestedList;
import com.belbetec.belbetec.domain.entities.remoteconfig.PromoPlacesBanner;
import com.belbetec.belbetec.domain.entities.remoteconfig.SerTicketBanner;
import com.belbetec.belbetec.domain.entities.remoteconfig.TrainStationsRemoteConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.homev2.BannerSliderHomeConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.homev2.HomeProductTagsConfig;
import com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RemoteConfigDataSourceImp implements RemoteConfigDataSource {
    /**
     * This equals 3600 seconds and is the minimum fetch interval outside debug mode. Within an
     * hour of a successful fetch, fetchAndActivate serves the cached parameter values instead of
     * going to the network again.
     */
    private static final long REMOTE_CONFIG_CACHE_EXPIRATION_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Each constant names a Remote Config parameter whose value is read as a JSON string. The
     * literal must match the parameter name defined in Remote Config exactly, or the getter reads
     * a different or absent value.
     */
    private static final String MENU_BANNER_KEY = "menu_banner";
    private static final String SER_TICKET_BANNER_KEY = "ser_ticket_banner";
    private static final String HOME_HITMONCHAN_PROMO_PLACES = "home_hitmonchan_promo_places";
    private static final String TRAIN_STATIONS = "train_stations";
    private static final String PARKINGS_PLACES_SUGGESTED = "places_suggested";
    private static final String MGM_CAMPAIGN = "mgm_campaign";
    private static final String MADRID_DEFAULT_STEP = "madrid_default_step";
    private static final String SER_DEFAULT_STEP = "ser_default_step";
    private static final String NEARBY_BEACONS = "nearby_beacons";
    private static final String NEAR_PARKING_ON_DRIVING_PAUSE = "near_parking_on_driving_pause";
    private static final String VEHICLE_INSPECTION_STATION_PLACES_SUGGESTED = "itv_places_suggested";
    private static final String WORKSHOP_PLACES_SUGGESTED = "workshop_places_suggested";
    private static final String GO_AND_PARK_NOTICE = "go_and_park_notice";
    private static final String PLUS_DRIVER_BANNER_VIAT = "plus_driver_banner_viat";
    private static final String PLUS_DRIVER_BANNER_VEHICLE_INSPECTION = "plus_driver_banner_purchase_vehicle_inspection";
    private static final String PLUS_DRIVER_BANNER_PARKING_BOOKING = "plus_driver_banner_purchase_booking";
    private static final String IMBRIC_BANNER_HOME = "taksee_banner_home";
    private static final String VIAT_SHOP_URL = "viat_shop";
    private static final String HOME_V2_BANNERS = "home_v2_banners";
    private static final String HOME_PRODUCTS_TAGS = "home_products_tags";
    /**
     * The parking, vehicle inspection station and workshop place lists all share this validator,
     * so changing its rules affects all three getters.
     */
    private PlaceSuggestedListValidator placeSuggestedListValidator;

    /**
     * Read only in getMinFechIntervalInSeconds, where its debug flag chooses the fetch interval.
     */
    private Config config;
    private MenuBannerValidator menuBannerValidator;
    private SerTicketBannerValidator serTicketBannerValidator;
    private PromoPlacesBannerValidator promoPlacesBannerValidator;
    private TrainStationsRemoteConfigValidator trainStationsRemoteConfigValidator;
    private MgmCampaignValidator mgmCampaignValidator;
    private DefaultStepValidator defaultStepValidator;
    private NearbyBeaconValidator nearbyBeaconValidator;
    private NearParkingOnDrivingPauseConfigValidator nearParkingOnDrivingPauseConfigValidator;
    private BannerSliderHomeConfigValidator bannerSliderHomeConfigValidator;
    private HomeProductTagsConfigValidator homeProductTagsConfigValidator;

    /**
     * Holds the app-wide instance returned by FirebaseRemoteConfig.getInstance(). Settings and
     * defaults applied here are seen by every other user of that instance.
     */
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Becomes true only after both the settings task and the defaults task finish without an
     * error. Until then, every call to fetchRemoteConfig tries the setup again.
     */
    private boolean defaultConfigIsInit = false;
    /**
     * Only getNearbyBeaconList uses this, combining it with nearbyBeaconValidator to check the
     * list element by element.
     */
    private EntityArrayValidator entityArrayValidator;

    @Inject
    public RemoteConfigDataSourceImp(Config config, MenuBannerValidator menuBannerValidator,
                                     SerTicketBannerValidator serTicketBannerValidator,
                                     PromoPlacesBannerValidator promoPlacesBannerValidator,
                                     TrainStationsRemoteConfigValidator trainStationsRemoteConfigValidator,
                                     PlaceSuggestedListValidator placeSuggestedListValidator,
                                     MgmCampaignValidator mgmCampaignValidator,
                                     DefaultStepValidator defaultStepValidator,
                                     NearbyBeaconValidator nearbyBeaconValidator,
                                     NearParkingOnDrivingPauseConfigValidator nearParkingOnDrivingPauseConfigValidator,
                                     BannerSliderHomeConfigValidator bannerSliderHomeConfigValidator,
                                     HomeProductTagsConfigValidator homeProductTagsConfigValidator,
                                     EntityArrayValidator entityArrayValidator) {
        this.placeSuggestedListValidator = placeSuggestedListValidator;
        this.nearbyBeaconValidator = nearbyBeaconValidator;
        this.nearParkingOnDrivingPauseConfigValidator = nearParkingOnDrivingPauseConfigValidator;
        this.bannerSliderHomeConfigValidator = bannerSliderHomeConfigValidator;
        this.homeProductTagsConfigValidator = homeProductTagsConfigValidator;
        this.entityArrayValidator = entityArrayValidator;
        // The default FirebaseApp has to be initialized before this constructor runs, because
        // getInstance() depends on it.
        this.firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        this.config = config;
        this.menuBannerValidator = menuBannerValidator;
        this.serTicketBannerValidator = serTicketBannerValidator;
        this.promoPlacesBannerValidator = promoPlacesBannerValidator;
        this.trainStationsRemoteConfigValidator = trainStationsRemoteConfigValidator;
        this.mgmCampaignValidator = mgmCampaignValidator;
        this.defaultStepValidator = defaultStepValidator;
    }

    @Override
    public MenuBanner getMenuBanner() {
        // The call blocks until the fetch and activate attempt ends. The value read next is
        // therefore the newest activated one, or the previously active one if the fetch failed.
        fetchRemoteConfig();

        return getMenuBannerConfig();
    }

    private MenuBanner getMenuBannerConfig() {
        // The parameter is read as raw text, and all interpretation happens in
        // parseMenuBannerConfig.
        String menuBannerJsonString = firebaseRemoteConfig.getString(MENU_BANNER_KEY);

        try {
            MenuBanner menuBanner = parseMenuBannerConfig(menuBannerJsonString);
            // The validator only sees objects that parsed and converted. Any exception skips it
            // and leads to the null return below.
            if (menuBannerValidator.isValid(menuBanner)) {
                return menuBanner;
            }

        } catch (Exception ignored) {

        }

        // Returning null covers a malformed value, a failed conversion and a rejection by the
        // validator alike, so callers cannot tell these cases apart.
        return null;
    }

    private MenuBanner parseMenuBannerConfig(String menuBannerJsonString) throws Exception {
        // A plain Gson instance maps the JSON reflectively onto the data-source entity's fields,
        // with no custom adapters.
        Gson gson = new Gson();

        try {
            MenuBannerRemoteConfigDs menuBannerRemoteConfigDs = gson.fromJson(menuBannerJsonString, MenuBannerRemoteConfigDs.class);
            MenuBanner menuBanner = convertMenuBannerFromDsEntity(menuBannerRemoteConfigDs);

            return menuBanner;

        } catch (Exception ex) {
            // Gson reports malformed JSON with unchecked exceptions. Wrapping them in a checked
            // Exception, with the original kept as the cause, makes the caller's catch handle
            // every failure the same way.
            throw new Exception(ex);
        }
    }

    private MenuBanner convertMenuBannerFromDsEntity(MenuBannerRemoteConfigDs menuBannerRemoteConfigDs) {
        EntityTransformer<MenuBannerRemoteConfigDs, MenuBanner> transformer = new EntityTransformer<>();

        // The data-source class is passed twice, together with the domain class. The
        // field-by-field mapping from one type to the other happens inside EntityTransformer.
        return transformer.transform(MenuBannerRemoteConfigDs.class, MenuBannerRemoteConfigDs.class, MenuBanner.class, menuBannerRemoteConfigDs);
    }

    @Override
    public SerTicketBanner getSerTicketBanner() {
        fetchRemoteConfig();

        return getSerTicketBannerConfig();
    }

    private SerTicketBanner getSerTicketBannerConfig() {
        // This follows the menu banner flow, but reads the ser_ticket_banner parameter and checks
        // the result with SerTicketBannerValidator.
        String serTicketBannerJsonString = firebaseRemoteConfig.getString(SER_TICKET_BANNER_KEY);

        try {
            SerTicketBanner serTicketBanner = parseSerTicketBannerConfig(serTicketBannerJsonString);
            if (serTicketBannerValidator.isValid(serTicketBanner)) {
                return serTicketBanner;
            }

        } catch (Exception ignored) {

        }

        return null;
    }

    private SerTicketBanner parseSerTicketBannerConfig(String serTicketBannerJsonString) throws Exception {
        Gson gson = new Gson();

        try {
            SerTicketBannerRemoteConfigDs serTicketBannerRemoteConfigDs = gson.fromJson(serTicketBannerJsonString, SerTicketBannerRemoteConfigDs.class);
            SerTicketBanner serTicketBanner = convertSerTicketBannerFromDsEntity(serTicketBannerRemoteConfigDs);

            return serTicketBanner;

        } catch (Exception ex) {
            // The cause is kept inside the wrapper, but getSerTicketBannerConfig drops the whole
            // exception and returns null.
            throw new Exception(ex);
        }
    }

    private SerTicketBanner convertSerTicketBannerFromDsEntity(SerTicketBannerRemoteConfigDs serTicketBannerRemoteConfigDs) {
        EntityTransformer<SerTicketBannerRemoteConfigDs, SerTicketBanner> transformer = new EntityTransformer<>();

        return transformer.transform(SerTicketBannerRemoteConfigDs.class, SerTicketBannerRemoteConfigDs.class,
                SerTicketBanner.class, serTicketBannerRemoteConfigDs);
    }

    @Override
    public PromoPlacesBanner getPromoPlacesForHome() {
        fetchRemoteConfig();

        return getPromoPlacesConfig();
    }

    private PromoPlacesBanner getPromoPlacesConfig() {
        // The value of HOME_HITMONCHAN_PROMO_PLACES is parsed with a Gson instance that has a
        // ClickAction adapter registered.
        String promoPlacesBannerJsonString = firebaseRemoteConfig.getString(HOME_HITMONCHAN_PROMO_PLACES);

        try {
            PromoPlacesBanner promoPlacesBanner = parsePromoPlacesConfig(promoPlacesBannerJsonString);
            if (promoPlacesBannerValidator.isValid(promoPlacesBanner)) {
                return promoPlacesBanner;
            }

        } catch (Exception ignored) {

        }

        return null;
    }

    private PromoPlacesBanner parsePromoPlacesConfig(String promoPlacesBannerJsonString) throws Exception {
        // Registering ClickActionJsonDesarializer makes every ClickAction value nested in the JSON
        // go through that deserializer instead of Gson's reflective default.
        Gson gson = new GsonBuilder().registerTypeAdapter(ClickAction.class, new ClickActionJsonDesarializer()).create();

        try {
            PromoPlacesBannerRemoteConfigDs promoPlacesBannerRemoteConfigDs = gson.fromJson(promoPlacesBannerJsonString, PromoPlacesBannerRemoteConfigDs.class);
            PromoPlacesBanner promoPlacesBanner = convertPromoPlacesBannerFromDsEntity(promoPlacesBannerRemoteConfigDs);

            return promoPlacesBanner;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private PromoPlacesBanner convertPromoPlacesBannerFromDsEntity(PromoPlacesBannerRemoteConfigDs promoPlacesBannerRemoteConfigDs) {
        EntityTransformer<PromoPlacesBannerRemoteConfigDs, PromoPlacesBanner> transformer = new EntityTransformer<>();

        return transformer.transform(PromoPlacesBannerRemoteConfigDs.class, PromoPlacesBannerRemoteConfigDs.class,
                PromoPlacesBanner.class, promoPlacesBannerRemoteConfigDs);
    }

    @Override
    public MgmCampaign getMgmCampaign() {
        fetchRemoteConfig();

        return getMgmCampaignFromFirebase();
    }

    private MgmCampaign getMgmCampaignFromFirebase() {
        // This campaign goes through the same read, parse, convert and validate steps as the
        // banners, with MgmCampaignValidator deciding whether it is returned.
        String mgmCampaignJsonString = firebaseRemoteConfig.getString(MGM_CAMPAIGN);

        try {
            MgmCampaign mgmCampaign = parseMgmCampaign(mgmCampaignJsonString);
            if (mgmCampaignValidator.isValid(mgmCampaign)) {
                return mgmCampaign;
            }

        } catch (Exception ignored) {

        }

        return null;
    }

    private MgmCampaign parseMgmCampaign(String mgmCampaignJsonString) throws Exception {
        Gson gson = new Gson();

        try {
            MgmCampaignRemoteConfigDs mgmCampaignDs = gson.fromJson(mgmCampaignJsonString, MgmCampaignRemoteConfigDs.class);
            MgmCampaign mgmCampaign = convertMgmCampaignFromDsEntity(mgmCampaignDs);

            return mgmCampaign;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private MgmCampaign convertMgmCampaignFromDsEntity(MgmCampaignRemoteConfigDs mgmCampaignDs) {
        EntityTransformer<MgmCampaignRemoteConfigDs, MgmCampaign> transformer = new EntityTransformer<>();

        return transformer.transform(MgmCampaignRemoteConfigDs.class, MgmCampaignRemoteConfigDs.class,
                MgmCampaign.class, mgmCampaignDs);
    }

    @Override
    public TrainStationsRemoteConfig getTrainStations() {
        fetchRemoteConfig();

        return getTrainStationsConfig();
    }

    private TrainStationsRemoteConfig getTrainStationsConfig() {
        // Train station data is parsed into TrainStationsRemoteConfigDs, converted, and returned
        // only if TrainStationsRemoteConfigValidator accepts it.
        String trainStationsJsonString = firebaseRemoteConfig.getString(TRAIN_STATIONS);

        try {
            TrainStationsRemoteConfig trainStationsRemoteConfig = parseTrainStationsRemoteConfig(trainStationsJsonString);
            if (trainStationsRemoteConfigValidator.isValid(trainStationsRemoteConfig)) {
                return trainStationsRemoteConfig;
            }

        } catch (Exception ignored) {

        }

        return null;
    }

    private TrainStationsRemoteConfig parseTrainStationsRemoteConfig(String trainStationsJsonString) throws Exception {
        Gson gson = new Gson();

        try {
            TrainStationsRemoteConfigDs trainStationsRemoteConfigDs = gson.fromJson(trainStationsJsonString, TrainStationsRemoteConfigDs.class);
            TrainStationsRemoteConfig trainStationsRemoteConfig = convertTrainStationsRemoteConfigFromDsEntity(trainStationsRemoteConfigDs);

            return trainStationsRemoteConfig;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private TrainStationsRemoteConfig convertTrainStationsRemoteConfigFromDsEntity(TrainStationsRemoteConfigDs trainStationsRemoteConfigDs) {
        EntityTransformer<TrainStationsRemoteConfigDs, TrainStationsRemoteConfig> transformer = new EntityTransformer<>();

        return transformer.transform(TrainStationsRemoteConfigDs.class, TrainStationsRemoteConfigDs.class,
                TrainStationsRemoteConfig.class, trainStationsRemoteConfigDs);
    }

    @Override
    public PlacesSuggestedList getParkingPlacesSuggestedList() {
        fetchRemoteConfig();

        return getPlacesSuggestedListConfig();
    }

    private PlacesSuggestedList getPlacesSuggestedListConfig() {
        // This reads the parking suggestions parameter. The same parser and validator also handle
        // the vehicle inspection station and workshop lists.
        String placesSuggestedJsonString = firebaseRemoteConfig.getString(PARKINGS_PLACES_SUGGESTED);

        try {
            PlacesSuggestedList placesSuggestedList = parsePlacesSuggestedListConfig(placesSuggestedJsonString);
            if (placeSuggestedListValidator.isValid(placesSuggestedList)) {
                return placesSuggestedList;
            }

        } catch (Exception ignored) {

        }
        return null;
    }

    private PlacesSuggestedList parsePlacesSuggestedListConfig(String placesSuggestedJsonString) throws Exception {
        // Deserializers are registered for both the list type and its element type. That way the
        // outer object and every PlaceSuggested inside it are built by the custom parsers.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(PlacesSuggestedList.class, new PlacesSuggestedListJsonDeserializer())
                .registerTypeAdapter(PlaceSuggested.class, new PlaceSuggestedJsonDeserializer())
                .create();

        try {
            // Gson builds the domain PlacesSuggestedList directly, so there is no data-source
            // entity and no EntityTransformer step here.
            PlacesSuggestedList placesSuggestedList = gson.fromJson(placesSuggestedJsonString, PlacesSuggestedList.class);

            return placesSuggestedList;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    @Override
    public PlacesSuggestedList getVehicleInspectionStationPlacesSuggestedList() {
        fetchRemoteConfig();

        return getVehicleInspectionStationPlacesSuggestedListConfig();
    }

    private PlacesSuggestedList getVehicleInspectionStationPlacesSuggestedListConfig() {
        // Only the key differs from the parking suggestions. Parsing and validation are shared
        // through parsePlacesSuggestedListConfig and placeSuggestedListValidator.
        String vehicleInspectionPlacesSuggestedJsonString = firebaseRemoteConfig.getString(VEHICLE_INSPECTION_STATION_PLACES_SUGGESTED);

        try {
            PlacesSuggestedList placesSuggestedList = parsePlacesSuggestedListConfig(vehicleInspectionPlacesSuggestedJsonString);
            if (placeSuggestedListValidator.isValid(placesSuggestedList)) {
                return placesSuggestedList;
            }

        } catch (Exception ignored) {

        }
        return null;
    }

    @Override
    public PlacesSuggestedList getWorkshopPlacesSuggestedList() {
        fetchRemoteConfig();

        return getWorkShopPlacesSuggestedListConfig();
    }

    private PlacesSuggestedList getWorkShopPlacesSuggestedListConfig() {
        // Workshop suggestions use the same parser and validator as the other two place lists,
        // under the workshop_places_suggested key.
        String workshopPlacesSuggestedJsonString = firebaseRemoteConfig.getString(WORKSHOP_PLACES_SUGGESTED);

        try {
            PlacesSuggestedList placesSuggestedList = parsePlacesSuggestedListConfig(workshopPlacesSuggestedJsonString);
            if (placeSuggestedListValidator.isValid(placesSuggestedList)) {
                return placesSuggestedList;
            }

        } catch (Exception ignored) {

        }
        return null;
    }

    @Override
    public DefaultStep getMadridDefaultStep() {
        fetchRemoteConfig();

        return getMadridDefaultStepConfig();
    }

    private DefaultStep getMadridDefaultStepConfig() {
        // The Madrid default step is read from its own key and checked with the same
        // DefaultStepValidator as the ser default step.
        String defaultStepJsonString = firebaseRemoteConfig.getString(MADRID_DEFAULT_STEP);

        try {
            DefaultStep defaultStep = parseMadridDefaultStepConfig(defaultStepJsonString);
            if (defaultStepValidator.isValid(defaultStep)) {
                return defaultStep;
            }

        } catch (Exception ignored) {

        }

        return null;
    }

    private DefaultStep parseMadridDefaultStepConfig(String defaultStepJsonString) throws Exception {
        // DefaultStepJsonDeserializer builds the domain DefaultStep straight from the JSON, so no
        // data-source entity is involved.
        Gson gson = new GsonBuilder().registerTypeAdapter(DefaultStep.class, new DefaultStepJsonDeserializer()).create();

        try {
            DefaultStep defaultStep = gson.fromJson(defaultStepJsonString, DefaultStep.class);

            return defaultStep;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    @Override
    public DefaultStep getSerDefaultStep() {
        fetchRemoteConfig();

        return getSerDefaultStepConfig();
    }

    private DefaultStep getSerDefaultStepConfig() {
        // This mirrors the Madrid default step, with only the parameter key changed.
        String defaultStepJsonString = firebaseRemoteConfig.getString(SER_DEFAULT_STEP);

        try {
            DefaultStep defaultStep = parseSerDefaultStepConfig(defaultStepJsonString);
            if (defaultStepValidator.isValid(defaultStep)) {
                return defaultStep;
            }

        } catch (Exception ignored) {

        }

        return null;
    }

    private DefaultStep parseSerDefaultStepConfig(String defaultStepJsonString) throws Exception {
        // The Gson setup here is identical to parseMadridDefaultStepConfig, so both default steps
        // accept the same JSON shape.
        Gson gson = new GsonBuilder().registerTypeAdapter(DefaultStep.class, new DefaultStepJsonDeserializer()).create();

        try {
            DefaultStep defaultStep = gson.fromJson(defaultStepJsonString, DefaultStep.class);

            return defaultStep;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    @Override
    public List<NearbyBeacon> getNearbyBeaconList() {
        // This getter does not call fetchRemoteConfig. It reads whatever values are currently
        // active in the shared instance, which may predate any fetch or default setup made by this
        // object.
        String nearbyBeaconsJsonString = firebaseRemoteConfig.getString(NEARBY_BEACONS);

        try {
            List<NearbyBeacon> nearbyBeaconList = parseNearbyBeaconList(nearbyBeaconsJsonString);

            // The list comes back only when isValidListOfEntities accepts it under
            // nearbyBeaconValidator. Otherwise the code falls through to the empty-list return.
            if (entityArrayValidator.isValidListOfEntities(nearbyBeaconList, nearbyBeaconValidator)) {
                return nearbyBeaconList;
            }

        } catch (Exception ignored) {

        }

        // On a parse error or a rejected list, callers get a new mutable empty list instead of
        // null, so they can iterate over the result without a null check.
        return new ArrayList<>();
    }

    private List<NearbyBeacon> parseNearbyBeaconList(String nearbyBeaconsJsonString) throws Exception {
        Gson gson = new GsonBuilder().registerTypeAdapter(NearbyBeacon.class, new NearbyBeaconJsonDeserializer()).create();

        try {
            // The anonymous TypeToken subclass keeps the element type ArrayList<NearbyBeacon>
            // available at runtime. Gson then builds each element through
            // NearbyBeaconJsonDeserializer rather than as a generic map.
            List<NearbyBeacon> nearbyBeaconList = gson.fromJson(nearbyBeaconsJsonString, new TypeToken<ArrayList<NearbyBeacon>>(){}.getType());

            return nearbyBeaconList;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    @Override
    public NearParkingsOnDrivingPauseConfig getNearParkingsOnDrivingPause() {
        fetchRemoteConfig();

        return getNearParkingsOnDrivingPauseConfig();
    }

    private NearParkingsOnDrivingPauseConfig getNearParkingsOnDrivingPauseConfig() {
        // The parameter is parsed into NearParkingsOnDrivingPauseConfigDs, converted, and then
        // passed to nearParkingOnDrivingPauseConfigValidator.
        String remoteConfigAsJsonString = firebaseRemoteConfig.getString(NEAR_PARKING_ON_DRIVING_PAUSE);

        try {
            NearParkingsOnDrivingPauseConfig nearParkingsOnDrivingPauseConfig = parseNearParkingsOnDrivingPauseConfig(remoteConfigAsJsonString);

            if (nearParkingOnDrivingPauseConfigValidator.isValid(nearParkingsOnDrivingPauseConfig)) {
                return nearParkingsOnDrivingPauseConfig;
            }

        } catch (Exception ignored) {

        }

        return null;
    }

    private NearParkingsOnDrivingPauseConfig parseNearParkingsOnDrivingPauseConfig(String remoteConfigAsJsonString) throws Exception {
        Gson gson = new Gson();

        try {
            NearParkingsOnDrivingPauseConfigDs nearParkingsOnDrivingPauseConfigDs = gson.fromJson(remoteConfigAsJsonString, NearParkingsOnDrivingPauseConfigDs.class);
            NearParkingsOnDrivingPauseConfig nearParkingsOnDrivingPauseConfig = convertNearParkingsOnDrivingPauseConfigFromDsEntity(nearParkingsOnDrivingPauseConfigDs);

            return nearParkingsOnDrivingPauseConfig;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private NearParkingsOnDrivingPauseConfig convertNearParkingsOnDrivingPauseConfigFromDsEntity(NearParkingsOnDrivingPauseConfigDs nearParkingsOnDrivingPauseConfigDs) {
        EntityTransformer<NearParkingsOnDrivingPauseConfigDs, NearParkingsOnDrivingPauseConfig> transformer = new EntityTransformer<>();

        return transformer.transform(NearParkingsOnDrivingPauseConfigDs.class, NearParkingsOnDrivingPauseConfigDs.class,
                NearParkingsOnDrivingPauseConfig.class, nearParkingsOnDrivingPauseConfigDs);
    }

    @Override
    public GoAndParkNoticeConfig getGoAndParkNoticeConfig() {
        fetchRemoteConfig();

        return getGoAndParkNoticeConfigFromRemote();
    }

    private GoAndParkNoticeConfig getGoAndParkNoticeConfigFromRemote() {
        // No validator runs on this notice config. Any object that parses and converts is returned
        // as it is, and only an exception yields null.
        String remoteConfigAsJsonString = firebaseRemoteConfig.getString(GO_AND_PARK_NOTICE);

        try {
            // The result of parseGoAndParkNoticeConfig is returned unchecked, so whatever
            // EntityTransformer produced reaches the caller.
            GoAndParkNoticeConfig goAndParkNoticeConfig = parseGoAndParkNoticeConfig(remoteConfigAsJsonString);

            return goAndParkNoticeConfig;

        } catch (Exception ignored) {

        }

        return null;
    }

    private GoAndParkNoticeConfig parseGoAndParkNoticeConfig(String remoteConfigAsJsonString) throws Exception {
        Gson gson = new Gson();

        try {
            GoAndParkNoticeConfigDs goAndParkNoticeConfigDs = gson.fromJson(remoteConfigAsJsonString, GoAndParkNoticeConfigDs.class);
            GoAndParkNoticeConfig goAndParkNoticeConfig = convertGoAndParkNoticeConfigFromDsEntity(goAndParkNoticeConfigDs);

            return goAndParkNoticeConfig;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private GoAndParkNoticeConfig convertGoAndParkNoticeConfigFromDsEntity(GoAndParkNoticeConfigDs goAndParkNoticeConfigDs) {
        EntityTransformer<GoAndParkNoticeConfigDs, GoAndParkNoticeConfig> transformer = new EntityTransformer<>();

        return transformer.transform(GoAndParkNoticeConfigDs.class, GoAndParkNoticeConfigDs.class,
                GoAndParkNoticeConfig.class, goAndParkNoticeConfigDs);
    }

    @Override
    public OnOffBannerConfig getViatPlusDriverBannerConfig() {
        fetchRemoteConfig();

        return getViatPlusDriverBannerConfigFromRemote();
    }

    private OnOffBannerConfig getViatPlusDriverBannerConfigFromRemote() {
        // The viat banner is one of three keys parsed by parseOnOffBannerConfig, and as with the
        // others, no validator is applied.
        String remoteConfigAsJsonString = firebaseRemoteConfig.getString(PLUS_DRIVER_BANNER_VIAT);

        try {
            OnOffBannerConfig onOffBannerConfig = parseOnOffBannerConfig(remoteConfigAsJsonString);

            return onOffBannerConfig;

        } catch (Exception ignored) {

        }

        return null;
    }

    @Override
    public OnOffBannerConfig getVehicleInspectionPlusDriverBannerConfig() {
        fetchRemoteConfig();

        return getVehicleInspectionPlusDriverBannerConfigFromRemote();
    }

    private OnOffBannerConfig getVehicleInspectionPlusDriverBannerConfigFromRemote() {
        // Only the key differs from the viat banner. A conversion error returns null, and any
        // converted value is returned unchecked.
        String remoteConfigAsJsonString = firebaseRemoteConfig.getString(PLUS_DRIVER_BANNER_VEHICLE_INSPECTION);

        try {
            OnOffBannerConfig onOffBannerConfig = parseOnOffBannerConfig(remoteConfigAsJsonString);

            return onOffBannerConfig;

        } catch (Exception ignored) {

        }

        return null;
    }

    @Override
    public OnOffBannerConfig getHomeImbricBannerConfig() {
        // Like getNearbyBeaconList, this reads the active values without calling fetchRemoteConfig
        // first.
        String remoteConfigAsJsonString = firebaseRemoteConfig.getString(IMBRIC_BANNER_HOME);

        try {
            OnOffBannerConfig onOffBannerConfig = parseOnOffBannerConfig(remoteConfigAsJsonString);

            return onOffBannerConfig;

        } catch (Exception ignored) {

        }

        return null;
    }

    private OnOffBannerConfig parseOnOffBannerConfig(String remoteConfigAsJsonString) throws Exception {
        // This parser is shared by the viat, vehicle inspection and home banner keys, so all three
        // parameters must have the OnOffBannerConfigDs JSON shape.
        Gson gson = new Gson();

        try {
            OnOffBannerConfigDs onOffBannerConfigDs = gson.fromJson(remoteConfigAsJsonString, OnOffBannerConfigDs.class);
            OnOffBannerConfig onOffBannerConfig = convertOnOffBannerConfigFromDsEntity(onOffBannerConfigDs);

            return onOffBannerConfig;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private OnOffBannerConfig convertOnOffBannerConfigFromDsEntity(OnOffBannerConfigDs onOffBannerConfigDs) {
        EntityTransformer<OnOffBannerConfigDs, OnOffBannerConfig> transformer = new EntityTransformer<>();

        return transformer.transform(OnOffBannerConfigDs.class, OnOffBannerConfigDs.class,
                OnOffBannerConfig.class, onOffBannerConfigDs);
    }

    @Override
    public PlusDriverMinPriceBannerConfig getBookingPlusDriverBannerConfig() {
        fetchRemoteConfig();

        return getBookingPlusDriverBannerConfigFromRemote();
    }

    private PlusDriverMinPriceBannerConfig getBookingPlusDriverBannerConfigFromRemote() {
        // The booking banner uses PlusDriverBannerMinPriceConfigDs rather than the on/off shape,
        // and its result is also returned without a validator.
        String remoteConfigAsJsonString = firebaseRemoteConfig.getString(PLUS_DRIVER_BANNER_PARKING_BOOKING);

        try {
            PlusDriverMinPriceBannerConfig plusDriverMinPriceBannerConfig = parsePlusDriverMinPriceBannerConfig(remoteConfigAsJsonString);

            return plusDriverMinPriceBannerConfig;

        } catch (Exception ignored) {

        }

        return null;
    }

    private PlusDriverMinPriceBannerConfig parsePlusDriverMinPriceBannerConfig(String remoteConfigAsJsonString) throws Exception {
        Gson gson = new Gson();

        try {
            PlusDriverBannerMinPriceConfigDs plusDriverDs = gson.fromJson(remoteConfigAsJsonString, PlusDriverBannerMinPriceConfigDs.class);
            PlusDriverMinPriceBannerConfig plusDriverConfig = convertPlusDriverBannerMinPriceConfigFromDsEntity(plusDriverDs);

            return plusDriverConfig;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private PlusDriverMinPriceBannerConfig convertPlusDriverBannerMinPriceConfigFromDsEntity(PlusDriverBannerMinPriceConfigDs plusDriverDs) {
        EntityTransformer<PlusDriverBannerMinPriceConfigDs, PlusDriverMinPriceBannerConfig> transformer = new EntityTransformer<>();

        return transformer.transform(PlusDriverBannerMinPriceConfigDs.class, PlusDriverBannerMinPriceConfigDs.class,
                PlusDriverMinPriceBannerConfig.class, plusDriverDs);
    }

    @Override
    public BannerSliderHomeConfig getBannerSliderHome() {
        fetchRemoteConfig();

        return getBannerSliderHomerConfig();
    }

    private BannerSliderHomeConfig getBannerSliderHomerConfig() {
        // The home v2 banner slider goes through BannerSliderHomeConfigDs and EntityTransformer,
        // and bannerSliderHomeConfigValidator makes the final decision.
        String bannerSliderHomeJsonString = firebaseRemoteConfig.getString(HOME_V2_BANNERS);

        try {
            BannerSliderHomeConfig bannerSliderHomeConfig = parseBannerSliderHomeConfig(bannerSliderHomeJsonString);
            if (bannerSliderHomeConfigValidator.isValid(bannerSliderHomeConfig)) {
                return bannerSliderHomeConfig;
            }

        } catch (Exception ignored) { }

        return null;
    }

    private BannerSliderHomeConfig parseBannerSliderHomeConfig(String bannerSliderHomeJsonString) throws Exception {
        Gson gson = new Gson();

        try {
            BannerSliderHomeConfigDs bannerSliderHomeConfigDs = gson.fromJson(bannerSliderHomeJsonString, BannerSliderHomeConfigDs.class);
            BannerSliderHomeConfig bannerSliderHomeConfig = convertBannerSliderHomeConfigFromDsEntity(bannerSliderHomeConfigDs);

            return bannerSliderHomeConfig;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private BannerSliderHomeConfig convertBannerSliderHomeConfigFromDsEntity(BannerSliderHomeConfigDs bannerSliderHomeConfigDs) {
        EntityTransformer<BannerSliderHomeConfigDs, BannerSliderHomeConfig> transformer = new EntityTransformer<>();

        return transformer.transform(BannerSliderHomeConfigDs.class, BannerSliderHomeConfigDs.class,
                BannerSliderHomeConfig.class, bannerSliderHomeConfigDs);
    }

    @Override
    public HomeProductTagsConfig getHomeProductTags() {
        fetchRemoteConfig();

        return getHomeProductTagsConfig();
    }

    private HomeProductTagsConfig getHomeProductTagsConfig() {
        // The product tags config must pass homeProductTagsConfigValidator after conversion, or
        // the method returns null.
        String homeProductsTagsJsonString = firebaseRemoteConfig.getString(HOME_PRODUCTS_TAGS);

        try {
            HomeProductTagsConfig homeProductTagsConfig = parseHomeProductTagsConfig(homeProductsTagsJsonString);
            if (homeProductTagsConfigValidator.isValid(homeProductTagsConfig)) {
                return homeProductTagsConfig;
            }

        } catch (Exception ignored) { }

        return null;
    }

    private HomeProductTagsConfig parseHomeProductTagsConfig(String homeProductsTagsJsonString) throws Exception {
        Gson gson = new Gson();

        try {
            HomeProductTagsConfigDs homeProductTagsConfigDs = gson.fromJson(homeProductsTagsJsonString, HomeProductTagsConfigDs.class);
            HomeProductTagsConfig homeProductTagsConfig = convertHomeProductTagsConfigFromDsEntity(homeProductTagsConfigDs);

            return homeProductTagsConfig;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private HomeProductTagsConfig convertHomeProductTagsConfigFromDsEntity(HomeProductTagsConfigDs homeProductTagsConfigDs) {
        EntityTransformer<HomeProductTagsConfigDs, HomeProductTagsConfig> transformer = new EntityTransformer<>();

        return transformer.transform(HomeProductTagsConfigDs.class, HomeProductTagsConfigDs.class,
                HomeProductTagsConfig.class, homeProductTagsConfigDs);
    }

    @Override
    public ViatShopUrl getViatShopUrl() {
        fetchRemoteConfig();

        return getViatShopUrlConfig();
    }

    private ViatShopUrl getViatShopUrlConfig() {
        // The shop value is converted and returned without a validator, so null here only means
        // parsing or conversion threw an exception.
        String viatShopJsonString = firebaseRemoteConfig.getString(VIAT_SHOP_URL);

        try {
            ViatShopUrl viatShopUrl = parseViatShopUrlConfig(viatShopJsonString);

            return viatShopUrl;

        } catch (Exception ignored) { }

        return null;
    }

    private ViatShopUrl parseViatShopUrlConfig(String viatShopJsonString) throws Exception {
        Gson gson = new Gson();

        try {
            ViatShopUrlDs viatShopUrlDs = gson.fromJson(viatShopJsonString, ViatShopUrlDs.class);
            ViatShopUrl viatShopUrl = convertViatShopUrlFromDsEntity(viatShopUrlDs);

            return viatShopUrl;

        } catch (Exception ex) {
            throw new Exception(ex);
        }
    }

    private ViatShopUrl convertViatShopUrlFromDsEntity(ViatShopUrlDs viatShopUrlDs) {
        EntityTransformer<ViatShopUrlDs, ViatShopUrl> transformer = new EntityTransformer<>();

        return transformer.transform(ViatShopUrlDs.class, ViatShopUrlDs.class,
                ViatShopUrl.class, viatShopUrlDs);
    }

    /**
     * This blocks the calling thread on a Task. Tasks.await throws IllegalStateException when
     * called on the Android main thread, and that exception is not caught here, so the getters
     * that fetch must run on a background thread.
     */
    private void fetchRemoteConfig() {
        // The one-time setup runs first, so the chosen minimum fetch interval and the XML defaults
        // are already in place for this fetch.
        initDefaultConfig();

        // fetchAndActivate respects the minimum fetch interval. Within that window it activates
        // cached values instead of fetching from the network.
        Task<Void> fetchTask = firebaseRemoteConfig.fetchAndActivate();
        try {
            // An ExecutionException means the fetch or activation failed. It is ignored, and the
            // getters go on to read the previously active values or the defaults.
            Tasks.await(fetchTask);

        } catch (ExecutionException ignored) {
        } catch (InterruptedException e) {
            // Re-setting the interrupt flag lets the calling thread still see the interruption
            // after this method swallows the exception.
            Thread.currentThread().interrupt();
        }
    }

    private void initDefaultConfig() {
        // The guard keeps the setup to a single successful run per instance. A run that throws
        // leaves the flag false, so the next fetch tries the setup again.
        if (!defaultConfigIsInit) {
            try {
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(getMinFechIntervalInSeconds())
                        .build();

                Task<Void> setSettingsTask = firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
                // Both tasks are started before either is awaited, so the settings and the
                // defaults are applied concurrently.
                Task<Void> setDefaultsTask = firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults);

                Tasks.await(setSettingsTask);
                Tasks.await(setDefaultsTask);

                // This is reached only if both awaits return normally, because an exception from
                // either one jumps to a catch before this line.
                defaultConfigIsInit = true;

            } catch (ExecutionException ignored) {
            } catch (InterruptedException e) {
                // The interrupt status is restored and the flag stays false, so the setup is
                // attempted again on the next fetch.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * This returns 3600 seconds unless the Config debug flag is on, in which case it returns 10.
     * For example, with debug mode off, a second fetch 20 minutes after the first is served from
     * the cache.
     */
    private long getMinFechIntervalInSeconds() {
        long minFetchInSeconds = REMOTE_CONFIG_CACHE_EXPIRATION_IN_SECONDS;

        if (config.activeFirebaseDebugMode()) {
            // In debug mode, values can be fetched again after 10 seconds, so parameter changes
            // show up almost immediately.
            minFetchInSeconds = 10;
        }

        return minFetchInSeconds;
    }
}
