/*
 * Shows one recharge movement as a single view model built from the movement and the base class's
 * formatting helpers. Unlike the other movement details, it reads no entity from the movement, and
 * it passes the generic credit card icon whatever the card is. Loading the movement and the
 * receipt request are handled by BaseMovementDetailPresenterImp, which receives the use cases from
 * this constructor.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RechargeMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Detail of one wallet movement: a recharge, automatic or not, or its refund; the card is told by
 * the movement's description.
 */
public class RechargeMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<RechargeMovementDetailPresenter.View>
        implements RechargeMovementDetailPresenter {

    public RechargeMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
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
        // The view model receives the raw movement itself, next to its formatted amount, date,
        // refund flag and description. The icon is a fixed drawable resource, so every recharge
        // shows the same image. The argument order must match the view model's constructor.
        view.fillRechargeMovementDetailInfo(new RechargeMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                isRefund(movement),
                movement,
                description(movement),
                R.drawable.ic_credit_card_generic,
                showMovementInNegativeColor(movement)));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }
}
