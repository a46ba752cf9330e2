package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.di.usecases.GetMyWalletsUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetRechargeTiersForPaymentUseCaseModule;
import com.belbetec.belbetec.presentation.modules.payments.WalletForPaymentPresenter;
import com.belbetec.belbetec.presentation.modules.payments.WalletForPaymentPresenterImp;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;

import dagger.Module;
import dagger.Provides;

/**
 * Lets WalletForPaymentView be injected with its presenter.
 */
@Module(
        injects = WalletForPaymentView.class,
        includes = {GetMyWalletsUseCaseModule.class, GetRechargeTiersForPaymentUseCaseModule.class},
        complete = false,
        library = true
)
public class WalletForPaymentViewModule {

    @Provides
    WalletForPaymentPresenter provideWalletForPaymentPresenter(WalletForPaymentPresenterImp presenter) {
        return presenter;
    }
}
