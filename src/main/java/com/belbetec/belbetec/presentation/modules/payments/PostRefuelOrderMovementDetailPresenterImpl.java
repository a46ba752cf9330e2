package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PostRefuelOrderMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;

/**
 * Detail of one wallet movement: a fuel order paid after refuelling; the movement carries no order lines, and no refund is offered from here.
 */
public class PostRefuelOrderMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<PostRefuelOrderMovementDetailPresenter.View>
        implements PostRefuelOrderMovementDetailPresenter {

    public PostRefuelOrderMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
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
        view.fillPostRefuelOrderMovementDetailInfo(new PostRefuelOrderMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                "",
                title(movement),
                description(movement),
                new ArrayList<>(),
                formatMovementAmount(movement),
                showMovementInNegativeColor(movement),
                false));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }

    @Override
    public void refundClicked() {
    }
}
