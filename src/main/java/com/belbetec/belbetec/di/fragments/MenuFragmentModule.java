/*
 * Binds MenuPresenter to MenuPresenterImp for MenuFragment. Three use-case modules are included,
 * for the user's administered wallets, the menu banner and plus-driver feature availability, so
 * their bindings join the graph this fragment is injected from. The provider returns the
 * graph-built implementation under the interface type.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.GetMenuBannerUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetMyWalletsAdminUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetPlusDriverFeatureAvailabilityUseCaseModule;
import com.belbetec.belbetec.presentation.modules.menu.MenuPresenter;
import com.belbetec.belbetec.presentation.modules.menu.MenuPresenterImp;
import com.belbetec.belbetec.ui.modules.menu.MenuFragment;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = MenuFragment.class,
        includes = {
                GetMyWalletsAdminUseCaseModule.class,
                GetMenuBannerUseCaseModule.class,
                GetPlusDriverFeatureAvailabilityUseCaseModule.class
        },
        complete = false,
        library = true
)
public class MenuFragmentModule {

    @Provides
    MenuPresenter provideMenuPresenter(MenuPresenterImp presenter) {
        return presenter;
    }
}
