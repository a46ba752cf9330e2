/*
 * Builds the side menu once per attached view and refreshes its per-visit parts on each start,
 * turning use-case callbacks into view calls. attachView stores the view, pushes the option list
 * built from the brand's feature flags and asks for the remote banner; onStart then fills user
 * data, wallet balance and the Plus Driver badge. Clicks come back through this class: option
 * clicks map one-to-one onto action commands, the banner click reuses the banner kept from the
 * last load, and the badge click picks a screen by subscription. attachView must run before
 * onStart, since every callback writes to the stored view.
 */
package com.belbetec.belbetec.presentation.modules.menu;

import android.content.Context;
import android.graphics.Color;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.remoteconfig.MenuBanner;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.banners.GetMenuBannerUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsAdminUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFeatureAvailabilityUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.menu.viewmodels.MenuBannerViewModel;
import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel;
import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel.MenuOption;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.UserDataViewModel;
import com.belbetec.belbetec.ui.modules.account.actioncommands.AccountActionCommand;
import com.belbetec.belbetec.ui.modules.account.actioncommands.MgmCampaignActionCommand;
import com.belbetec.belbetec.ui.modules.account.actioncommands.SettingsMenuActionCommand;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.menu.actioncommands.MyInvoicesActionCommand;
import com.belbetec.belbetec.ui.modules.menu.actioncommands.MyWalletsActionCommand;
import com.belbetec.belbetec.ui.modules.menu.actioncommands.PlusDriverProfileActionCommand;
import com.belbetec.belbetec.ui.modules.menu.actioncommands.PlusDriverSubscriptionActionCommand;
import com.belbetec.belbetec.ui.modules.menu.actioncommands.ViatMenuActionCommand;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Side menu: the options the brand offers (CustomFeatures), the user's name, the balance of the
 * user's first administered wallet, the remote-configured banner and the Plus Driver badge. The
 * name, balance and badge are refreshed on every start; the options and the banner once.
 */
public class MenuPresenterImp extends BasePresenterImp<MenuPresenter.View> implements MenuPresenter {

    /**
     * UTM values of the invitation link when the invite screen is opened from the menu.
     */
    public static final String MGM_UTM_SOURCE = "app";
    public static final String MGM_UTM_MEDIUM = "side_menu";
    public static final String MGM_UTM_CAMPAIGN = "invite_a_friend";

    /**
     * Set in attachView and used by every callback; null until then.
     */
    private MenuPresenter.View view;
    private final ActionCommandFactory actionCommandFactory;
    private final Identity identity;
    private final CustomFeatures customFeatures;
    private final GetMyWalletsAdminUseCase getMyWalletsAdminUseCase;
    private final GetMenuBannerUseCase getMenuBannerUseCase;
    private final GetPlusDriverFeatureAvailabilityUseCase getPlusDriverFeatureAvailabilityUseCase;
    private final ViewModelFactory viewModelFactory;
    private final EventTracker eventTracker;
    private final StringLoader stringLoader;
    /**
     * Given to each command built here with new; only the vehicles and browser commands come from
     * the factory.
     */
    private final Context activityContext;
    /**
     * The banner shown, or null while there is none.
     */
    private MenuBanner menuBanner;

    @Inject
    public MenuPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                            LogoutUseCase logoutUseCase, Identity identity, CustomFeatures customFeatures,
                            GetMyWalletsAdminUseCase getMyWalletsAdminUseCase, GetMenuBannerUseCase getMenuBannerUseCase,
                            GetPlusDriverFeatureAvailabilityUseCase getPlusDriverFeatureAvailabilityUseCase,
                            ViewModelFactory viewModelFactory, EventTracker eventTracker, StringLoader stringLoader,
                            @ActivityContext Context activityContext) {
        // The base class gets the shared error, message and auth collaborators; the factory is
        // also kept here for the menu's own commands.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.actionCommandFactory = actionCommandFactory;
        this.identity = identity;
        this.customFeatures = customFeatures;
        this.getMyWalletsAdminUseCase = getMyWalletsAdminUseCase;
        this.getMenuBannerUseCase = getMenuBannerUseCase;
        this.getPlusDriverFeatureAvailabilityUseCase = getPlusDriverFeatureAvailabilityUseCase;
        this.viewModelFactory = viewModelFactory;
        this.eventTracker = eventTracker;
        this.stringLoader = stringLoader;
        this.activityContext = activityContext;
    }

    @Override
    public void attachView(MenuPresenter.View view) {
        this.view = view;
        // Options are built once per attach, so a feature flag that changes later only shows after
        // the view is attached again.
        view.showDrawerWithOptions(createMenuOptions());
        loadBanner();
    }

    @Override
    public void onStart() {
        // User data is read from identity again on each start, so changes to the stored user show
        // the next time the menu starts.
        view.fillUserInfo(new UserDataViewModel(identity.getIdentity()));
        loadWalletInfo();
        loadPlusDriverBadge();
    }

    /**
     * Fixed order: account, wallets, vehicles, then invoices, VIAT and invite only when enabled,
     * then settings last; with invoices and invite on and VIAT off the list has six entries.
     */
    private List<MenuOptionViewModel> createMenuOptions() {
        List<MenuOptionViewModel> options = new ArrayList<>();
        options.add(new MenuOptionViewModel(MenuOption.MY_ACCOUNT, R.string.menu_my_account, 0));
        options.add(new MenuOptionViewModel(MenuOption.MY_WALLETS, R.string.my_wallets, R.drawable.ic_credit_card_generic));
        options.add(new MenuOptionViewModel(MenuOption.MY_VEHICLES, R.string.menu_my_vehicles, R.drawable.ic_car_40dp));
        // Boolean.TRUE.equals counts a null flag as off, so an unset invoice feature hides the
        // option.
        if (Boolean.TRUE.equals(customFeatures.isInvoiceAvailable())) {
            options.add(new MenuOptionViewModel(MenuOption.MY_INVOICES, R.string.invoices, 0));
        }
        if (customFeatures.isViatAvailable()) {
            options.add(new MenuOptionViewModel(MenuOption.VIAT, R.string.via_t, R.drawable.ic_viat_status_active));
        }
        if (Boolean.TRUE.equals(customFeatures.isInviteAvailable())) {
            options.add(new MenuOptionViewModel(MenuOption.INVITE_FRIENDS, R.string.invite_friend, 0));
        }
        options.add(new MenuOptionViewModel(MenuOption.SETTINGS, R.string.settings, 0));
        return options;
    }

    private void loadBanner() {
        // A delivered banner is kept in menuBanner so a later click can open its action; without
        // one the field is cleared so clicks are ignored.
        getMenuBannerUseCase.execute(new GetMenuBannerUseCase.Callback() {
            @Override
            public void getMenuBannerOk(MenuBanner banner) {
                menuBanner = banner;
                // The remote banner carries no colour, so the frame stays transparent behind the
                // image.
                view.showBanner(new MenuBannerViewModel(Color.TRANSPARENT, banner.getImageUrl()));
                // The view event is sent only when a banner is actually shown, under the menu's
                // analytics screen name.
                eventTracker.sendBannerVisualizationEvent(getTrackingScreenName(), banner.getCampaignName());
            }

            @Override
            public void noMenuBannerAvailable() {
                menuBanner = null;
                view.hideBanner();
            }
        });
    }

    private void loadWalletInfo() {
        getMyWalletsAdminUseCase.execute(new GetMyWalletsAdminUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> wallets) {
                // Null and empty lists both hide the balance; otherwise only the first wallet is
                // shown, so with three administered wallets the view gets wallets.get(0).
                if (wallets == null || wallets.isEmpty()) {
                    view.hideWalletInfo();
                } else {
                    view.fillWalletInfo(viewModelFactory.createWalletViewModel(wallets.get(0)));
                }
            }

            @Override
            public void getMyWalletsError(DomainError error) {
                // The menu shows no error of its own; the balance is just left out.
                view.hideWalletInfo();
            }
        });
    }

    private void loadPlusDriverBadge() {
        getPlusDriverFeatureAvailabilityUseCase.execute(new GetPlusDriverFeatureAvailabilityUseCase.Callback() {
            @Override
            public void plusDriverFeatureIsAvailable(boolean isPlusDriver) {
                // The badge shows whenever the feature is available; the flag only tells the view
                // whether the user already subscribes.
                view.showPlusDriverBadge(isPlusDriver);
            }

            @Override
            public void plusDriverFeatureUnavailable() {
                view.hidePlusDriverBadge();
            }
        });
    }

    @Override
    public void clickedMenuOption(MenuOption menuOption) {
        // Each option maps to one command; options left out of the list for this brand never
        // arrive here, and the default ignores any other value.
        switch (menuOption) {
            case MY_ACCOUNT:
                new AccountActionCommand(activityContext).execute();
                break;
            case MY_WALLETS:
                new MyWalletsActionCommand(activityContext).execute();
                break;
            case MY_VEHICLES:
                actionCommandFactory.createMyVehiclesActionCommand().execute();
                break;
            case MY_INVOICES:
                new MyInvoicesActionCommand(activityContext).execute();
                break;
            case VIAT:
                new ViatMenuActionCommand(activityContext).execute();
                break;
            case INVITE_FRIENDS:
                // The invite link is tagged with the side-menu UTM constants.
                new MgmCampaignActionCommand(activityContext, MGM_UTM_SOURCE, MGM_UTM_MEDIUM, MGM_UTM_CAMPAIGN).execute();
                break;
            case SETTINGS:
                new SettingsMenuActionCommand(activityContext).execute();
                break;
            default:
                break;
        }
    }

    @Override
    public void clickedMenuBanner() {
        // Ignores clicks before a banner loads or after the use case reported none.
        if (menuBanner == null) {
            return;
        }
        // Opens the banner's click URL in the browser first, then records the click under the same
        // campaign name as the view event.
        actionCommandFactory.createLaunchUrlInBrowserCommand(menuBanner.getClickAction().getUrl()).execute();
        eventTracker.sendBannerClickedEvent(getTrackingScreenName(), menuBanner.getCampaignName());
    }

    /**
     * The header with the user's name leads to the account screen, where the user's details are
     * edited.
     */
    @Override
    public void clickedViewEditProfile() {
        new AccountActionCommand(activityContext).execute();
    }

    @Override
    public void plusDriverBadgeClicked(boolean isUserSubscribed) {
        // Subscribers go to their Plus Driver profile; others are sent to the subscription screen.
        if (isUserSubscribed) {
            new PlusDriverProfileActionCommand(activityContext).execute();
        } else {
            new PlusDriverSubscriptionActionCommand(activityContext).execute();
        }
    }

    private String getTrackingScreenName() {
        // Both banner events use this resource string, so the view and click events share one
        // screen name.
        return stringLoader.getStringFromResource(R.string.analytics_name_main_menu);
    }
}
