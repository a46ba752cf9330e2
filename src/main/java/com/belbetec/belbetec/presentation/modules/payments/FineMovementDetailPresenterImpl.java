/*
 * Presenter for a screen that shows the detail of one wallet movement, identified by the id and
 * type passed in at construction. Attaching a view immediately starts loading the movement through
 * the get use case. On success the movement becomes a view model that fills the view. A
 * send-receipt click asks the email use case to act on the same id and type. Both flows show the
 * wait view first and route domain errors through handleDomainError, whose message button closes
 * the screen.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.FineMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

public class FineMovementDetailPresenterImpl extends BasePresenterImp<FineMovementDetailPresenter.View> implements FineMovementDetailPresenter {

    /**
     * Every call in this class goes through this field, so attachView must set it before any other
     * method runs.
     */
    private FineMovementDetailPresenter.View view;
    private final GetWalletMovementUseCase getWalletMovementUseCase;
    private RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase;
    /**
     * Holds the view model built from the last movement that loaded successfully; it stays null if
     * loading fails.
     */
    private FineMovementDetailViewModel fineMovementDetailViewModel;
    private ActionCommandFactory actionCommandFactory;
    private ViewModelFactory viewModelFactory;
    private final Long walletMovementIdParam;
    private final WalletMovement.Type walletMovementTypeParam;


    /**
     * The MessageView argument goes to the base class, which is where the messageView used in
     * sendReceiptClicked comes from.
     */
    @Inject
    public FineMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView assistanceDismissGotoView,
                                           ErrorTranslator errorTranslator,
                                           ActionCommandFactory actionCommandFactory,
                                           AuthFlowColaborator authFlowColaborator,
                                           LogoutUseCase logoutUseCase,
                                           GetWalletMovementUseCase getWalletMovementUseCase,
                                           RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
                                           ViewModelFactory viewModelFactory,
                                           Long walletMovementIdParam,
                                           WalletMovement.Type walletMovementTypeParam) {
        super(sdkErrorResolver, assistanceDismissGotoView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getWalletMovementUseCase = getWalletMovementUseCase;
        this.requestWalletMovementEmailUseCase = requestWalletMovementEmailUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.viewModelFactory = viewModelFactory;
        this.walletMovementIdParam = walletMovementIdParam;
        this.walletMovementTypeParam = walletMovementTypeParam;
    }

    @Override
    public void attachView(FineMovementDetailPresenter.View view) {
        this.view = view;
        // Loading is started from attachView itself, so each attach issues a new request, and the
        // view must be able to show the wait view at that moment.
        getMovementFromDomain();
    }

    private void getMovementFromDomain() {
        view.showWaitView();
        // The callback reads the view field when it runs, so the result reaches whichever view is
        // attached at that time.
        getWalletMovementUseCase.execute(walletMovementIdParam, walletMovementTypeParam, new GetWalletMovementUseCase.Callback() {
            @Override
            public void getWalletMovementOk(WalletMovement walletMovement) {
                fineMovementDetailViewModel = viewModelFactory.createFineMovementDetailViewModel(walletMovement);
                view.fillFineMovementDetailInfo(fineMovementDetailViewModel);
                view.hideWaitView();
            }

            @Override
            public void getWalletMovementError(DomainError e) {
                handleDomainError(e);
            }
        });
    }

    @Override
    public void sendReceiptClicked() {
        view.showWaitView();
        // Sends the same id and type used for loading, so the receipt request always concerns the
        // movement currently on screen.
        requestWalletMovementEmailUseCase.execute(walletMovementIdParam, walletMovementTypeParam, new RequestWalletMovementEmailUseCase.Callback() {
            @Override
            public void requestEmailWalletMovementOk() {
                // The title is set on the shared message view before showMessage is called with
                // the text, so the text is paired with the receipt title.
                messageView.setTitle(R.string.receipt_send_title);
                showMessage(R.string.receipt_send_text);
                view.hideWaitView();
            }

            @Override
            public void requestEmailWalletMovementError(DomainError domainError) {
                // The error is passed on first and the wait view is hidden afterwards.
                handleDomainError(domainError);
                view.hideWaitView();
            }
        });

    }

    /**
     * Each domain error in this presenter goes to the base handler with a callback that finishes
     * the view when the message button is clicked, so the screen closes once the error is
     * acknowledged.
     */
    @Override
    protected void handleDomainError(DomainError e) {
        super.handleDomainError(e, new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                view.finishView();
            }
        });
    }


}
