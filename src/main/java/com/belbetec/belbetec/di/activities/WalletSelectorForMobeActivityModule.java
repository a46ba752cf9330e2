/*
 * Builds the presenter for the wallet selector screen from collaborators the graph supplies, plus
 * one wallet id held by this module instance. Because the module is constructed with that id, a
 * caller must create a new module for each screen launch and add it to the object graph before
 * injection. The presenter then receives the id as its last constructor argument.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetMyWalletsAdminUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsAdminUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.walletselector.WalletSelectorForMobePresenter;
import com.belbetec.belbetec.presentation.modules.walletselector.WalletSelectorForMobePresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.viat.WalletSelectorForMobeActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.Module;
import dagger.Provides;

/**
 * Gives WalletSelectorForMobeActivity its presenter, with the wallet the screen opens with.
 */
@Module(
        injects = WalletSelectorForMobeActivity.class,
        includes = GetMyWalletsAdminUseCaseModule.class,
        complete = false,
        library = true
)
public class WalletSelectorForMobeActivityModule {

    /**
     * Id handed to the presenter as the preselected wallet. It is a boxed Long, so it may be null,
     * and this module passes it on without checking.
     */
    private final Long preselectWalletId;

    public WalletSelectorForMobeActivityModule(Long preselectWalletId) {
        this.preselectWalletId = preselectWalletId;
    }

    @Provides
    WalletSelectorForMobePresenter provideWalletSelectorForMobePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMyWalletsAdminUseCase getMyWalletsAdminUseCase, CurrencyCollaborator currencyCollaborator,
            StringLoader stringLoader) {
        // The provider is unscoped, so each injection request runs this method again and yields a
        // fresh presenter carrying the same preselectWalletId. Arguments are positional and follow
        // the presenter constructor's order.
        return new WalletSelectorForMobePresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getMyWalletsAdminUseCase,
                currencyCollaborator, stringLoader, preselectWalletId);
    }
}
