/*
 * Binds HomeWalletPresenter to HomeWalletPresenterImp for injection into HomeWalletView, a custom
 * view rather than an activity, and includes the module supplying the wallets-listing use case.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetMyWalletsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.homev2.views.HomeWalletPresenter;
import com.belbetec.belbetec.presentation.modules.homev2.views.HomeWalletPresenterImp;
import com.belbetec.belbetec.ui.modules.homev2.customview.HomeWalletView;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = HomeWalletView.class,
        includes = GetMyWalletsUseCaseModule.class,
        complete = false,
        library = true
)
public class HomeWalletViewModule {

    /**
     * Dagger constructs the Imp, and this method just returns it typed as the interface.
     */
    @Provides
    HomeWalletPresenter provideHomeWalletPresenter(HomeWalletPresenterImp presenter) {
        return presenter;
    }
}
