/*
 * Dagger module for WalletMovementsDetailActivity that stores a wallet id and builds
 * WalletMovementsDetailPresenterImpl from it, the shared collaborators and LogoutUseCase. It
 * includes no use-case module, so every parameter of the provider must be bound elsewhere in the
 * graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.WalletMovementsDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.WalletMovementsDetailPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.WalletMovementsDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = WalletMovementsDetailActivity.class,
        complete = false,
        library = true
)
public class WalletMovementsDetailActivityModule {

    /**
     * Boxed Long; null is accepted and passed on unchanged.
     */
    private final Long walletId;

    public WalletMovementsDetailActivityModule(Long walletId) {
        this.walletId = walletId;
    }

    /**
     * Only the six shared collaborators are requested here.
     */
    @Provides
    WalletMovementsDetailPresenter provideWalletMovementsDetailPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase) {
        // walletId is the only argument taken from this module rather than from the graph.
        return new WalletMovementsDetailPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase,
                walletId);
    }
}
