/*
 * Declares one getter per remote configuration parameter, each giving a domain entity ready for
 * use. For several of these types, what counts as valid is spelled out by the EntityValidator
 * classes in the validators package.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig;

import com.belbetec.belbetec.domain.entities.OnOffBannerConfig;
import com.belbetec.belbetec.domain.entities.PlusDriverMinPriceBannerConfig;
import com.belbetec.belbetec.domain.entities.ViatShopUrl;
import com.belbetec.belbetec.domain.entities.remoteconfig.DefaultStep;
import com.belbetec.belbetec.domain.entities.remoteconfig.GoAndParkNoticeConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.MenuBanner;
import com.belbetec.belbetec.domain.entities.remoteconfig.MgmCampaign;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearParkingsOnDrivingPauseConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlacesSuggestedList;
import com.belbetec.belbetec.domain.entities.remoteconfig.PromoPlacesBanner;
import com.belbetec.belbetec.domain.entities.remoteconfig.SerTicketBanner;
import com.belbetec.belbetec.domain.entities.remoteconfig.TrainStationsRemoteConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.homev2.BannerSliderHomeConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.homev2.HomeProductTagsConfig;

import java.util.List;

/**
 * Remotely configured banners and settings. Each getter gives null when its value is missing or
 * invalid, except getNearbyBeaconList, which gives an empty list. Most getters may block while
 * the configuration is fetched, so call them off the main thread.
 */
public interface RemoteConfigDataSource {

    /**
     * MenuBannerValidator accepts a banner only with an image URL, a title and a click action
     * whose type is set and whose URL is not blank.
     */
    MenuBanner getMenuBanner();

    /**
     * SerTicketBannerValidator checks only the image URL; the action URL may be absent.
     */
    SerTicketBanner getSerTicketBanner();

    PromoPlacesBanner getPromoPlacesForHome();

    MgmCampaign getMgmCampaign();

    TrainStationsRemoteConfig getTrainStations();

    /**
     * The three suggested-list getters share one type, so the same deserializer and validator
     * rules cover all of them; an empty list passes that validator.
     */
    PlacesSuggestedList getParkingPlacesSuggestedList();

    PlacesSuggestedList getVehicleInspectionStationPlacesSuggestedList();

    PlacesSuggestedList getWorkshopPlacesSuggestedList();

    /**
     * Both default steps are read as a bare number of minutes or an object with minutes, and
     * DefaultStepValidator accepts only more than zero.
     */
    DefaultStep getMadridDefaultStep();

    DefaultStep getSerDefaultStep();

    List<NearbyBeacon> getNearbyBeaconList();

    NearParkingsOnDrivingPauseConfig getNearParkingsOnDrivingPause();

    GoAndParkNoticeConfig getGoAndParkNoticeConfig();

    OnOffBannerConfig getViatPlusDriverBannerConfig();

    OnOffBannerConfig getVehicleInspectionPlusDriverBannerConfig();

    OnOffBannerConfig getHomeImbricBannerConfig();

    PlusDriverMinPriceBannerConfig getBookingPlusDriverBannerConfig();

    BannerSliderHomeConfig getBannerSliderHome();

    HomeProductTagsConfig getHomeProductTags();

    ViatShopUrl getViatShopUrl();
}
