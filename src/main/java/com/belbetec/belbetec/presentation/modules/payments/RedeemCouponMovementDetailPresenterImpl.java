/*
 * Shows one redeemed-coupon movement as a single view model built from the movement and its coupon
 * entity. The base class's helpers format the amount and date. When there is no coupon, both text
 * fields fall back to the movement's own description and title, so the screen still shows. Loading
 * and the receipt request are handled by BaseMovementDetailPresenterImp, which receives the use
 * cases from this constructor.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Coupon;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RedeemCouponMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Detail of one wallet movement (a redeemed coupon): the movement's amount and date, and the lines of
 * what it paid for or came from (its entity).
 */
public class RedeemCouponMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<RedeemCouponMovementDetailPresenter.View>
        implements RedeemCouponMovementDetailPresenter {

    public RedeemCouponMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        // The code treats a null result from entity as no coupon, and each of the two reads below
        // checks for it separately.
        Coupon coupon = entity(movement, Coupon.class);
        // The fallbacks pair up: the business name falls back to the description, and the coupon
        // code falls back to the title. For example, a movement with no coupon shows its
        // description and its title in those two places. The argument order must match the view
        // model's constructor.
        view.fillRedeemCouponMovementDetailInfo(new RedeemCouponMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                coupon == null ? description(movement) : coupon.getBusinessName(),
                coupon == null ? title(movement) : coupon.getCode(),
                showMovementInNegativeColor(movement)));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }
}
