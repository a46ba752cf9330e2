/*
 * Supplies RemoteConfigDataSourceImp to a Dagger object graph by calling its injectable
 * constructor. The linker first calls attach, which looks up one binding per constructor parameter
 * by its fully qualified type name and keeps each in a field. getDependencies then reports those
 * same bindings so the graph can link and check them. get asks each stored binding for an instance
 * and hands them to the constructor. attach has to run before getDependencies and get, because
 * both read the fields that attach fills in, and get would throw a NullPointerException on any
 * field still null.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig;

import com.belbetec.belbetec.config.Config;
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
import com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RemoteConfigDataSourceImp$$InjectAdapter extends Binding<RemoteConfigDataSourceImp> {
  /**
   * There is one field per constructor parameter, declared in the same order as the parameters.
   * Each field stays null until attach resolves it through the Linker.
   */
  private Binding<Config> config;
  private Binding<MenuBannerValidator> menuBannerValidator;
  private Binding<SerTicketBannerValidator> serTicketBannerValidator;
  private Binding<PromoPlacesBannerValidator> promoPlacesBannerValidator;
  private Binding<TrainStationsRemoteConfigValidator> trainStationsRemoteConfigValidator;
  private Binding<PlaceSuggestedListValidator> placeSuggestedListValidator;
  private Binding<MgmCampaignValidator> mgmCampaignValidator;
  private Binding<DefaultStepValidator> defaultStepValidator;
  private Binding<NearbyBeaconValidator> nearbyBeaconValidator;
  private Binding<NearParkingOnDrivingPauseConfigValidator> nearParkingOnDrivingPauseConfigValidator;
  private Binding<BannerSliderHomeConfigValidator> bannerSliderHomeConfigValidator;
  private Binding<HomeProductTagsConfigValidator> homeProductTagsConfigValidator;
  private Binding<EntityArrayValidator> entityArrayValidator;

  public RemoteConfigDataSourceImp$$InjectAdapter() {
    // The first key is the name other bindings use to request this type, and the second is its
    // members-injection key. The false flag means the binding is not held as a singleton. The
    // class itself is passed as the object that requires the binding.
    super("com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSourceImp", "members/com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSourceImp", false, RemoteConfigDataSourceImp.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Every request passes RemoteConfigDataSourceImp.class as the requiring class, plus this
    // adapter's class loader. Each key string must equal the fully qualified name of the parameter
    // type exactly, or the linker looks up a binding other than the one the constructor needs.
    config = (Binding<Config>) linker.requestBinding("com.belbetec.belbetec.config.Config", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    menuBannerValidator = (Binding<MenuBannerValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.MenuBannerValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    serTicketBannerValidator = (Binding<SerTicketBannerValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.SerTicketBannerValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    promoPlacesBannerValidator = (Binding<PromoPlacesBannerValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.PromoPlacesBannerValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    trainStationsRemoteConfigValidator = (Binding<TrainStationsRemoteConfigValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.TrainStationsRemoteConfigValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    placeSuggestedListValidator = (Binding<PlaceSuggestedListValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.PlaceSuggestedListValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    mgmCampaignValidator = (Binding<MgmCampaignValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.MgmCampaignValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    defaultStepValidator = (Binding<DefaultStepValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.DefaultStepValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    nearbyBeaconValidator = (Binding<NearbyBeaconValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.NearbyBeaconValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    nearParkingOnDrivingPauseConfigValidator = (Binding<NearParkingOnDrivingPauseConfigValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.NearParkingOnDrivingPauseConfigValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    bannerSliderHomeConfigValidator = (Binding<BannerSliderHomeConfigValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.homev2.BannerSliderHomeConfigValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    homeProductTagsConfigValidator = (Binding<HomeProductTagsConfigValidator>) linker.requestBinding("com.belbetec.belbetec.data.datasources.remoteconfig.validators.homev2.HomeProductTagsConfigValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
    // EntityArrayValidator is in the repository package rather than the remoteconfig validators
    // package, so its key uses that package name.
    entityArrayValidator = (Binding<EntityArrayValidator>) linker.requestBinding("com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator", RemoteConfigDataSourceImp.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> dependencies) {
    // All thirteen bindings go into injectables, and nothing is added to dependencies. The object
    // is built only through its constructor, and get injects no members into it afterwards.
    injectables.add(config);
    injectables.add(menuBannerValidator);
    injectables.add(serTicketBannerValidator);
    injectables.add(promoPlacesBannerValidator);
    injectables.add(trainStationsRemoteConfigValidator);
    injectables.add(placeSuggestedListValidator);
    injectables.add(mgmCampaignValidator);
    injectables.add(defaultStepValidator);
    injectables.add(nearbyBeaconValidator);
    injectables.add(nearParkingOnDrivingPauseConfigValidator);
    injectables.add(bannerSliderHomeConfigValidator);
    injectables.add(homeProductTagsConfigValidator);
    injectables.add(entityArrayValidator);
  }

  @Override
  public RemoteConfigDataSourceImp get() {
    // Every call resolves each dependency through its binding and constructs a new data source.
    // Instances built by separate get calls therefore each keep their own defaultConfigIsInit flag
    // and run their own default-config setup.
    return new RemoteConfigDataSourceImp(config.get(), menuBannerValidator.get(), serTicketBannerValidator.get(), promoPlacesBannerValidator.get(), trainStationsRemoteConfigValidator.get(), placeSuggestedListValidator.get(), mgmCampaignValidator.get(), defaultStepValidator.get(), nearbyBeaconValidator.get(), nearParkingOnDrivingPauseConfigValidator.get(), bannerSliderHomeConfigValidator.get(), homeProductTagsConfigValidator.get(), entityArrayValidator.get());
  }
}
