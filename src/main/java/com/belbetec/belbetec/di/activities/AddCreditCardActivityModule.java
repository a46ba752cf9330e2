/*
 * Dagger module for AddCreditCardActivity that is constructed with a wallet id and a
 * pending-payment flag. It builds AddCreditCardPresenterImp by hand, passing the graph-provided
 * collaborators plus the wallet id. The two included modules supply the card and wallet-gateway
 * use cases, and the remaining arguments come from the graphs it joins.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.AddCreditCardUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetWalletPaymentGatewayInfoUseCaseModule;
import com.belbetec.belbetec.domain.usecases.account.AddCreditCardUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetWalletPaymentGatewayInfoUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.AddCreditCardPresenter;
import com.belbetec.belbetec.presentation.modules.account.AddCreditCardPresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.AddCreditCardActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values AddCreditCardActivity opens with and provides its presenter with the wallet.
 * The pending-payment flag is kept here, but the activity reads it itself for its success sheet.
 */
@Module(
        injects = AddCreditCardActivity.class,
        includes = {
                AddCreditCardUseCaseModule.class,
                GetWalletPaymentGatewayInfoUseCaseModule.class
        },
        complete = false,
        library = true
)
public class AddCreditCardActivityModule {

    // Passed unchanged as the last presenter argument. As a boxed Long it can carry null through
    // to the presenter.
    private final Long walletId;
    private final boolean pendingPayment;

    public AddCreditCardActivityModule(Long walletId, boolean pendingPayment) {
        this.walletId = walletId;
        this.pendingPayment = pendingPayment;
    }

    // Unscoped, so each injection builds a new presenter. The unqualified MessageView is the
    // dialog binding from ActivityModule, and LogoutUseCase comes through the LogoutUseCaseModule
    // that ActivityModule includes.
    @Provides
    AddCreditCardPresenter provideAddCreditCardPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            AddCreditCardUseCase addCreditCardUseCase,
            GetWalletPaymentGatewayInfoUseCase getWalletPaymentGatewayInfoUseCase) {
        // Arguments are positional: walletId goes last, after the two use cases, to match the
        // constructor's parameter order.
        return new AddCreditCardPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase,
                addCreditCardUseCase, getWalletPaymentGatewayInfoUseCase, walletId);
    }
}
