/*
 * Dagger 1 view module that lets WalletForPaymentView be injected with a
 * WalletForPaymentPresenter. Unlike the pass-through modules, it builds
 * WalletForPaymentPresenterImpl explicitly. The two included modules supply the wallet and
 * recharge-tier use cases, and the other nine arguments, including LogoutUseCase, must already be
 * bound in the graph this module joins, which complete = false permits.
 */
package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.di.usecases.GetRechargeTiersForPaymentUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetWalletsForPaymentUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetRechargeTiersForPaymentUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletsForPaymentUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.WalletForPaymentPresenter;
import com.belbetec.belbetec.presentation.modules.payments.WalletForPaymentPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.Module;
import dagger.Provides;

/**
 * Lets WalletForPaymentView be injected with its presenter.
 */
@Module(
        injects = WalletForPaymentView.class,
        includes = {
                GetWalletsForPaymentUseCaseModule.class,
                GetRechargeTiersForPaymentUseCaseModule.class
        },
        complete = false,
        library = true
)
public class WalletForPaymentViewModule {

    // Dagger resolves all eleven parameters before calling this. The method has no scope, so each
    // provision calls it again and gets a new presenter.
    @Provides
    WalletForPaymentPresenter provideWalletForPaymentPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletsForPaymentUseCase getWalletsForPaymentUseCase,
            GetRechargeTiersForPaymentUseCase getRechargeTiersForPaymentUseCase, CurrencyCollaborator currencyCollaborator,
            StringLoader stringLoader, WalletActionCommandFactory walletActionCommandFactory) {
        // The arguments are passed in the same order the parameters are declared above. If a
        // constructor parameter is added or reordered, both lists must change together.
        return new WalletForPaymentPresenterImpl(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getWalletsForPaymentUseCase, getRechargeTiersForPaymentUseCase,
                currencyCollaborator, stringLoader, walletActionCommandFactory);
    }
}
