/*
 * Checks the remote-config data source against Firebase Remote Config under Robolectric, first
 * with nothing published and then with values written straight into the Firebase instance. With
 * nothing published, each getter must return its built-in default, an empty list or null. Every
 * getter call goes through read, which runs it on a fresh thread and hands back its result or its
 * exception. published first makes one read so that the instance and its defaults exist, then
 * overwrites a key in the instance's value map. Later reads of that key see the new JSON.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belbetec.belbetec.config.ConfigImp;
import com.belbetec.belbetec.config.MowizTruckConfigImp;
import com.belbetec.belbetec.config.MowizTruckProductionConfigImp;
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
import com.belbetec.belbetec.domain.entities.clickaction.ClickAction;
import com.belbetec.belbetec.domain.entities.remoteconfig.MenuBanner;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearParkingsOnDrivingPauseConfig;
import com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remote config: the in-app defaults, and each value parsed and checked before it is handed on. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigDataSourceImpTest {

  /**
   * Built once per test instance with one validator per kind of setting, plus an array validator;
   * the brand config pairs the truck config with its production variant.
   */
  private final RemoteConfigDataSourceImp remoteConfig = new RemoteConfigDataSourceImp(
      new ConfigImp(new MowizTruckConfigImp(), new MowizTruckProductionConfigImp()), new MenuBannerValidator(),
      new SerTicketBannerValidator(), new PromoPlacesBannerValidator(), new TrainStationsRemoteConfigValidator(),
      new PlaceSuggestedListValidator(), new MgmCampaignValidator(), new DefaultStepValidator(),
      new NearbyBeaconValidator(), new NearParkingOnDrivingPauseConfigValidator(),
      new BannerSliderHomeConfigValidator(), new HomeProductTagsConfigValidator(), new EntityArrayValidator());

  /** Reads as the app does: off the main thread, since a read may wait for a fetch. */
  private static <T> T read(Callable<T> getter) throws Exception {
    // The getter runs on its own thread, and get then returns its value or throws an
    // ExecutionException wrapping whatever the getter threw, so an exception inside the getter
    // fails the test.
    FutureTask<T> reading = new FutureTask<>(getter);
    Thread thread = new Thread(reading);
    thread.start();
    thread.join(10000);
    return reading.get();
  }

  /** A value as the remote service would hand it over, after the defaults are in place. */
  @SuppressWarnings("unchecked")
  private void published(String key, String json) throws Exception {
    // A read comes first so that the Firebase instance and its defaults are set up before the map
    // is written.
    read(remoteConfig::getSerDefaultStep);
    // Putting a key into the map held in the private values field makes the next read of that key
    // return this JSON.
    Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
    values.setAccessible(true);
    ((Map<String, String>) values.get(FirebaseRemoteConfig.getInstance())).put(key, json);
  }

  @Test
  public void withNothingPublishedEachSettingHasItsInAppDefault() throws Exception {
    // Both default steps are 60 minutes.
    assertEquals(60, read(remoteConfig::getMadridDefaultStep).getMinutes());
    assertEquals(60, read(remoteConfig::getSerDefaultStep).getMinutes());
    // The pause setting defaults to inactive, with a 120 s minimum pause and a 1000 m search
    // radius.
    NearParkingsOnDrivingPauseConfig nearParkings = read(remoteConfig::getNearParkingsOnDrivingPause);
    assertFalse(nearParkings.isActive());
    assertEquals(120, nearParkings.getMinPauseInSeconds());
    assertEquals(1000, nearParkings.getSearchRadiusInMeters());
    assertFalse(read(remoteConfig::getGoAndParkNoticeConfig).isEnabled());
    assertEquals(7, read(remoteConfig::getGoAndParkNoticeConfig).getDaysBetweenNotices());
    // The booking banner's default minimum price has amount 0, compared as a Long.
    assertEquals(Long.valueOf(0), read(remoteConfig::getBookingPlusDriverBannerConfig).getMinPrice().getAmount());
    assertFalse(read(remoteConfig::getViatPlusDriverBannerConfig).isActive());
    // List-valued settings default to empty lists, while the menu banner and the Mgm campaign
    // default to null.
    assertTrue(read(remoteConfig::getTrainStations).getTrainStations().isEmpty());
    assertTrue(read(remoteConfig::getNearbyBeaconList).isEmpty());
    assertNull(read(remoteConfig::getMenuBanner));
    assertNull(read(remoteConfig::getMgmCampaign));
  }

  @Test
  public void aPublishedValueIsHandedOnOnlyWhenItParsesAndPassesItsCheck() throws Exception {
    // Each key gets its own case: a valid step, a zero step, a zero pause, a complete banner, JSON
    // cut off inside a literal, and a value that is not a list.
    published("ser_default_step", "{\"minutes\": 45}");
    published("madrid_default_step", "{\"minutes\": 0}");
    published("near_parking_on_driving_pause",
        "{\"active\": true, \"min_pause_in_seconds\": 0, \"search_radius_in_meters\": 500}");
    published("menu_banner", "{\"campaign_name\": \"spring\", \"title\": \"Park for less\","
        + " \"image_url\": \"https://img.example/b.png\", \"click_action\": {\"type\": \"WEB\", \"url\": \"https://promo.example\"}}");
    published("go_and_park_notice", "{\"active\": tru");
    published("nearby_beacons", "not a list");

    // 45 minutes passes the step check and comes back unchanged.
    assertEquals(45, read(remoteConfig::getSerDefaultStep).getMinutes());
    assertNull("a zero step is refused", read(remoteConfig::getMadridDefaultStep));
    assertNull("a zero pause is refused", read(remoteConfig::getNearParkingsOnDrivingPause));
    // The banner's nested click_action object is parsed into a ClickAction of type WEB carrying
    // its URL.
    MenuBanner banner = read(remoteConfig::getMenuBanner);
    assertEquals("Park for less", banner.getTitle());
    assertEquals(ClickAction.Type.WEB, banner.getClickAction().getType());
    assertEquals("https://promo.example", banner.getClickAction().getUrl());
    assertNull("broken JSON", read(remoteConfig::getGoAndParkNoticeConfig));
    // Unparseable list input yields an empty list rather than null, the same as the list default.
    assertTrue(read(remoteConfig::getNearbyBeaconList).isEmpty());

    // Publishing the same key again replaces the earlier JSON in the map, so this banner now lacks
    // both campaign_name and click_action.
    published("menu_banner", "{\"title\": \"Park for less\", \"image_url\": \"https://img.example/b.png\"}");
    assertNull("a banner without a click action is refused", read(remoteConfig::getMenuBanner));
  }
}
