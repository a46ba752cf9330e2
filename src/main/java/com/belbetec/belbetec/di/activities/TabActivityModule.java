/*
 * Declares a Dagger 1 module for TabActivity that holds the tab chosen when the module is built
 * and offers one provider for TabPresenter. The provider takes 22 collaborators from the graph and
 * passes them, plus that tab, to TabPresenterImp. The included modules supply the use-case
 * bindings. Its adapter above reads these annotations and the method's parameter list.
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
import com.belbetec.belbetec.presentation.modules.tab.TabPresenterImp;
import com.belbetec.belbetec.services.beacon.BeaconObserver;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;
import com.belbetec.belbetec.ui.navigation.DeepLinkNavigator;
import com.belbetec.belbetec.util.permissions.PermissionsWrapper;
import com.belbetec.permissionchecker.PermissionChecker;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false allows dependencies that neither this module nor its includes provide, such as
 * Identity or SharedBus here, to come from the graph it joins. library = true stops unused
 * bindings from being reported, and injects limits members injection to TabActivity.
 */
@Module(
    includes = {GetReverseGeocodingUseCaseModule.class,
        DeepLinkProcessorUseCaseModule.class,
        NeedsToShowWhatsNewUseCaseModule.class,
        SetWhatsNewShowedUseCaseModule.class,
        GetGdprConditionsUseCaseModule.class,
        UpdateUserPreferencesUseCaseModule.class,
        PendingRotationStartNotificationToShowUseCaseModule.class,
        NeedsToShowGoAndParkNoticeUseCaseModule.class,
        WalletWithCreditCardAboutToExpireOrExpiredUseCaseModule.class,
        NotifyIfDeviceIsRootedUseCaseModule.class},
    library = true,
    complete = false,
    injects = TabActivity.class
)
public class TabActivityModule {

  // The only input not taken from the graph; it is fixed per module instance, so a different
  // starting tab needs a new module.
  private final TabActivity.Tab paramInitialTab;

  // The value is stored without a null check and passed on to the presenter unchanged.
  public TabActivityModule(TabActivity.Tab paramInitialTab) {
    this.paramInitialTab = paramInitialTab;
  }

  // Has no scope annotation, and its binding is not a singleton, so each request builds a new
  // presenter. To add a parameter, the adapter also needs the matching field, request in attach,
  // entry in getDependencies and argument in get, all in the same position.
  @Provides
  TabPresenter provideDrawePresenter(SdkErrorResolver sdkErrorResolver,
      MessageView messageView,
      ErrorTranslator errorTranslator,
      ActionCommandFactory actionCommandFactory,
      AuthFlowColaborator authFlowColaborator,
      Identity identity,
      LogoutUseCase logoutUseCase,
      DeepLinkProcessorUseCase deepLinkProcessorUseCase,
      DeepLinkNavigator deepLinkNavigator, NeedsToShowWhatsNewUseCase needsToShowWhatsNewUseCase,
      SetWhatsNewShowedUseCase setWhatsNewShowedUseCase,
      GetGdprConditionsUseCase getGdprConditionsUseCase,
      UpdateUserPreferencesUseCase updateUserPreferencesUseCase,
      PendingRotationStartNotificationToShowUseCase pendingRotationStartNotificationToShowUseCase,
      NeedToShowGoAndParkNoticeUseCase needToShowGoAndParkNoticeUseCase,
      WalletWithCreditCardAboutToExpireOrExpiredUseCase walletWithCreditCardAboutToExpireOrExpiredUseCase,
      NotifyIfDeviceIsRootedUseCase notifyIfDeviceIsRootedUseCase,
      SaveAnalyticsUserPropertiesDataSource saveAnalyticsUserPropertiesDataSource, SharedBus bus,
      BeaconObserver observer, PermissionChecker permissionChecker,
      PermissionsWrapper permissionsWrapper) {
    // Every graph value is passed through in parameter order, and paramInitialTab comes last.
    return new TabPresenterImp(sdkErrorResolver, messageView, errorTranslator,
        actionCommandFactory,
        authFlowColaborator, identity, logoutUseCase, deepLinkProcessorUseCase, deepLinkNavigator,
        needsToShowWhatsNewUseCase, setWhatsNewShowedUseCase, getGdprConditionsUseCase,
        updateUserPreferencesUseCase, pendingRotationStartNotificationToShowUseCase,
        needToShowGoAndParkNoticeUseCase, walletWithCreditCardAboutToExpireOrExpiredUseCase,
        notifyIfDeviceIsRootedUseCase, saveAnalyticsUserPropertiesDataSource, bus, observer,
        permissionChecker, permissionsWrapper, paramInitialTab);
  }
}
