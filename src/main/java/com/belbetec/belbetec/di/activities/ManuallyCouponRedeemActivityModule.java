/*
 * Builds the presenter for the manual coupon-redeem screen in a Dagger 1 graph. The coupon code
 * and wallet id are fixed when the module is constructed. The provider method passes them in after
 * the shared error, message, auth and logout collaborators, the coupon get and redeem use cases
 * from the included modules, and the activity Context. Because complete = false, every other
 * parameter must be bound by a graph this module is added to.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.config.RedeemCouponWebPageHelper;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetCouponUseCaseModule;
import com.belbetec.belbetec.di.usecases.RedeemCouponUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetCouponUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RedeemCouponUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.coupons.ManuallyCouponRedeemPresenter;
import com.belbetec.belbetec.presentation.modules.coupons.ManuallyCouponRedeemPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.coupons.ManuallyCouponRedeemActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = ManuallyCouponRedeemActivity.class,
        includes = {GetCouponUseCaseModule.class, RedeemCouponUseCaseModule.class},
        complete = false,
        library = true
)
public class ManuallyCouponRedeemActivityModule {

    private final String couponCode;
    private final Long walletId;

    // No validation happens here: a null code or wallet id is stored and handed to the presenter
    // unchanged.
    public ManuallyCouponRedeemActivityModule(String couponCode, Long walletId) {
        this.couponCode = couponCode;
        this.walletId = walletId;
    }

    // Unscoped, so each injection runs this method and builds a new presenter with the same code
    // and wallet id. The Context must be bound under the ActivityContext qualifier; an unqualified
    // Context binding does not satisfy it.
    @Provides
    ManuallyCouponRedeemPresenter provideManuallyCouponRedeemPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetCouponUseCase getCouponUseCase, RedeemCouponUseCase redeemCouponUseCase,
            CurrencyCollaborator currencyCollaborator, RedeemCouponWebPageHelper redeemCouponWebPageHelper,
            @ActivityContext Context activityContext) {
        return new ManuallyCouponRedeemPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getCouponUseCase,
                redeemCouponUseCase, currencyCollaborator, redeemCouponWebPageHelper, activityContext, couponCode, walletId);
    }
}
