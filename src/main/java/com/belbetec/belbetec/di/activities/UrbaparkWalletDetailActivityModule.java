/*
 * Dagger module for UrbaparkWalletDetailActivity: it keeps the wallet id the screen was opened
 * with and, on each provide call, builds UrbaparkWalletDetailPresenterImpl from that id, the
 * wallet-lookup use case bound by GetWalletUseCaseModule, a ViewModelFactory and the collaborators
 * shared with the other screen modules. The module must be built with the id before it joins the
 * graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetWalletUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.payments.UrbaparkWalletDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.UrbaparkWalletDetailPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.UrbaparkWalletDetailActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values UrbaparkWalletDetailActivity opens with. UrbaparkWalletDetailPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = UrbaparkWalletDetailActivity.class,
        includes = {
                GetWalletUseCaseModule.class
        },
        complete = false,
        library = true
)
public class UrbaparkWalletDetailActivityModule {

    // Boxed Long, so null is stored and passed to the presenter as is; nothing here checks it.
    private final Long walletIdd;

    public UrbaparkWalletDetailActivityModule(Long walletIdd) {
        this.walletIdd = walletIdd;
    }

    // Provides the presenter interface the activity injects; every parameter but the id is
    // resolved by Dagger.
    @Provides
    UrbaparkWalletDetailPresenter provideUrbaparkWalletDetailPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletUseCase getWalletUseCase, ViewModelFactory viewModelFactory) {
        // walletIdd goes last, after the use case and the view-model factory.
        return new UrbaparkWalletDetailPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase,
                getWalletUseCase, viewModelFactory, walletIdd);
    }
}
