/*
 * Provides RechargeWalletCompleteActivity's presenter, built from the recharge amount passed to
 * the module together with six collaborators resolved from the graph. No use-case modules are
 * included, so every resolved dependency must come from the graph this module extends.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.RechargeWalletCompletePresenter;
import com.belbetec.belbetec.presentation.modules.payments.RechargeWalletCompletePresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.RechargeWalletCompleteActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RechargeWalletCompleteActivity.class,
        complete = false,
        library = true
)
public class RechargeWalletCompleteActivityModule {

    /**
     * The same Money object passed in reaches the presenter; the module does not copy or check it.
     */
    private final Money rechargeAmount;

    /**
     * Needs explicit construction before the graph is extended, since Dagger cannot supply the
     * amount.
     */
    public RechargeWalletCompleteActivityModule(Money rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    @Provides
    RechargeWalletCompletePresenter provideRechargeWalletCompletePresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase) {
        // A new presenter is made per injection, and each one receives the same amount.
        return new RechargeWalletCompletePresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase,
                rechargeAmount);
    }
}
