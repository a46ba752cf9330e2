/*
 * Holds the amount given at construction and shows it as soon as the view attaches. No use case
 * runs here, and all three user actions share the same single outcome.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Confirms a finished recharge with its amount; accepting, closing or going back ends the flow.
 */
public class RechargeWalletCompletePresenterImpl extends BasePresenterImp<RechargeWalletCompletePresenter.View>
        implements RechargeWalletCompletePresenter {

    /**
     * Set only by attachView, so the click handlers need the view to have attached first.
     */
    private RechargeWalletCompletePresenter.View view;
    private final Money rechargeAmount;

    public RechargeWalletCompletePresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            Money rechargeAmount) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.rechargeAmount = rechargeAmount;
    }

    @Override
    public void attachView(RechargeWalletCompletePresenter.View view) {
        this.view = view;
        // The amount is pushed when the view attaches, so the view needs no separate start call to
        // show it.
        view.fillRechargeAmount(rechargeAmount);
    }

    @Override
    public void onAcceptClicked() {
        view.finishRecharge();
    }

    @Override
    public void onCloseClicked() {
        view.finishRecharge();
    }

    @Override
    public void onBackPresed() {
        // Back is routed to the same finishRecharge as accept and close, rather than to any other
        // back navigation.
        view.finishRecharge();
    }
}
