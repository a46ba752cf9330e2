/*
 * Presenter of the post-refuel order detail screen. Attaching a view starts the load at once: the
 * wait view is shown, the use case fetches the wallet movement for the order id fixed at
 * construction, and the callback either builds a PostRefuelOrderDetailViewModel from it with the
 * injected currency and date formatters, or passes the error to the base handler together with an
 * action that finishes the view.
 */
package com.belbetec.belbetec.presentation.modules.refuel;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.refuel.GetPostRefuelOrderMovementUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PostRefuelOrderDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Loads the payment of the order given at construction and shows it. When it cannot be loaded the
 * error is shown and its button closes the screen.
 */
public class PostRefuelOrderDetailPresenterImp extends BasePresenterImp<PostRefuelOrderDetailPresenter.View>
        implements PostRefuelOrderDetailPresenter {

    private final GetPostRefuelOrderMovementUseCase getPostRefuelOrderMovementUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    /**
     * Fixed at construction, so a presenter instance only ever loads this one order.
     */
    private final Long postRefuelOrderId;

    /**
     * Set in attachView and read by the callbacks when they run, so a result goes to the view
     * attached last.
     */
    private View view;

    public PostRefuelOrderDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                             ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                             AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                             GetPostRefuelOrderMovementUseCase getPostRefuelOrderMovementUseCase,
                                             CurrencyCollaborator currencyCollaborator,
                                             DateFormatColaborator dateFormatColaborator, Long postRefuelOrderId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getPostRefuelOrderMovementUseCase = getPostRefuelOrderMovementUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.postRefuelOrderId = postRefuelOrderId;
    }

    @Override
    public void attachView(View view) {
        // The view must be stored before loading, since loadPostRefuelOrder and its callbacks use
        // this field.
        this.view = view;
        loadPostRefuelOrder();
    }

    private void loadPostRefuelOrder() {
        view.showWaitView();
        getPostRefuelOrderMovementUseCase.execute(postRefuelOrderId, new GetPostRefuelOrderMovementUseCase.Callback() {
            @Override
            public void getPostRefuelOrderMovementOk(WalletMovement walletMovement) {
                // Hiding the wait view first in both callbacks keeps it from staying on screen
                // whatever the outcome.
                view.hideWaitView();
                // The collaborators are handed on so that the view model formats amounts and dates
                // itself.
                view.fillPostRefuelOrder(new PostRefuelOrderDetailViewModel(walletMovement, currencyCollaborator,
                        dateFormatColaborator));
            }

            @Override
            public void getPostRefuelOrderMovementError(DomainError error) {
                view.hideWaitView();
                // The lambda reads the view field when it runs; closing the screen is the action
                // handed to the error handling.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }
}
