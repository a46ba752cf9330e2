/*
 * Provides the presenter for the Mobe movements screen. It ties the movement-listing use case from
 * GetMobeMovementsUseCaseModule to one Mobe id chosen when the module is built. The activity it
 * injects is MobeMovementsActivity, even though the module's own name says MobeMovementsDetail.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetMobeMovementsUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.viat.GetMobeMovementsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.viat.MobeMovementsPresenter;
import com.belbetec.belbetec.presentation.modules.viat.MobeMovementsPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;
import com.belbetec.belbetec.ui.modules.viat.MobeMovementsActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = MobeMovementsActivity.class,
        includes = GetMobeMovementsUseCaseModule.class,
        complete = false,
        library = true
)
public class MobeMovementsDetailActivityModule {

    /**
     * The only per-screen state; every presenter this module creates is bound to this id.
     */
    private final Long mobeId;

    /**
     * A null id is accepted and passed through unchanged.
     */
    public MobeMovementsDetailActivityModule(Long mobeId) {
        this.mobeId = mobeId;
    }

    /**
     * Besides the shared error and auth collaborators, the presenter also receives a
     * CurrencyCollaborator and a WalletActionCommandFactory. This module does not provide either
     * of them, so both must be bound elsewhere in the graph.
     */
    @Provides
    MobeMovementsPresenter provideMobeMovementsPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMobeMovementsUseCase getMobeMovementsUseCase, CurrencyCollaborator currencyCollaborator,
            WalletActionCommandFactory walletActionCommandFactory) {
        return new MobeMovementsPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getMobeMovementsUseCase,
                currencyCollaborator, walletActionCommandFactory, mobeId);
    }
}
