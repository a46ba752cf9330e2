/*
 * Maps the app's service interfaces to their implementations for the dependency-injection graph.
 * The Application passed to the constructor is served as the Context, and three methods construct
 * new objects. The other methods return their injected implementation unchanged under its
 * interface type. Every method is singleton-scoped, so each interface resolves to one object per
 * graph.
 */
package com.belbetec.belbetec.di;

import android.app.Application;
import android.content.Context;

import com.belbetec.belbetec.BelbeTecApplication;
import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.config.ConfigImp;
import com.belbetec.belbetec.data.datasources.directions.DirectionsDataSource;
import com.belbetec.belbetec.data.datasources.directions.GoogleDirectionsDataSourceImpl;
import com.belbetec.belbetec.data.datasources.places.GooglePlacesDataSourceImpl;
import com.belbetec.belbetec.data.datasources.places.PlacesDataSource;
import com.belbetec.belbetec.device.audio.AudioDevice;
import com.belbetec.belbetec.device.audio.AudioDeviceImp;
import com.belbetec.belbetec.device.location.DeviceLocation;
import com.belbetec.belbetec.device.location.DeviceLocationImp;
import com.belbetec.belbetec.di.config.BrandAndEnvironmentConfigModule;
import com.belbetec.belbetec.di.services.BeaconMessageBroadcastReceiverModule;
import com.belbetec.belbetec.domain.bus.SharedBus;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.ui.notifications.UiNotifications;
import com.belbetec.belbetec.ui.notifications.UiNotificationsImp;
import com.belbetec.belbetec.util.logger.CrashlyticsExceptionLogger;
import com.belbetec.belbetec.util.logger.ExceptionLogger;
import com.belbetec.belbetec.util.logger.LoggerNearby;
import com.belbetec.belbetec.util.logger.LoggerNearbyImpl;
import com.belbetec.belbetec.util.stringloader.AndroidStringLoader;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.AnalyticsTracker;
import com.belbetec.belbetec.util.trackers.EventTracker;
import com.belbetec.belbetec.util.trackers.EventTrackerImp;
import com.belbetec.belbetec.util.trackers.FirebaseAnalyticsWrapper;
import com.belbetec.permissionchecker.PermissionChecker;
import com.belbetec.permissionchecker.PermissionCheckerImp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * includes pulls three more modules into the same graph, and injects names BelbeTecApplication as
 * the class whose fields are filled. complete = false lets these methods take parameters such as
 * UserRepository that no method here provides.
 */
@Module(
    includes = {
        DomainModule.class, BeaconMessageBroadcastReceiverModule.class, BrandAndEnvironmentConfigModule.class
    },
    injects = {
        BelbeTecApplication.class
    },
    complete = false, library = true)
public class RootModule {

  // Set once in the constructor and never reassigned here; it holds the Application rather than an
  // activity, so keeping it for the graph's lifetime keeps no screen alive.
  private Context context;

  public RootModule(Application context) {
    this.context = context;
  }

  @Provides
  @Singleton
  Context provideApplicationContext() {
    return context;
  }

  @Provides
  @Singleton
  PermissionChecker providePermissionChecker() {
    // Built directly with new, so PermissionCheckerImp needs no binding of its own.
    return new PermissionCheckerImp();
  }

  @Provides
  @Singleton
  SharedBus provideSharedBus() {
    return new SharedBus();
  }
  
  @Provides
  @Singleton
  Identity providesIdentity(UserRepository userRepository) {
    return new Identity(userRepository);
  }

  @Provides
  @Singleton
  AudioDevice provideAudioDevice(AudioDeviceImp audioDeviceImp) {
    return audioDeviceImp;
  }

  @Provides
  @Singleton
  Config provideConfig(ConfigImp configImp) {
    return configImp;
  }

  @Provides
  @Singleton
  DeviceLocation provideDeviceLocation(DeviceLocationImp deviceLocationImp) {
    return deviceLocationImp;
  }

  @Provides
  @Singleton
  PlacesDataSource providePlacesDataSource(GooglePlacesDataSourceImpl googlePlacesDataSourceImpl) {
    return googlePlacesDataSourceImpl;
  }

  @Provides
  @Singleton
  DirectionsDataSource provideDirectionsDataSource(
      GoogleDirectionsDataSourceImpl googleDirectionsDataSource) {
    return googleDirectionsDataSource;
  }

  @Provides
  @Singleton
  UiNotifications provideUiNotifications(UiNotificationsImp uiNotificationsImp) {
    return uiNotificationsImp;
  }

  @Provides
  @Singleton
  AnalyticsTracker provideFirebaseAnalyticsTracker(FirebaseAnalyticsWrapper analyticsWrapper) {
    return analyticsWrapper;
  }

  @Provides
  @Singleton
  EventTracker provideEventsTracker(EventTrackerImp eventTrackerImp) {
    return eventTrackerImp;
  }

  @Provides
  @Singleton
  ExceptionLogger provideExceptionLogger(CrashlyticsExceptionLogger crashlyticsExceptionLogger) {
    return crashlyticsExceptionLogger;
  }
  
  @Provides
  @Singleton
  StringLoader providesStringLoader(AndroidStringLoader androidStringLoader) {
    return androidStringLoader;
  }
  
  @Provides
  @Singleton
  LoggerNearby providesLoggerNearby(LoggerNearbyImpl loggerNearbyImpl) {
    return loggerNearbyImpl;
  }
  
}
