/*
 * Drives the tab screen's startup sequence and keeps track of which tab is selected. attachView
 * stores the view, runs a device-root check, and processes any deep link. Its callbacks then lead
 * through an identity check, a location-permission request, a what's-new screen and GDPR
 * conditions, with each step's callback starting the next. allModalsShowed shows the tabs only on
 * its first run and then walks a notice chain: rotation, then Go and Park, then expiring card,
 * where each later check runs only when the earlier one found nothing to show. onStart and onStop
 * pair the bus registration that drives the contract-pending icon.
 */
package com.belbetec.belbetec.presentation.modules.tab;

import com.belbetec.belbetec.data.datasources.userproperties.SaveAnalyticsUserPropertiesDataSource;
import com.belbetec.belbetec.domain.bus.NewContractEvent;
import com.belbetec.belbetec.domain.bus.SharedBus;
import com.belbetec.belbetec.domain.entities.GdprConditions;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.deeplink.DeepLink;
import com.belbetec.belbetec.domain.error.DomainError;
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
import com.belbetec.belbetec.presentation.modules.account.viewmodels.GdprConditionsViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.services.beacon.BeaconObserver;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.tab.TabActivity.Tab;
import com.belbetec.belbetec.ui.navigation.DeepLinkNavigator;
import com.belbetec.belbetec.util.logger.Logger;
import com.belbetec.belbetec.util.permissions.PermissionsWrapper;
import com.belbetec.permissionchecker.PermissionChecker;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import static com.belbetec.belbetec.ui.modules.tab.TabActivity.Tab.CONTRACTS;
import static com.belbetec.belbetec.ui.modules.tab.TabActivity.Tab.HOME;

public class TabPresenterImp extends BasePresenterImp<TabPresenter.View> implements TabPresenter {

	/**
	 * Logger tag shared by both outcomes of the deep-link callback.
	 */
	public static final String PROCCESS_DEEPLINK_CALLBACK_LOG_LABEL = "PROCCESS_DEEPLINK_CALLBACK";

	private AuthFlowColaborator authFlowColaborator;
	/**
	 * Stored by attachView. Every callback in the startup chain writes to it, so that chain must
	 * only start once a view is attached.
	 */
	private TabPresenter.View view;
	private Identity identity;
	private DeepLinkProcessorUseCase deepLinkProcessorUseCase;
	private DeepLinkNavigator deepLinkNavigator;
	private NeedsToShowWhatsNewUseCase needsToShowWhatsNewUseCase;
	private SetWhatsNewShowedUseCase setWhatsNewShowedUseCase;
	private final GetGdprConditionsUseCase getGdprConditionsUseCase;
	private UpdateUserPreferencesUseCase updateUserPreferencesUseCase;
	private GdprConditionsViewModel gdprConditionsViewModel;
	private PendingRotationStartNotificationToShowUseCase pendingRotationStartNotificationToShowUseCase;
	private NeedToShowGoAndParkNoticeUseCase needToShowGoAndParkNoticeUseCase;
	private WalletWithCreditCardAboutToExpireOrExpiredUseCase walletWithCreditCardAboutToExpireOrExpiredUseCase;
	private NotifyIfDeviceIsRootedUseCase notifyIfDeviceIsRootedUseCase;
	private SaveAnalyticsUserPropertiesDataSource saveAnalyticsUserPropertiesDataSource;
	private SharedBus sharedBus;
	/**
	 * Becomes true after the first allModalsShowed run. After that, allModalsShowed skips the tab
	 * setup, and onStart re-runs the GDPR check on each start.
	 */
	private boolean loggedViewShowed = false;
	private BeaconObserver beaconObserver;
	private PermissionChecker permissionChecker;
	private PermissionsWrapper permissionsWrapper;
	/**
	 * The tab shown when the tabs first appear; onNewIntentWithTabParam can replace it before that
	 * happens.
	 */
	private Tab initialTab;
	/**
	 * Tracks the tab on screen, so onBackPressed can tell whether it is on HOME.
	 */
	private Tab selectedTab;
	/**
	 * Holds a deep link found during startup until the tabs are visible; navigateToPendingDeeplink
	 * uses it once and then clears it.
	 */
	private DeepLink deeplinkToNavigate;
    private ActionCommandFactory actionCommandFactory;

	@Inject
	public TabPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                           AuthFlowColaborator authFlowColaborator, Identity identity, LogoutUseCase logoutUseCase, DeepLinkProcessorUseCase deepLinkProcessorUseCase, DeepLinkNavigator deepLinkNavigator,
                           NeedsToShowWhatsNewUseCase needsToShowWhatsNewUseCase, SetWhatsNewShowedUseCase setWhatsNewShowedUseCase, GetGdprConditionsUseCase getGdprConditionsUseCase,
                           UpdateUserPreferencesUseCase updateUserPreferencesUseCase, PendingRotationStartNotificationToShowUseCase pendingRotationStartNotificationToShowUseCase,
                           NeedToShowGoAndParkNoticeUseCase needToShowGoAndParkNoticeUseCase, WalletWithCreditCardAboutToExpireOrExpiredUseCase walletWithCreditCardAboutToExpireOrExpiredUseCase, NotifyIfDeviceIsRootedUseCase notifyIfDeviceIsRootedUseCase,
                           SaveAnalyticsUserPropertiesDataSource saveAnalyticsUserPropertiesDataSource, SharedBus sharedBus, BeaconObserver beaconObserver, PermissionChecker permissionChecker, PermissionsWrapper permissionsWrapper, Tab initialTab) {
        // actionCommandFactory and authFlowColaborator go to the superclass and are also kept
        // here, because this class calls them directly.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
		this.authFlowColaborator = authFlowColaborator;
		this.identity = identity;
		this.deepLinkProcessorUseCase = deepLinkProcessorUseCase;
		this.deepLinkNavigator = deepLinkNavigator;
		this.setWhatsNewShowedUseCase = setWhatsNewShowedUseCase;
		this.needsToShowWhatsNewUseCase = needsToShowWhatsNewUseCase;
		this.getGdprConditionsUseCase = getGdprConditionsUseCase;
		this.updateUserPreferencesUseCase = updateUserPreferencesUseCase;
		this.pendingRotationStartNotificationToShowUseCase = pendingRotationStartNotificationToShowUseCase;
		this.needToShowGoAndParkNoticeUseCase = needToShowGoAndParkNoticeUseCase;
		this.walletWithCreditCardAboutToExpireOrExpiredUseCase = walletWithCreditCardAboutToExpireOrExpiredUseCase;
		this.notifyIfDeviceIsRootedUseCase = notifyIfDeviceIsRootedUseCase;
		this.saveAnalyticsUserPropertiesDataSource = saveAnalyticsUserPropertiesDataSource;
		this.sharedBus = sharedBus;
		this.beaconObserver = beaconObserver;
		this.permissionChecker = permissionChecker;
		this.permissionsWrapper = permissionsWrapper;
        this.actionCommandFactory = actionCommandFactory;
		this.initialTab = initialTab;
        // The selected tab starts equal to the initial tab, so the back button leaves the screen
        // straight away when the screen opens on HOME.
        selectedTab = initialTab;
	}

	@Override
	public void attachView(View view) {
		// The view is stored before the two checks below, because their callbacks may reach it.
		this.view = view;
		checkDeviceRooted();
		processDeeplink();
	}

	private void checkDeviceRooted() {
		// The callback ignores its result, so the root check has no effect on what follows.
		notifyIfDeviceIsRootedUseCase.execute(new NotifyIfDeviceIsRootedUseCase.Callback() {
			@Override
			public void getDeviceRooted(boolean isRooted) {

			}
		});
	}

	private void processDeeplink() {
		deepLinkProcessorUseCase.execute(new DeepLinkProcessorUseCase.Callback() {
			@Override
			public void navigateToDeepLink(DeepLink deeplinkToNavigate) {
				Logger.log(PROCCESS_DEEPLINK_CALLBACK_LOG_LABEL, "processDeepLink-navigateToDeepLink - " + deeplinkToNavigate);
				// The link is only stored here, not opened; it is opened once allModalsShowed
				// first runs and the tabs exist.
				TabPresenterImp.this.deeplinkToNavigate = deeplinkToNavigate;
				startView();
			}

			@Override
			public void noDeepLink() {
				Logger.log(PROCCESS_DEEPLINK_CALLBACK_LOG_LABEL, "processDeepLink-noDeepLink");
				startView();
			}
		});
	}

	private void registerNewContractEvent() {
		if (!sharedBus.isRegistered(this)) {
			sharedBus.register(this);
		}
	}

	private void startView() {
		// Without an identity, the auth flow starts and this screen closes. A pending migration
		// warning also closes the screen after showing the warning. Only the remaining case
		// continues the startup chain.
		if (!identity.hasIdentity()) {
			authFlowColaborator.startAuthFlow();
			view.finishView();
		} else if (identity.needsToShowEysamobileMigrationWarning()) {
			view.showEysamobileMigrationWarning();
			view.finishView();
		} else {
			checkLocationPermission();
		}
	}

	@Override
	public void clickedChangeTab(Tab tab) {
		// The selection is recorded before the view switches, so back handling sees the new tab.
		selectedTab = tab;
		view.changeToTab(tab);
		if (CONTRACTS == tab) {
			// Opening CONTRACTS removes the sticky NewContractEvent and hides the icon, so
			// registering again on the next onStart does not bring the icon back for the same
			// event.
			sharedBus.removeStickyEvent(NewContractEvent.class);
			view.showContractPendingIcon(false);
		}
	}

	@Override
	public void onStart() {
		// Re-check GDPR conditions only once the logged view flow has already been shown
		if (loggedViewShowed) {
			checkGdprConditionsChanges();
		}
		// Registers on every start; onStop unregisters. The isRegistered guard keeps repeated
		// starts from registering twice.
		registerNewContractEvent();
	}

	@Override
	public void onStop() {
		sharedBus.unregister(this);
	}

	private void checkLocationPermission() {
		// The chain continues whatever the permission result is: the boolean is ignored and
		// checkShowWhatsNew always runs.
		permissionsWrapper.requestLocationPermissionWithRationaleExplain(new PermissionsWrapper.Callback() {
			@Override
			public void requestPermissionResponse(boolean result) {
				checkShowWhatsNew();
			}
		});
	}

	private void checkShowWhatsNew() {
		needsToShowWhatsNewUseCase.execute(new NeedsToShowWhatsNewUseCase.Callback() {
			@Override
			public void needsToShowWhatsNew() {
				// The chain pauses here until the view reports the screen closed through
				// closedWhatsNew, which resumes it at the GDPR check.
				view.showWhatsNew();
			}

			@Override
			public void noNeedToShowWhatsNew() {
				checkGdprConditionsChanges();
			}
		});
	}

	@Override
	public void closedWhatsNew() {
		setWhatsNewShowedUseCase.execute(new SetWhatsNewShowedUseCase.Callback() {
			@Override
			public void setWhatsNewShowedOk() {
				// The GDPR check runs only after the what's-new screen has been marked as shown,
				// so that screen and the conditions never overlap.
				checkGdprConditionsChanges();
			}
		});
	}

	private void checkGdprConditionsChanges() {
		getGdprConditionsUseCase.execute(new GetGdprConditionsUseCase.Callback() {
			@Override
			public void newGdprConditionsPendingToAccept(GdprConditions gdprConditions) {
				// The view model is kept in a field as well as passed to the view. The chain
				// resumes only when finishGdprConditionsView is called.
				gdprConditionsViewModel = new GdprConditionsViewModel(gdprConditions);
				view.showGdprConditions(gdprConditionsViewModel);
			}

			@Override
			public void lastGdprConditionsAlreadyAccepted() {
				// allModalsShowed runs first; the preference update follows, and its completion
				// callback does nothing.
				allModalsShowed();
				updateUserPreferencesUseCase.execute(new UpdateUserPreferencesUseCase.Callback() {
					@Override
					public void privacyPreferencesUpdateFinish() {
					}
				});
			}

			@Override
			public void getGdprConditionsError(DomainError error) {
				// A failed lookup still finishes the chain, so an error never leaves the tabs
				// hidden.
				allModalsShowed();
			}
		});
	}

	@Override
	public void finishGdprConditionsView() {
		view.hideGdprConditions();
		allModalsShowed();
	}

	@Override
	public void onBackPressed() {
		// Example: with CONTRACTS selected, the first back press switches to HOME and a second
		// press closes the screen.
		if (selectedTab != HOME) {
			selectedTab = HOME;
			view.changeToTab(HOME);
		} else {
			view.finishView();
		}
	}

	@Override
	public void onNewIntentWithTabParam(Tab tab) {
		// initialTab changes as well as selectedTab, so if the tabs have not appeared yet,
		// allModalsShowed opens on this tab instead of the original one.
		initialTab = tab;
		selectedTab = tab;
		view.changeToTab(tab);
	}

	private void allModalsShowed() {
		// On the first run only, this block shows the tabs on initialTab, opens any stored deep
		// link and starts beacon detection. Later runs, for example from onStart's GDPR re-check,
		// only repeat the notice chain below.
		if (!loggedViewShowed) {
			view.showTabs();
			view.changeToTab(initialTab);
			navigateToPendingDeeplink();
			beaconObserver.startBeaconDetection();
		}
		checkPendingRotationPopupToShow();
		// Set after the notice chain starts, so the block above runs once per presenter.
		loggedViewShowed = true;
	}

	private void navigateToPendingDeeplink() {
		if (null != deeplinkToNavigate) {
			deepLinkNavigator.navigateToDeepLink(deeplinkToNavigate);
			deeplinkToNavigate = null;
		}
	}

	private void checkPendingRotationPopupToShow() {
		pendingRotationStartNotificationToShowUseCase.execute(new PendingRotationStartNotificationToShowUseCase.Callback() {
			@Override
			public void pendingNotification(Long contractId) {
                // Showing the rotation notice ends the chain, so the Go and Park and card checks
                // are skipped this round.
                actionCommandFactory.createAutoOpenNotificationForRotationActionCommand(true, contractId).execute();
			}

			@Override
			public void notPendingNotification() {
				checkIfNeedToShowGoAndParkNotice();
			}
		});
	}

	private void checkIfNeedToShowGoAndParkNotice() {
		needToShowGoAndParkNoticeUseCase.execute(new NeedToShowGoAndParkNoticeUseCase.Callback() {
			@Override
			public void showGoAndParkNotice() {
                // Likewise, showing this notice skips the expiring-card check.
                actionCommandFactory.createGoAndParkNoticeActionCommand().execute();
			}

			@Override
			public void notShowGoAndParkNotice() {
				checkIfNeedToShowWalletWithCreditCardAboutToExpireOrExpired();
			}
		});
	}

	private void checkIfNeedToShowWalletWithCreditCardAboutToExpireOrExpired() {
		walletWithCreditCardAboutToExpireOrExpiredUseCase.execute(new WalletWithCreditCardAboutToExpireOrExpiredUseCase.Callback() {
			@Override
			public void walletWithCreditCardAboutToExpireOrExpiredOkWithWallet(Wallet wallet) {
                // The notice gets an action that opens the credit-card screen for this wallet's
                // id; it runs only when the notice invokes it.
                actionCommandFactory.createWalletWithCreditCardAboutToExpireOrExpiredNoticeActionCommand(wallet, () -> {
                	actionCommandFactory.createCreditCardsActionCommand(wallet.getIdd(), false).execute();
				}).execute();
			}

			@Override
			public void noWalletFoundWithCreditCardAboutToExpireOrExpired() {

			}

			@Override
			public void walletWithCreditCardAboutToExpireOrExpiredError(DomainError error) {
				//Do nothing
			}
		});
	}

	/**
	 * The sticky marker lets a NewContractEvent posted while the presenter was unregistered still
	 * arrive here once onStart registers it again.
	 */
	@Subscribe(sticky = true)
	public void onNewBookingEvent(NewContractEvent event) {
		view.showContractPendingIcon(true);
	}
}
