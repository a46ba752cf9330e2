/*
 * Tells the dependency-injection runtime what RootModule offers: one binding object per @Provides
 * method, each keyed by the fully qualified name of the type it returns. The runtime builds this
 * adapter and then calls getBindings with a RootModule instance to register those bindings. The
 * linker next calls attach on each binding to look up the bindings for its parameters, and reads
 * getDependencies to check the graph. Last, get fetches each parameter and passes it to the
 * matching RootModule method. Every binding is created with its singleton flag set, so the runtime
 * keeps the first result for each key instead of calling the module method again.
 */
package com.belbetec.belbetec.di;

import android.content.Context;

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

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/** A manager of modules and provides a mechanism to access module providers. */
public final class RootModule$$ModuleAdapter extends ModuleAdapter<RootModule> {
  /**
   * The "members/" prefix marks a members-injection key: BelbeTecApplication gets its fields
   * injected rather than being constructed. This array mirrors injects on RootModule and must
   * change with it.
   */
  private static final String[] INJECTS = { "members/com.belbetec.belbetec.BelbeTecApplication", };
  /**
   * Empty, so no class receives static field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  /**
   * Mirrors includes on RootModule; the runtime also loads these modules' adapters and merges
   * their bindings into the same graph, which is one place the concrete classes requested below
   * but not registered here may come from.
   */
  private static final Class<?>[] INCLUDES = {
      DomainModule.class, BeaconMessageBroadcastReceiverModule.class, BrandAndEnvironmentConfigModule.class,
  };

  /**
   * The flags follow RootModule's annotation: not overriding, so its keys are added alongside
   * other modules' keys rather than replacing them; incomplete, so parameters such as
   * UserRepository need not be bound here; library, so bindings that no injection point uses are
   * not reported.
   */
  public RootModule$$ModuleAdapter() {
    super(RootModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Registers one binding per RootModule method, fifteen in all, each under the exact string the
   * rest of the graph uses to ask for that type. Renaming or moving an interface means changing
   * its string here and in the matching adapter's constructor, or requests for the new name will
   * not find this binding. The module passed in is the instance every binding later calls.
   */
  @Override public void getBindings(BindingsGroup map, RootModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.config.Config", new ProvideConfigProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.device.audio.AudioDevice", new ProvideAudioDeviceProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.device.location.DeviceLocation", new ProvideDeviceLocationProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.data.datasources.places.PlacesDataSource", new ProvidePlacesDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.data.datasources.directions.DirectionsDataSource", new ProvideDirectionsDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.permissionchecker.PermissionChecker", new ProvidePermissionCheckerProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.ui.notifications.UiNotifications", new ProvideUiNotificationsProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.util.trackers.AnalyticsTracker", new ProvideFirebaseAnalyticsTrackerProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.util.trackers.EventTracker", new ProvideEventsTrackerProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.util.logger.ExceptionLogger", new ProvideExceptionLoggerProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.domain.bus.SharedBus", new ProvideSharedBusProvidesAdapter(module));
    // Identity is the one key whose value is built from another binding's result rather than being
    // that result; see ProvidesIdentityProvidesAdapter.
    map.contributeProvidesBinding("com.belbetec.belbetec.domain.model.Identity", new ProvidesIdentityProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.util.stringloader.StringLoader", new ProvidesStringLoaderProvidesAdapter(module));
    map.contributeProvidesBinding("com.belbetec.belbetec.util.logger.LoggerNearby", new ProvidesLoggerNearbyProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#providesLoggerNearby(com.belbetec.belbetec.util.logger.LoggerNearbyImpl)
   */
  public static final class ProvidesLoggerNearbyProvidesAdapter extends ProvidesBinding<LoggerNearby> {
    /**
     * The RootModule whose providesLoggerNearby method get calls, so the method runs on the same
     * instance that was handed to getBindings.
     */
    private final RootModule module;
    /**
     * Null until attach runs, so get must not be called before the linker has attached this
     * binding.
     */
    private Binding<LoggerNearbyImpl> loggerNearby;

    public ProvidesLoggerNearbyProvidesAdapter(RootModule module) {
      // The arguments are the key, then true to keep one instance per graph (matching @Singleton
      // on the method), then the module and method names that identify the provider.
      // setLibrary(true) follows the module's library flag.
      super("com.belbetec.belbetec.util.logger.LoggerNearby", true, "com.belbetec.belbetec.di.RootModule", "providesLoggerNearby");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Asks the linker for the binding keyed by the concrete class LoggerNearbyImpl. RootModule has
     * no method for that key, so the linker has to resolve it some other way, such as an included
     * module or the class's own injectable constructor. RootModule.class is passed as the
     * requester so lookup errors point at this module.
     */
    @Override public void attach(Linker linker) {
      loggerNearby = (Binding<LoggerNearbyImpl>) linker.requestBinding("com.belbetec.belbetec.util.logger.LoggerNearbyImpl", RootModule.class, getClass().getClassLoader());
    }

    /**
     * Reports the one parameter binding so the graph can check and link it; nothing goes into
     * injectMembersBindings because this binding only calls a method and injects no fields.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(loggerNearby);
    }

    /**
     * Worked path: a request for LoggerNearby reaches here, loggerNearby.get() yields a
     * LoggerNearbyImpl, and providesLoggerNearby returns that same object typed as the interface.
     * Because the singleton flag was passed, the runtime keeps that first result, and later
     * requests for LoggerNearby do not reach this method again.
     */
    @Override public LoggerNearby get() {
      return module.providesLoggerNearby(loggerNearby.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#providesStringLoader(com.belbetec.belbetec.util.stringloader.AndroidStringLoader)
   */
  public static final class ProvidesStringLoaderProvidesAdapter extends ProvidesBinding<StringLoader> {
    private final RootModule module;
    private Binding<AndroidStringLoader> androidStringLoader;

    public ProvidesStringLoaderProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.util.stringloader.StringLoader", true, "com.belbetec.belbetec.di.RootModule", "providesStringLoader");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      androidStringLoader = (Binding<AndroidStringLoader>) linker.requestBinding("com.belbetec.belbetec.util.stringloader.AndroidStringLoader", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(androidStringLoader);
    }

    /**
     * Follows the same attach, dependency and get pattern; the loader returned is the
     * AndroidStringLoader object itself, so code holding a StringLoader can rely on that class's
     * behaviour.
     */
    @Override public StringLoader get() {
      return module.providesStringLoader(androidStringLoader.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#providesIdentity(com.belbetec.belbetec.repository.UserRepository)
   */
  public static final class ProvidesIdentityProvidesAdapter extends ProvidesBinding<Identity> {
    private final RootModule module;
    /**
     * Unlike the other parameter bindings, UserRepository is not the returned object but an input
     * used to build it.
     */
    private Binding<UserRepository> userRepository;

    public ProvidesIdentityProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.domain.model.Identity", true, "com.belbetec.belbetec.di.RootModule", "providesIdentity");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      userRepository = (Binding<UserRepository>) linker.requestBinding("com.belbetec.belbetec.repository.UserRepository", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userRepository);
    }

    /**
     * Calls a method that constructs a new Identity around the fetched UserRepository instead of
     * passing the parameter through; with the singleton flag, that one Identity, and the
     * repository it was built from, serve the whole graph.
     */
    @Override public Identity get() {
      return module.providesIdentity(userRepository.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideSharedBus()
   */
  public static final class ProvideSharedBusProvidesAdapter extends ProvidesBinding<SharedBus> {
    private final RootModule module;

    public ProvideSharedBusProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.domain.bus.SharedBus", true, "com.belbetec.belbetec.di.RootModule", "provideSharedBus");
      this.module = module;
      setLibrary(true);
    }

    /**
     * provideSharedBus takes no parameters, so this class overrides neither attach nor
     * getDependencies, and the single SharedBus it returns is the one every injection point for
     * the bus in this graph receives.
     */
    @Override public SharedBus get() {
      return module.provideSharedBus();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideExceptionLogger(com.belbetec.belbetec.util.logger.CrashlyticsExceptionLogger)
   */
  public static final class ProvideExceptionLoggerProvidesAdapter extends ProvidesBinding<ExceptionLogger> {
    private final RootModule module;
    private Binding<CrashlyticsExceptionLogger> crashlyticsExceptionLogger;

    public ProvideExceptionLoggerProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.util.logger.ExceptionLogger", true, "com.belbetec.belbetec.di.RootModule", "provideExceptionLogger");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      crashlyticsExceptionLogger = (Binding<CrashlyticsExceptionLogger>) linker.requestBinding("com.belbetec.belbetec.util.logger.CrashlyticsExceptionLogger", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(crashlyticsExceptionLogger);
    }

    /**
     * Code asking for ExceptionLogger receives the CrashlyticsExceptionLogger fetched here.
     * Swapping the implementation means changing provideExceptionLogger's parameter type and the
     * key string requested in attach together, or the cast in attach no longer matches what the
     * linker returns.
     */
    @Override public ExceptionLogger get() {
      return module.provideExceptionLogger(crashlyticsExceptionLogger.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideEventsTracker(com.belbetec.belbetec.util.trackers.EventTrackerImp)
   */
  public static final class ProvideEventsTrackerProvidesAdapter extends ProvidesBinding<EventTracker> {
    private final RootModule module;
    private Binding<EventTrackerImp> eventTrackerImp;

    public ProvideEventsTrackerProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.util.trackers.EventTracker", true, "com.belbetec.belbetec.di.RootModule", "provideEventsTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      eventTrackerImp = (Binding<EventTrackerImp>) linker.requestBinding("com.belbetec.belbetec.util.trackers.EventTrackerImp", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventTrackerImp);
    }

    @Override public EventTracker get() {
      return module.provideEventsTracker(eventTrackerImp.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideFirebaseAnalyticsTracker(com.belbetec.belbetec.util.trackers.FirebaseAnalyticsWrapper)
   */
  public static final class ProvideFirebaseAnalyticsTrackerProvidesAdapter extends ProvidesBinding<AnalyticsTracker> {
    private final RootModule module;
    private Binding<FirebaseAnalyticsWrapper> analyticsWrapper;

    public ProvideFirebaseAnalyticsTrackerProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.util.trackers.AnalyticsTracker", true, "com.belbetec.belbetec.di.RootModule", "provideFirebaseAnalyticsTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      analyticsWrapper = (Binding<FirebaseAnalyticsWrapper>) linker.requestBinding("com.belbetec.belbetec.util.trackers.FirebaseAnalyticsWrapper", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analyticsWrapper);
    }

    /**
     * AnalyticsTracker and EventTracker are separate keys backed by separate classes,
     * FirebaseAnalyticsWrapper and EventTrackerImp, so injecting one never yields the other.
     */
    @Override public AnalyticsTracker get() {
      return module.provideFirebaseAnalyticsTracker(analyticsWrapper.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideUiNotifications(com.belbetec.belbetec.ui.notifications.UiNotificationsImp)
   */
  public static final class ProvideUiNotificationsProvidesAdapter extends ProvidesBinding<UiNotifications> {
    private final RootModule module;
    private Binding<UiNotificationsImp> uiNotificationsImp;

    public ProvideUiNotificationsProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.ui.notifications.UiNotifications", true, "com.belbetec.belbetec.di.RootModule", "provideUiNotifications");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      uiNotificationsImp = (Binding<UiNotificationsImp>) linker.requestBinding("com.belbetec.belbetec.ui.notifications.UiNotificationsImp", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(uiNotificationsImp);
    }

    @Override public UiNotifications get() {
      return module.provideUiNotifications(uiNotificationsImp.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#providePermissionChecker()
   */
  public static final class ProvidePermissionCheckerProvidesAdapter extends ProvidesBinding<PermissionChecker> {
    private final RootModule module;

    public ProvidePermissionCheckerProvidesAdapter(RootModule module) {
      super("com.belbetec.permissionchecker.PermissionChecker", true, "com.belbetec.belbetec.di.RootModule", "providePermissionChecker");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The module method builds a new PermissionCheckerImp itself, so no other binding is needed,
     * and the singleton flag keeps that first instance.
     */
    @Override public PermissionChecker get() {
      return module.providePermissionChecker();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideDirectionsDataSource(com.belbetec.belbetec.data.datasources.directions.GoogleDirectionsDataSourceImpl)
   */
  public static final class ProvideDirectionsDataSourceProvidesAdapter extends ProvidesBinding<DirectionsDataSource> {
    private final RootModule module;
    private Binding<GoogleDirectionsDataSourceImpl> googleDirectionsDataSource;

    public ProvideDirectionsDataSourceProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.data.datasources.directions.DirectionsDataSource", true, "com.belbetec.belbetec.di.RootModule", "provideDirectionsDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      googleDirectionsDataSource = (Binding<GoogleDirectionsDataSourceImpl>) linker.requestBinding("com.belbetec.belbetec.data.datasources.directions.GoogleDirectionsDataSourceImpl", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(googleDirectionsDataSource);
    }

    /**
     * The Google implementation is fetched by its concrete class key and returned unchanged under
     * the DirectionsDataSource interface; the same holds for places, location and audio below.
     */
    @Override public DirectionsDataSource get() {
      return module.provideDirectionsDataSource(googleDirectionsDataSource.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#providePlacesDataSource(com.belbetec.belbetec.data.datasources.places.GooglePlacesDataSourceImpl)
   */
  public static final class ProvidePlacesDataSourceProvidesAdapter extends ProvidesBinding<PlacesDataSource> {
    private final RootModule module;
    private Binding<GooglePlacesDataSourceImpl> googlePlacesDataSource;

    public ProvidePlacesDataSourceProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.data.datasources.places.PlacesDataSource", true, "com.belbetec.belbetec.di.RootModule", "providePlacesDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      googlePlacesDataSource = (Binding<GooglePlacesDataSourceImpl>) linker.requestBinding("com.belbetec.belbetec.data.datasources.places.GooglePlacesDataSourceImpl", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(googlePlacesDataSource);
    }

    @Override public PlacesDataSource get() {
      return module.providePlacesDataSource(googlePlacesDataSource.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideDeviceLocation(com.belbetec.belbetec.device.location.DeviceLocationImp)
   */
  public static final class ProvideDeviceLocationProvidesAdapter extends ProvidesBinding<DeviceLocation> {
    private final RootModule module;
    private Binding<DeviceLocationImp> deviceLocationImp;

    public ProvideDeviceLocationProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.device.location.DeviceLocation", true, "com.belbetec.belbetec.di.RootModule", "provideDeviceLocation");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      deviceLocationImp = (Binding<DeviceLocationImp>) linker.requestBinding("com.belbetec.belbetec.device.location.DeviceLocationImp", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(deviceLocationImp);
    }

    @Override public DeviceLocation get() {
      return module.provideDeviceLocation(deviceLocationImp.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideAudioDevice(com.belbetec.belbetec.device.audio.AudioDeviceImp)
   */
  public static final class ProvideAudioDeviceProvidesAdapter extends ProvidesBinding<AudioDevice> {
    private final RootModule module;
    private Binding<AudioDeviceImp> audioDeviceImp;

    public ProvideAudioDeviceProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.device.audio.AudioDevice", true, "com.belbetec.belbetec.di.RootModule", "provideAudioDevice");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      audioDeviceImp = (Binding<AudioDeviceImp>) linker.requestBinding("com.belbetec.belbetec.device.audio.AudioDeviceImp", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(audioDeviceImp);
    }

    @Override public AudioDevice get() {
      return module.provideAudioDevice(audioDeviceImp.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideConfig(com.belbetec.belbetec.config.ConfigImp)
   */
  public static final class ProvideConfigProvidesAdapter extends ProvidesBinding<Config> {
    private final RootModule module;
    private Binding<ConfigImp> configImp;

    public ProvideConfigProvidesAdapter(RootModule module) {
      super("com.belbetec.belbetec.config.Config", true, "com.belbetec.belbetec.di.RootModule", "provideConfig");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      configImp = (Binding<ConfigImp>) linker.requestBinding("com.belbetec.belbetec.config.ConfigImp", RootModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(configImp);
    }

    /**
     * Worked path: a request for Config calls configImp.get(), which yields a ConfigImp, and
     * provideConfig returns it unchanged. The cache here covers only the Config key, so whether
     * injecting ConfigImp directly gives the same object depends on how ConfigImp itself is bound.
     */
    @Override public Config get() {
      return module.provideConfig(configImp.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   * @see RootModule#provideApplicationContext()
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> {
    private final RootModule module;

    public ProvideApplicationContextProvidesAdapter(RootModule module) {
      super("android.content.Context", true, "com.belbetec.belbetec.di.RootModule", "provideApplicationContext");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Returns the Application the RootModule was constructed with. There are no parameters, so
     * there is nothing to attach, and because the key is the platform Context type, every
     * injection point in this graph that asks for a Context receives that application object.
     */
    @Override public Context get() {
      return module.provideApplicationContext();
    }
  }
}
