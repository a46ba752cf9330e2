/*
 * Builds the presenter for RedeemCouponCompleteActivity as a Dagger 1 module. The activity creates
 * the module with the recharged amount, the graph resolves the shared collaborators, and the
 * provider method combines the two. With complete set to false, the shared bindings are expected
 * from other modules in the same graph. With library set to true, the check that every binding is
 * used is waived.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.coupons.RedeemCouponCompletePresenter;
import com.belbetec.belbetec.presentation.modules.coupons.RedeemCouponCompletePresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.coupons.RedeemCouponCompleteActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RedeemCouponCompleteActivity.class,
        complete = false,
        library = true
)
public class RedeemCouponCompleteActivityModule {

    /**
     * Fixed when the module is created and not checked for null; every presenter this module
     * provides receives this same reference.
     */
    private final Money rechargeAmount;

    public RedeemCouponCompleteActivityModule(Money rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    @Provides
    RedeemCouponCompletePresenter provideRedeemCouponCompletePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            CurrencyCollaborator currencyCollaborator) {
        // Java matches arguments by position, so this order must match the
        // RedeemCouponCompletePresenterImp constructor, with the amount last.
        return new RedeemCouponCompletePresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, currencyCollaborator, rechargeAmount);
    }
}
