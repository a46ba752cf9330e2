/*
 * Dagger module that lets WalletMovementListView be injected: it binds the presenter interface to
 * its implementation and pulls in the wallet-movement use case bindings.
 */
package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.di.usecases.GetWalletMovementsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.payments.WalletMovementListPresenter;
import com.belbetec.belbetec.presentation.modules.payments.WalletMovementListPresenterImpl;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletMovementListView;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false lets dependencies come from the graph this module joins; library = true allows
 * bindings nothing injects.
 */
@Module(
        injects = WalletMovementListView.class,
        includes = {
                GetWalletMovementsUseCaseModule.class
        },
        complete = false,
        library = true
)
public class WalletMovementListViewModule {

    @Provides
    WalletMovementListPresenter provideWalletMovementListPresenter(WalletMovementListPresenterImpl presenter) {
        return presenter;
    }
}
