/*
 * Dagger module for WalletDetailBeneficiaryActivity that stores a wallet id and builds
 * WalletDetailBeneficiaryPresenterImpl from it, the wallet-lookup use case bound by
 * GetWalletUseCaseModule, and the shared error, messaging and logout collaborators from other
 * modules.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetWalletUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.WalletDetailBeneficiaryPresenter;
import com.belbetec.belbetec.presentation.modules.payments.WalletDetailBeneficiaryPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.WalletDetailBeneficiaryActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = WalletDetailBeneficiaryActivity.class,
        includes = {
                GetWalletUseCaseModule.class
        },
        complete = false,
        library = true
)
public class WalletDetailBeneficiaryModule {

    // Primitive long, unlike the boxed ids in the other modules: the field can never be null, and
    // a null Long handed to the constructor throws a NullPointerException while unboxing, before
    // the module exists.
    private final long walletIdd;

    public WalletDetailBeneficiaryModule(long walletIdd) {
        this.walletIdd = walletIdd;
    }

    @Provides
    WalletDetailBeneficiaryPresenter provideWalletDetailBeneficiaryPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletUseCase getWalletUseCase) {
        // The id is passed last; each call makes a new presenter.
        return new WalletDetailBeneficiaryPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase,
                getWalletUseCase, walletIdd);
    }
}
