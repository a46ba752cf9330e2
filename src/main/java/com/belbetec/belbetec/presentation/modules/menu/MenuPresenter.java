/*
 * Contract between the side-menu screen and its presenter. The view reports starts and clicks, and
 * the presenter answers by pushing options, user data, wallet balance, banner and Plus Driver
 * badge through View.
 */
package com.belbetec.belbetec.presentation.modules.menu;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.menu.viewmodels.MenuBannerViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel;
import com.belbetec.belbetec.ui.modules.account.UserDataViewModel;
import java.util.List;

/**
 * Presenter for the main menu.
 */
public interface MenuPresenter extends Presenter<MenuPresenter.View> {
    /**
     * Called on each screen start, after the view is attached, to refresh the parts that change
     * between visits.
     */
    void onStart();
    void clickedMenuOption(MenuOptionViewModel.MenuOption menuOption);
    void clickedMenuBanner();
    void clickedViewEditProfile();
    /**
     * Receives the subscription flag for the badge, which decides the screen that opens.
     */
    void plusDriverBadgeClicked(boolean isUserSubscribed);

    interface View extends WaitForTask {
        void showDrawerWithOptions(List<MenuOptionViewModel> menuOptions);
        void refreshMenuOptions(List<MenuOptionViewModel> menuOptionViewModels);
        void fillWalletInfo(WalletViewModel walletViewModel);
        void hideWalletInfo();
        void fillUserInfo(UserDataViewModel userDataViewModel);
        void showBanner(MenuBannerViewModel banner);
        void hideBanner();
        void showPlusDriverBadge(boolean isUserSubscribed);
        void hidePlusDriverBadge();
    }
}
