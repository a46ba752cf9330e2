/*
 * Wires TabPresenterImp into a Dagger 1 object graph. attach looks up one binding per constructor
 * argument, plus a members binding for the BasePresenterImp superclass. getDependencies reports
 * those bindings to the graph. get builds the presenter by reading every argument binding in
 * constructor order and then runs superclass member injection. attach must run before get or
 * injectMembers, because every binding field stays null until attach assigns it.
 */
package com.belbetec.belbetec.presentation.modules.tab;

import com.belbetec.belbetec.data.datasources.userproperties.SaveAnalyticsUserPropertiesDataSource;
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
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.services.beacon.BeaconObserver;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;
import com.belbetec.belbetec.ui.navigation.DeepLinkNavigator;
import com.belbetec.belbetec.util.permissions.PermissionsWrapper;
import com.belbetec.permissionchecker.PermissionChecker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing a class's dependencies.
 */
public final class TabPresenterImp$$InjectAdapter extends Binding<TabPresenterImp>  {
  /**
   * Each field from here to initialTab holds the binding for one TabPresenterImp constructor
   * argument, declared in the same order the constructor takes them. All of them are null until
   * attach fills them.
   */
  private  Binding<SdkErrorResolver> sdkErrorResolver;
  private  Binding<MessageView> messageView;
  private  Binding<ErrorTranslator> errorTranslator;
  private  Binding<ActionCommandFactory> actionCommandFactory;
  private  Binding<AuthFlowColaborator> authFlowColaborator;
  private  Binding<Identity> identity;
  private  Binding<LogoutUseCase> logoutUseCase;
  private  Binding<DeepLinkProcessorUseCase> deepLinkProcessorUseCase;
  private  Binding<DeepLinkNavigator> deepLinkNavigator;
  private  Binding<NeedsToShowWhatsNewUseCase> needsToShowWhatsNewUseCase;
  private  Binding<SetWhatsNewShowedUseCase> setWhatsNewShowedUseCase;
  private  Binding<GetGdprConditionsUseCase> getGdprConditionsUseCase;
  private  Binding<UpdateUserPreferencesUseCase> updateUserPreferencesUseCase;
  private  Binding<PendingRotationStartNotificationToShowUseCase> pendingRotationStartNotificationToShowUseCase;
  private  Binding<NeedToShowGoAndParkNoticeUseCase> needToShowGoAndParkNoticeUseCase;
  private  Binding<WalletWithCreditCardAboutToExpireOrExpiredUseCase> walletWithCreditCardAboutToExpireOrExpiredUseCase;
  private  Binding<NotifyIfDeviceIsRootedUseCase> notifyIfDeviceIsRootedUseCase;
  private  Binding<SaveAnalyticsUserPropertiesDataSource> saveAnalyticsUserPropertiesDataSource;
  private  Binding<SharedBus> sharedBus;
  private  Binding<BeaconObserver> beaconObserver;
  private  Binding<PermissionChecker> permissionChecker;
  private  Binding<PermissionsWrapper> permissionsWrapper;
  /**
   * Bound by the key of the TabActivity.Tab type itself, so the graph must hold a binding that
   * yields a Tab value; get passes that value as the presenter's starting tab.
   */
  private  Binding<TabActivity.Tab> initialTab;
  /**
   * Used only for member injection of the BasePresenterImp part of the object, never to construct
   * anything; it is reported as a members binding, not a get binding.
   */
  private Binding<BasePresenterImp> supertype;

  /**
   * The no-argument constructor is what the graph uses to instantiate this adapter before calling
   * attach.
   */
  public TabPresenterImp$$InjectAdapter() {
    // The provide key is the plain class name and the members key adds the "members/" prefix. The
    // false flag marks this binding as not a singleton, so each get call builds a fresh presenter
    // instead of reusing a cached one.
    super("com.belbetec.belbetec.presentation.modules.tab.TabPresenterImp", "members/com.belbetec.belbetec.presentation.modules.tab.TabPresenterImp", false, TabPresenterImp.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names its dependency by fully qualified class name. TabPresenterImp.class is
    // passed as the requester, and this adapter's class loader resolves the named class. The
    // returned binding is cast to its typed field because requestBinding returns an untyped
    // Binding.
    sdkErrorResolver = (Binding<SdkErrorResolver>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver", TabPresenterImp.class, getClass().getClassLoader());
    messageView = (Binding<MessageView>) linker.requestBinding("com.belbetec.belbetec.ui.components.showmessageview.MessageView", TabPresenterImp.class, getClass().getClassLoader());
    errorTranslator = (Binding<ErrorTranslator>) linker.requestBinding("com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator", TabPresenterImp.class, getClass().getClassLoader());
    actionCommandFactory = (Binding<ActionCommandFactory>) linker.requestBinding("com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory", TabPresenterImp.class, getClass().getClassLoader());
    authFlowColaborator = (Binding<AuthFlowColaborator>) linker.requestBinding("com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator", TabPresenterImp.class, getClass().getClassLoader());
    identity = (Binding<Identity>) linker.requestBinding("com.belbetec.belbetec.domain.model.Identity", TabPresenterImp.class, getClass().getClassLoader());
    logoutUseCase = (Binding<LogoutUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase", TabPresenterImp.class, getClass().getClassLoader());
    deepLinkProcessorUseCase = (Binding<DeepLinkProcessorUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.deeplink.DeepLinkProcessorUseCase", TabPresenterImp.class, getClass().getClassLoader());
    deepLinkNavigator = (Binding<DeepLinkNavigator>) linker.requestBinding("com.belbetec.belbetec.ui.navigation.DeepLinkNavigator", TabPresenterImp.class, getClass().getClassLoader());
    needsToShowWhatsNewUseCase = (Binding<NeedsToShowWhatsNewUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.onboarding.NeedsToShowWhatsNewUseCase", TabPresenterImp.class, getClass().getClassLoader());
    setWhatsNewShowedUseCase = (Binding<SetWhatsNewShowedUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.onboarding.SetWhatsNewShowedUseCase", TabPresenterImp.class, getClass().getClassLoader());
    getGdprConditionsUseCase = (Binding<GetGdprConditionsUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.GetGdprConditionsUseCase", TabPresenterImp.class, getClass().getClassLoader());
    updateUserPreferencesUseCase = (Binding<UpdateUserPreferencesUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.account.UpdateUserPreferencesUseCase", TabPresenterImp.class, getClass().getClassLoader());
    pendingRotationStartNotificationToShowUseCase = (Binding<PendingRotationStartNotificationToShowUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.contracts.PendingRotationStartNotificationToShowUseCase", TabPresenterImp.class, getClass().getClassLoader());
    needToShowGoAndParkNoticeUseCase = (Binding<NeedToShowGoAndParkNoticeUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.goandpark.NeedToShowGoAndParkNoticeUseCase", TabPresenterImp.class, getClass().getClassLoader());
    walletWithCreditCardAboutToExpireOrExpiredUseCase = (Binding<WalletWithCreditCardAboutToExpireOrExpiredUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.payments.WalletWithCreditCardAboutToExpireOrExpiredUseCase", TabPresenterImp.class, getClass().getClassLoader());
    notifyIfDeviceIsRootedUseCase = (Binding<NotifyIfDeviceIsRootedUseCase>) linker.requestBinding("com.belbetec.belbetec.domain.usecases.device.NotifyIfDeviceIsRootedUseCase", TabPresenterImp.class, getClass().getClassLoader());
    saveAnalyticsUserPropertiesDataSource = (Binding<SaveAnalyticsUserPropertiesDataSource>) linker.requestBinding("com.belbetec.belbetec.data.datasources.userproperties.SaveAnalyticsUserPropertiesDataSource", TabPresenterImp.class, getClass().getClassLoader());
    sharedBus = (Binding<SharedBus>) linker.requestBinding("com.belbetec.belbetec.domain.bus.SharedBus", TabPresenterImp.class, getClass().getClassLoader());
    beaconObserver = (Binding<BeaconObserver>) linker.requestBinding("com.belbetec.belbetec.services.beacon.BeaconObserver", TabPresenterImp.class, getClass().getClassLoader());
    permissionChecker = (Binding<PermissionChecker>) linker.requestBinding("com.belbetec.permissionchecker.PermissionChecker", TabPresenterImp.class, getClass().getClassLoader());
    permissionsWrapper = (Binding<PermissionsWrapper>) linker.requestBinding("com.belbetec.belbetec.util.permissions.PermissionsWrapper", TabPresenterImp.class, getClass().getClassLoader());
    // The nested enum is named by its binary name with a '$' separator, TabActivity$Tab, which is
    // how the key for a nested type is written.
    initialTab = (Binding<TabActivity.Tab>) linker.requestBinding("com.belbetec.belbetec.ui.modules.tab.TabActivity$Tab", TabPresenterImp.class, getClass().getClassLoader());
    // The "members/" prefix asks for the superclass's field-injection binding rather than a
    // provider. The two trailing flags are false (the superclass need not have injectable members)
    // and true (it is treated as a library binding, so it is not flagged if it goes unused).
    supertype = (Binding<BasePresenterImp>) linker.requestBinding("members/com.belbetec.belbetec.presentation.modules.base.BasePresenterImp", TabPresenterImp.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every constructor argument goes into getBindings because each is needed to build an
    // instance; the graph uses these sets for checks such as cycle detection.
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
    getBindings.add(initialTab);
    // The superclass binding is listed separately under injectMembersBindings because it is only
    // used after construction, to inject fields.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<TabPresenterImp>}.
   */
  @Override
  public TabPresenterImp get() {
    // Each argument comes from its own binding's get, so whether the presenter receives a shared
    // or a new instance depends on how that dependency is bound, not on this adapter. The call
    // order matches the constructor's parameter order.
    TabPresenterImp result = new TabPresenterImp(sdkErrorResolver.get(), messageView.get(), errorTranslator.get(), actionCommandFactory.get(), authFlowColaborator.get(), identity.get(), logoutUseCase.get(), deepLinkProcessorUseCase.get(), deepLinkNavigator.get(), needsToShowWhatsNewUseCase.get(), setWhatsNewShowedUseCase.get(), getGdprConditionsUseCase.get(), updateUserPreferencesUseCase.get(), pendingRotationStartNotificationToShowUseCase.get(), needToShowGoAndParkNoticeUseCase.get(), walletWithCreditCardAboutToExpireOrExpiredUseCase.get(), notifyIfDeviceIsRootedUseCase.get(), saveAnalyticsUserPropertiesDataSource.get(), sharedBus.get(), beaconObserver.get(), permissionChecker.get(), permissionsWrapper.get(), initialTab.get());
    // Runs right after construction so that the BasePresenterImp fields are set before the
    // presenter is handed out.
    injectMembers(result);
    return result;
  }

  /**
   * TabPresenterImp receives all its own dependencies through its constructor, so member injection
   * only has to delegate to the superclass binding.
   */
  @Override
  public void injectMembers(TabPresenterImp object) {
    supertype.injectMembers(object);
  }

}
