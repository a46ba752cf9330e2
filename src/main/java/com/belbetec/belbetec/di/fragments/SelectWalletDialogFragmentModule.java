/*
 * Provides the wallet picker dialog's presenter. It is built from shared error, message and auth
 * collaborators, the logout use case, the my-wallets use case supplied by the included
 * GetMyWalletsUseCaseModule, a currency helper, a string loader, and the selected wallet id this
 * module holds. The id is fixed at module construction, so each dialog needs its own module in the
 * graph before SelectWalletDialogFragment is injected.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.GetMyWalletsUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.SelectWalletDialogPresenter;
import com.belbetec.belbetec.presentation.modules.payments.SelectWalletDialogPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.customviews.SelectWalletDialogFragment;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values SelectWalletDialogFragment opens with. SelectWalletDialogPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = SelectWalletDialogFragment.class,
        includes = {
                GetMyWalletsUseCaseModule.class
        },
        complete = false,
        library = true
)
public class SelectWalletDialogFragmentModule {

    // Wallet id marked as selected, named selectedWalletIdd. It is a boxed Long that may be null
    // and is passed through unchanged.
    private final Long selectedWalletIdd;

    public SelectWalletDialogFragmentModule(Long selectedWalletIdd) {
        this.selectedWalletIdd = selectedWalletIdd;
    }

    @Provides
    SelectWalletDialogPresenter provideSelectWalletDialogPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMyWalletsUseCase getMyWalletsUseCase, CurrencyCollaborator currencyCollaborator,
            StringLoader stringLoader) {
        // Creates a new SelectWalletDialogPresenterImpl on every injection, since nothing scopes
        // the method; the stored id is the last constructor argument.
        return new SelectWalletDialogPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase,
                getMyWalletsUseCase, currencyCollaborator, stringLoader, selectedWalletIdd);
    }
}
