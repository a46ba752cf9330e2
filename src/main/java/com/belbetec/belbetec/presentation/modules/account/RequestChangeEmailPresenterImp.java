/*
 * Drives the change-email screen: when the view attaches it builds a ChangeEmailViewModel from the
 * current identity and hands it to the view to show the current address. On confirmation it stores
 * the typed address in that same view model, validates it through the base presenter, and asks
 * RequestUserEmailChangeUseCase to request the change. The view model is created in attachView, so
 * attachView must run before clickedChangeEmail. Success shows a verify-email dialog whose button
 * or cancel closes the view, and failure goes to the shared domain error handling.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.RequestUserEmailChangeUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.ChangeEmailViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

public class RequestChangeEmailPresenterImp extends BasePresenterImp<RequestChangeEmailPresenter.View> implements RequestChangeEmailPresenter {

    /**
     * Created in attachView and reused across clicks; each click overwrites its new email before
     * validation runs.
     */
    private ChangeEmailViewModel changeEmailViewModel;
    private RequestUserEmailChangeUseCase requestUserEmailChangeUseCase;
    private View view;
    private ViewModelFactory viewModelFactory;
    private Identity identity;

    @Inject
    public RequestChangeEmailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                          ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                          AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                          RequestUserEmailChangeUseCase requestUserEmailChangeUseCase,
                                          ViewModelFactory viewModelFactory, Identity identity) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.requestUserEmailChangeUseCase = requestUserEmailChangeUseCase;
        this.viewModelFactory = viewModelFactory;
        this.identity = identity;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // Built from identity.getIdentity(), and the view reads the address to display from this
        // model.
        changeEmailViewModel = viewModelFactory.createChangeEmailViewModel(identity.getIdentity());
        view.populateCurrentEmail(changeEmailViewModel);
    }


    @Override
    public void clickedChangeEmail(String newEmail) {
        fillViewModel(newEmail);
        // Only a view model that passes validation reaches the use case; otherwise neither the
        // wait view nor the request is started here.
        if (super.validateViewModelAndShowError(changeEmailViewModel)) {
            view.showWaitView();
            requestUserEmailChangeUseCase.execute(changeEmailViewModel.getNewEmail(), new RequestUserEmailChangeUseCase.Callback() {
                @Override
                public void requestChangeOk() {
                    // The wait view is hidden in both callbacks before any dialog appears, so it
                    // does not stay over the message.
                    view.hideWaitView();
                    MessageView.ButtonClickedCallback okCallback = new MessageView.ButtonClickedCallback() {
                        @Override
                        public void onButtonClicked() {
                            view.finishView();
                        }
                    };
                    messageView.setTitle(R.string.verify_email);
                    messageView.setMessage(R.string.message_change_email_requested);
                    messageView.addButton(R.string.ok, okCallback);
                    // Registering the same callback for cancel means dismissing the dialog also
                    // finishes the view, just as pressing OK does.
                    messageView.addOnCancelCallback(okCallback);
                    messageView.show();
                }

                @Override
                public void requestChangeError(DomainError error) {
                    view.hideWaitView();
                    handleDomainError(error);
                }
            });
        }
    }

    /**
     * Copies the text into the view model as given, so validation sees exactly what the view
     * passed in.
     */
    private void fillViewModel(String newEmail) {
        changeEmailViewModel.setNewEmail(newEmail);
    }
}
