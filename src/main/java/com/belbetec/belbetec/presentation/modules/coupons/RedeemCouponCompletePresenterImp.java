/*
 * Presents the confirmation after a coupon is redeemed. The amount given at construction is
 * formatted with its currency symbol when the view attaches. Accept, close and back all end the
 * screen through the same finishRedeemCoupon call. The presenter keeps no other state and calls no
 * use cases.
 */
package com.belbetec.belbetec.presentation.modules.coupons;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * Shows the amount a redeemed coupon added to the wallet. Accepting, closing or going back all
 * return to the wallet.
 */
public class RedeemCouponCompletePresenterImp extends BasePresenterImp<RedeemCouponCompletePresenter.View>
        implements RedeemCouponCompletePresenter {

    private RedeemCouponCompletePresenter.View view;
    private final CurrencyCollaborator currencyCollaborator;
    /**
     * Amount credited by the coupon, as passed in; when null, an empty amount is shown.
     */
    private final Money rechargeAmount;

    public RedeemCouponCompletePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            CurrencyCollaborator currencyCollaborator, Money rechargeAmount) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.currencyCollaborator = currencyCollaborator;
        this.rechargeAmount = rechargeAmount;
    }

    @Override
    public void attachView(RedeemCouponCompletePresenter.View view) {
        this.view = view;
        // Formatted again on each attach, so a reattached view shows the same amount; a null
        // amount becomes an empty string and never reaches the formatter.
        view.fillRechargeAmount(rechargeAmount == null ? ""
                : currencyCollaborator.getMoneyAmountFormattedWithSymbol(rechargeAmount));
    }

    @Override
    public void onAcceptClicked() {
        // All three exits share this single call, so changing how the screen ends only touches the
        // view's finishRedeemCoupon.
        view.finishRedeemCoupon();
    }

    @Override
    public void onCloseClicked() {
        view.finishRedeemCoupon();
    }

    @Override
    public void onBackPresed() {
        view.finishRedeemCoupon();
    }
}
