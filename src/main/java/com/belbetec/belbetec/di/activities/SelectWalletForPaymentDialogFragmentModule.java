/*
 * Builds the wallet selection presenter used by both SelectWalletForPaymentDialogFragment and
 * SelectWalletListActivity, the two classes this module may inject. The module is created with the
 * currently selected wallet id and the amount to pay. provideSelectWalletForPaymentDialogPresenter
 * adds the wallet list use case from the included module, plus the current Identity, a
 * StringLoader and other collaborators bound elsewhere in the graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetMyWalletsUseCaseModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.SelectWalletForPaymentDialogPresenter;
import com.belbetec.belbetec.presentation.modules.payments.SelectWalletForPaymentDialogPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.SelectWalletForPaymentDialogFragment;
import com.belbetec.belbetec.ui.modules.payments.SelectWalletListActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values SelectWalletForPaymentDialogFragment and SelectWalletListActivity open with:
 * the wallet selected so far and the amount to pay.
 */
@Module(
        injects = {SelectWalletForPaymentDialogFragment.class, SelectWalletListActivity.class},
        includes = GetMyWalletsUseCaseModule.class,
        complete = false,
        library = true
)
public class SelectWalletForPaymentDialogFragmentModule {

    // A primitive long, unlike the Long ids other modules hold, so it cannot be null. Passing a
    // null Long to the constructor would throw a NullPointerException on unboxing.
    private final long selectedWalletId;
    // The field holds the same Money object given to the constructor and passes it on to each
    // presenter.
    private final Money amountToPay;

    public SelectWalletForPaymentDialogFragmentModule(long selectedWalletId, Money amountToPay) {
        this.selectedWalletId = selectedWalletId;
        this.amountToPay = amountToPay;
    }

    // The method is unscoped, so each request builds a new presenter. Identity is requested from
    // the graph here rather than carried by the module, so it is whatever the graph binds when
    // Dagger calls this.
    @Provides
    SelectWalletForPaymentDialogPresenter provideSelectWalletForPaymentDialogPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetMyWalletsUseCase getMyWalletsUseCase, CurrencyCollaborator currencyCollaborator,
            StringLoader stringLoader, Identity identity) {
        return new SelectWalletForPaymentDialogPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getMyWalletsUseCase, currencyCollaborator,
                stringLoader, identity, selectedWalletId, amountToPay);
    }
}
