/*
 * Builds the credit cards presenter for one wallet. The constructor fixes a wallet id and a
 * pendingPayment flag, and three included modules supply the GetCreditCards, DeleteCreditCard and
 * AssociateCreditCard use cases. The provider adds graph-resolved error handling, logout and both
 * action command factories, then passes everything to CreditCardsPresenterImpl with the two stored
 * values last.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.AssociateCreditCardUseCaseModule;
import com.belbetec.belbetec.di.usecases.DeleteCreditCardUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetCreditCardsUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.AssociateCreditCardUseCase;
import com.belbetec.belbetec.domain.usecases.payments.DeleteCreditCardUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetCreditCardsUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.CreditCardsPresenter;
import com.belbetec.belbetec.presentation.modules.payments.CreditCardsPresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.CreditCardsActivity;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = CreditCardsActivity.class,
        includes = {
                GetCreditCardsUseCaseModule.class,
                DeleteCreditCardUseCaseModule.class,
                AssociateCreditCardUseCaseModule.class
        },
        complete = false,
        library = true
)
public class CreditCardsActivityModule {

    // Stored and forwarded unchanged, and a null is not rejected here.
    private final Long walletId;
    // A primitive, so it cannot be null. The module never reads it and only forwards it to the
    // presenter.
    private final boolean pendingPayment;

    public CreditCardsActivityModule(Long walletId, boolean pendingPayment) {
        this.walletId = walletId;
        this.pendingPayment = pendingPayment;
    }

    // Needs WalletActionCommandFactory as well as ActionCommandFactory, so both must be bound in
    // the graph this module joins. Being unscoped, it yields a new presenter per request.
    @Provides
    CreditCardsPresenter provideCreditCardsPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetCreditCardsUseCase getCreditCardsUseCase, DeleteCreditCardUseCase deleteCreditCardUseCase,
            AssociateCreditCardUseCase associateCreditCardUseCase,
            WalletActionCommandFactory walletActionCommandFactory) {
        // The wallet id comes before the flag. A Long and a boolean cannot be swapped without a
        // compile error.
        return new CreditCardsPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase,
                getCreditCardsUseCase, deleteCreditCardUseCase, associateCreditCardUseCase,
                walletActionCommandFactory, walletId, pendingPayment);
    }
}
