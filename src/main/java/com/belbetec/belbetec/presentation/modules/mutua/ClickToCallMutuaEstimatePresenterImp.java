/*
 * Fills the call-back form from the signed-in user. On request it trims and validates the entered
 * name and phone through a view model, then sends them with the estimate id. A wait view covers
 * the request; success closes the sheet, while failure leaves it open and passes the error to the
 * base handler. attachView must run first, as every later call uses the stored view.
 */
package com.belbetec.belbetec.presentation.modules.mutua;

import android.content.Context;

import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.mutua.RequestMutuaEstimateCallUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.ClickToCallMutuaEstimateViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Call-back request for the estimate given at creation. The form starts with the user's name and
 * phone; it is checked (name, phone, accepted conditions) before the request is sent, and the
 * sheet closes once it is.
 */
public class ClickToCallMutuaEstimatePresenterImp extends BasePresenterImp<ClickToCallMutuaEstimatePresenter.View>
        implements ClickToCallMutuaEstimatePresenter {

    private final RequestMutuaEstimateCallUseCase requestMutuaEstimateCallUseCase;
    private final Identity identity;
    private final ClickToCallMutuaEstimateViewModel viewModel;
    private final String mutuaEstimateId;

    private View view;

    public ClickToCallMutuaEstimatePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                RequestMutuaEstimateCallUseCase requestMutuaEstimateCallUseCase,
                                                Identity identity, Context context, Validator validator,
                                                String mutuaEstimateId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.requestMutuaEstimateCallUseCase = requestMutuaEstimateCallUseCase;
        this.identity = identity;
        // The view model applies the validation using the context and validator given here, and
        // keeps the last submitted values between attempts.
        this.viewModel = new ClickToCallMutuaEstimateViewModel(context, validator);
        this.mutuaEstimateId = mutuaEstimateId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // With no signed-in user the form is left empty.
        User user = identity.getIdentity();
        if (user != null) {
            // Joins first and last name with one space, skipping missing parts: first A and last B
            // give "A B", no first name gives "B", and an empty last name leaves just "A".
            String name = user.getName() == null ? "" : user.getName();
            if (user.getLastName() != null && !user.getLastName().isEmpty()) {
                name = name.isEmpty() ? user.getLastName() : name + " " + user.getLastName();
            }
            // A missing phone becomes an empty field rather than null.
            view.fillUserData(name, user.getPhone() == null ? "" : user.getPhone());
        }
    }

    @Override
    public void clickedBtnClose() {
        view.finishView();
    }

    @Override
    public void requestCallClicked(String name, String phone, boolean acceptConditions) {
        // Surrounding spaces are trimmed before validation; null stays null and is left to the
        // validator.
        viewModel.setName(name == null ? null : name.trim());
        viewModel.setPhone(phone == null ? null : phone.trim());
        viewModel.setAcceptConditions(acceptConditions);
        // When validation fails nothing is sent and no wait view is shown.
        if (!validateViewModelAndShowError(viewModel)) {
            return;
        }
        view.showWaitView();
        // Sends the values read back from the view model, so the trimmed name and phone are what
        // reach the use case.
        requestMutuaEstimateCallUseCase.execute(mutuaEstimateId, viewModel.getName(), viewModel.getPhone(),
                new RequestMutuaEstimateCallUseCase.Callback() {
                    @Override
                    public void requestCallOk() {
                        view.hideWaitView();
                        // The wait view is hidden before closing, so it does not outlive the
                        // request.
                        view.finishView();
                    }

                    @Override
                    public void requestCallError(DomainError error) {
                        view.hideWaitView();
                        handleDomainError(error);
                    }
                });
    }

    /**
     * No address of the call-back conditions is in the tree yet.
     */
    @Override
    public void acceptConditionsLinkClicked() {
    }
}
