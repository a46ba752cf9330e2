/*
 * Lets Dagger 1 use TabActivityModule without reflection by turning its single provider method
 * into one ProvidesBinding for TabPresenter. Before injection the graph calls getBindings, which
 * registers that binding under TabPresenter's name with the caller's module instance. The linker
 * then calls attach, so the binding can look up its 22 dependency bindings by fully qualified
 * class name. getDependencies reports them so the graph can be validated, and get passes their
 * current values to TabActivityModule.provideDrawePresenter. attach must run before get, because
 * every dependency field is null until it does.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.data.datasources.userproperties.SaveAnalyticsUserPropertiesDataSource;
import com.belbetec.belbetec.di.usecases.DeepLinkProcessorUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetGdprConditionsUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetReverseGeocodingUseCaseModule;
import com.belbetec.belbetec.di.usecases.NeedsToShowGoAndParkNoticeUseCaseModule;
import com.belbetec.belbetec.di.usecases.NeedsToShowWhatsNewUseCaseModule;
import com.belbetec.belbetec.di.usecases.NotifyIfDeviceIsRootedUseCaseModule;
import com.belbetec.belbetec.di.usecases.PendingRotationStartNotificationToShowUseCaseModule;
import com.belbetec.belbetec.di.usecases.SetWhatsNewShowedUseCaseModule;
import com.belbetec.belbetec.di.usecases.UpdateUserPreferencesUseCaseModule;
import com.belbetec.belbetec.di.usecases.WalletWithCreditCardAboutToExpireOrExpiredUseCaseModule;
import com.belbetec.belbetec.domain.bus.SharedBus;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.GetGdprConditionsUseCase;
import com.belbetec.belbetec.domain.usecases.account.UpdateUserPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.PendingRotationStartNotificationToShowUseCase;
import com.belbetec.belbetec.domain.usecases.deeplink.DeepLinkProcessorUseCase;
import com.belbetec.belbetec.domain.usecases.device.NotifyIfDeviceIsRootedUseCase;
import com.belbetec.belbetec.domain.usecases.goandpark.NeedToShowGoAndParkNoticeUseCase;
import com.belbetec.belbetec.domain.usecases.onboarding.NeedsToShowWhatsNewUseCase;
import com.belbetec.belbetec.domain.usecases.onboarding.SetWhatsNewShowedUseCase;
import com.belbetec.belbetec.domain.usecases.payments.WalletWithCreditCardAboutToExpireOrExpiredUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.tab.TabPresenter;
import com.belbetec.belbetec.services.beacon.BeaconObserver;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.navigation.DeepLinkNavigator;
import com.belbetec.belbetec.util.permissions.PermissionsWrapper;
import com.belbetec.permissionchecker.PermissionChecker;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manager of modules and provides adaption between user-manageable Dagger modules and the internal
 * {@link dagger.internal.Binding} model.
 */
public final class TabActivityModule$$ModuleAdapter extends ModuleAdapter<TabActivityModule> {
  /**
   * The "members/" prefix marks a members-injection key, so the graph accepts requests to inject
   * the fields of TabActivity; it must agree with injects = TabActivity.class on the module.
   */
  private static final String[] INJECTS = { "members/com.belbetec.belbetec.ui.modules.tab.TabActivity", };
  /**
   * Empty array: no class gets static-field injection through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Same list and classes as the module's includes attribute; these modules are added with this
   * one, and they provide the use-case bindings that the presenter needs.
   */
  private static final Class<?>[] INCLUDES = {
      GetReverseGeocodingUseCaseModule.class,
      DeepLinkProcessorUseCaseModule.class,
      NeedsToShowWhatsNewUseCaseModule.class,
      SetWhatsNewShowedUseCaseModule.class,
      GetGdprConditionsUseCaseModule.class,
      UpdateUserPreferencesUseCaseModule.class,
      PendingRotationStartNotificationToShowUseCaseModule.class,
      NeedsToShowGoAndParkNoticeUseCaseModule.class,
      WalletWithCreditCardAboutToExpireOrExpiredUseCaseModule.class,
      NotifyIfDeviceIsRootedUseCaseModule.class
  };

  /**
   * Takes no arguments; the module instance that carries the initial tab is supplied later through
   * getBindings.
   */
  public TabActivityModule$$ModuleAdapter() {
    // The flags are positional: overrides = false, complete = false, library = true, matching the
    // @Module attributes. Swapping them changes how the graph validates this module.
    super(TabActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Each call makes a new ProvidesBinding tied to the given module instance, so the tab that this
   * module holds reaches the presenter.
   */
  @Override public void getBindings(BindingsGroup map, TabActivityModule module) {
    // The key is TabPresenter's exact fully qualified name with no qualifier; if it drifts from
    // the return type of provideDrawePresenter, anything that requests TabPresenter will not find
    // this binding.
    map.contributeProvidesBinding("com.belbetec.belbetec.presentation.modules.tab.TabPresenter", new ProvideDrawePresenterProvidesAdapter(module));
  }

  /**
   * Provides Dagger binding using TabActivityModule's provider method while keeping track of its dependencies.
   */
  public static final class ProvideDrawePresenterProvidesAdapter extends ProvidesBinding<TabPresenter> {
    /**
     * The instance whose provideDrawePresenter is called on every get, so its per-instance state
     * (the initial tab) is used.
     */
    private final TabActivityModule module;
    /**
     * This field and the ones after it are null until attach fills them; there is one for each
     * provider parameter, declared in the same order as the method signature.
     */
    private Binding<SdkErrorResolver> sdkErrorResolver;
    private Binding<MessageView> messageView;
    private Binding<ErrorTranslator> errorTranslator;
    private Binding<ActionCommandFactory> actionCommandFactory;
    private Binding<AuthFlowColaborator> authFlowColaborator;
    private Binding<Identity> identity;
    private Binding<LogoutUseCase> logoutUseCase;
    private Binding<DeepLinkProcessorUseCase> deepLinkProcessorUseCase;
    private Binding<DeepLinkNavigator> deepLinkNavigator;
    private Binding<NeedsToShowWhatsNewUseCase> needsToShowWhatsNewUseCase;
    private Binding<SetWhatsNewShowedUseCase> setWhatsNewShowedUseCase;
    private Binding<GetGdprConditionsUseCase> getGdprConditionsUseCase;
    private Binding<UpdateUserPreferencesUseCase> updateUserPreferencesUseCase;
    private Binding<PendingRotationStartNotificationToShowUseCase> pendingRotationStartNotificationToShowUseCase;
    private Binding<NeedToShowGoAndParkNoticeUseCase> needToShowGoAndParkNoticeUseCase;
    private Binding<WalletWithCreditCardAboutToExpireOrExpiredUseCase> walletWithCreditCardAboutToExpireOrExpiredUseCase;
    private Binding<NotifyIfDeviceIsRootedUseCase> notifyIfDeviceIsRootedUseCase;
    private Binding<SaveAnalyticsUserPropertiesDataSource> saveAnalyticsUserPropertiesDataSource;
    private Binding<SharedBus> sharedBus;
    private Binding<BeaconObserver> beaconObserver;
    private Binding<PermissionChecker> permissionChecker;
    private Binding<PermissionsWrapper> permissionsWrapper;

    public ProvideDrawePresenterProvidesAdapter(TabActivityModule module) {
      // The arguments are the key, singleton = false (so each get builds a new presenter), and the
      // module class and method names that Dagger shows in its binding descriptions and errors.
      super("com.belbetec.belbetec.presentation.modules.tab.TabPresenter", false, "com.belbetec.belbetec.di.activities.TabActivityModule", "provideDrawePresenter");
      this.module = module;
      // Matches library = true on the module, so graph validation does not report this binding as
      // an error when nothing uses it.
      setLibrary(true);
    }

    /**
     * Each request passes TabActivityModule.class as the requester, which error messages use to
     * name it, and uses this class's loader to find the dependency's own adapter. The casts are
     * unchecked because requestBinding returns Binding<?>; a wrong key here would hand back a
     * binding of another type and fail only when get runs.
     */
    @Override public void attach(Linker linker) {
      // Each key string must equal the dependency's fully qualified class name exactly, or the
      // linker cannot match it to the binding that provides it.
      sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", TabActivityModule.class, getClass().getClassLoader());
      messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", TabActivityModule.class, getClass().getClassLoader());
      errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", TabActivityModule.class, getClass().getClassLoader());
      actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", TabActivityModule.class, getClass().getClassLoader());
      authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", TabActivityModule.class, getClass().getClassLoader());
      identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity", TabActivityModule.class, getClass().getClassLoader());
      logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", TabActivityModule.class, getClass().getClassLoader());
      deepLinkProcessorUseCase = (Binding<DeepLinkProcessorUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.deeplink.DeepLinkProcessorUseCase", TabActivityModule.class, getClass().getClassLoader());
      deepLinkNavigator = (Binding<DeepLinkNavigator>) linker.requestBinding("com.belbetec.belbetec.ui.navigation.DeepLinkNavigator", TabActivityModule.class, getClass().getClassLoader());
      needsToShowWhatsNewUseCase = (Binding<NeedsToShowWhatsNewUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.onboarding.NeedsToShowWhatsNewUseCase", TabActivityModule.class, getClass().getClassLoader());
      setWhatsNewShowedUseCase = (Binding<SetWhatsNewShowedUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.onboarding.SetWhatsNewShowedUseCase", TabActivityModule.class, getClass().getClassLoader());
      getGdprConditionsUseCase = (Binding<GetGdprConditionsUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.GetGdprConditionsUseCase", TabActivityModule.class, getClass().getClassLoader());
      updateUserPreferencesUseCase = (Binding<UpdateUserPreferencesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.UpdateUserPreferencesUseCase", TabActivityModule.class, getClass().getClassLoader());
      pendingRotationStartNotificationToShowUseCase = (Binding<PendingRotationStartNotificationToShowUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.contracts.PendingRotationStartNotificationToShowUseCase", TabActivityModule.class, getClass().getClassLoader());
      needToShowGoAndParkNoticeUseCase = (Binding<NeedToShowGoAndParkNoticeUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.goandpark.NeedToShowGoAndParkNoticeUseCase", TabActivityModule.class, getClass().getClassLoader());
      walletWithCreditCardAboutToExpireOrExpiredUseCase = (Binding<WalletWithCreditCardAboutToExpireOrExpiredUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.payments.WalletWithCreditCardAboutToExpireOrExpiredUseCase", TabActivityModule.class, getClass().getClassLoader());
      notifyIfDeviceIsRootedUseCase = (Binding<NotifyIfDeviceIsRootedUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.device.NotifyIfDeviceIsRootedUseCase", TabActivityModule.class, getClass().getClassLoader());
      // A data-source type is requested the same way as the use cases; the linker looks up every
      // dependency purely by its key, whatever layer the type comes from.
      saveAnalyticsUserPropertiesDataSource = (Binding<SaveAnalyticsUserPropertiesDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.userproperties.SaveAnalyticsUserPropertiesDataSource", TabActivityModule.class, getClass().getClassLoader());
      sharedBus = (Binding<SharedBus>) linker.requestBinding("com.belbetec.belbetec.domain.bus.SharedBus", TabActivityModule.class, getClass().getClassLoader());
      beaconObserver = (Binding<BeaconObserver>) linker.requestBinding("com.belbetec.belbetec.services.beacon.BeaconObserver", TabActivityModule.class, getClass().getClassLoader());
      // This type comes from a separate package root, but the rule is the same: the exact class
      // name is the key.
      permissionChecker = (Binding<PermissionChecker>) linker.requestBinding("com.belbetec.permissionchecker.PermissionChecker", TabActivityModule.class, getClass().getClassLoader());
      permissionsWrapper = (Binding<PermissionsWrapper>) linker.requestBinding("com.belbetec.belbetec.util.permissions.PermissionsWrapper", TabActivityModule.class, getClass().getClassLoader());
    }

    /**
     * Only getBindings is filled, because building the presenter needs values, not members
     * injection; the linker uses this set to check that every dependency resolves and to find
     * cycles.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // There is one add for each field that attach filled; leaving one out would hide it from
      // graph validation while get would still call it.
      getBindings.add(sdkErrorResolver);
      getBindings.add(messageView);
      getBindings.add(errorTranslator);
      getBindings.add(actionCommandFactory);
      getBindings.add(authFlowColaborator);
      getBindings.add(identity);
      getBindings.add(logoutUseCase);
      getBindings.add(deepLinkProcessorUseCase);
      getBindings.add(deepLinkNavigator);
      getBindings.add(needsToShowWhatsNewUseCase);
      getBindings.add(setWhatsNewShowedUseCase);
      getBindings.add(getGdprConditionsUseCase);
      getBindings.add(updateUserPreferencesUseCase);
      getBindings.add(pendingRotationStartNotificationToShowUseCase);
      getBindings.add(needToShowGoAndParkNoticeUseCase);
      getBindings.add(walletWithCreditCardAboutToExpireOrExpiredUseCase);
      getBindings.add(notifyIfDeviceIsRootedUseCase);
      getBindings.add(saveAnalyticsUserPropertiesDataSource);
      getBindings.add(sharedBus);
      getBindings.add(beaconObserver);
      getBindings.add(permissionChecker);
      getBindings.add(permissionsWrapper);
    }

    /**
     * The arguments are positional and must follow the provider's parameter order. Because this
     * binding is not a singleton, two calls give two separate presenters, while each dependency's
     * own binding decides whether its value is shared.
     */
    @Override public TabPresenter get() {
      return module.provideDrawePresenter(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), identity.get(), logoutUseCase.get(), deepLinkProcessorUseCase.get(), deepLinkNavigator.get(), needsToShowWhatsNewUseCase.get(), setWhatsNewShowedUseCase.get(), getGdprConditionsUseCase.get(), updateUserPreferencesUseCase.get(), pendingRotationStartNotificationToShowUseCase.get(), needToShowGoAndParkNoticeUseCase.get(), walletWithCreditCardAboutToExpireOrExpiredUseCase.get(), notifyIfDeviceIsRootedUseCase.get(), saveAnalyticsUserPropertiesDataSource.get(), sharedBus.get(), beaconObserver.get(), permissionChecker.get(), permissionsWrapper.get());
    }
  }
}
