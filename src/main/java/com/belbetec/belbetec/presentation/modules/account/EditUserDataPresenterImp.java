/*
 * Builds an EditUserDataViewModel from the user in Identity when the view attaches and keeps it
 * for the life of the screen. On Save, the four typed fields are written into that same view
 * model, checked through the base presenter and sent to EditUserUseCase behind the wait view.
 * Success shows a confirmation that ends the screen however it is dismissed. A failure goes to the
 * shared domain error handling and leaves the form open. Password and email changes are handed to
 * separate commands built on the activity context.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.EditUserUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.EditUserDataViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.actioncommands.ChangePasswordActionCommand;
import com.belbetec.belbetec.ui.modules.account.actioncommands.RequestChangeEmailActionCommand;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Edits the signed-in user's data. The form is filled from the stored user; the typed values are
 * saved only when EditUserDataViewModel finds them valid, and the screen closes once saved.
 */
public class EditUserDataPresenterImp extends BasePresenterImp<EditUserDataPresenter.View> implements EditUserDataPresenter {

    /**
     * Set in attachView and used by the use case callbacks to toggle the wait view and close the
     * screen.
     */
    private EditUserDataPresenter.View view;
    /**
     * Created in attachView from the stored user and written by clickedSave, so a save relies on
     * an earlier attach with a signed-in user.
     */
    private EditUserDataViewModel editUserDataViewModel;
    private final EditUserUseCase editUserUseCase;
    private final Identity identity;
    private final Validator validator;
    private final Context activityContext;

    @Inject
    public EditUserDataPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                    ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                    LogoutUseCase logoutUseCase, EditUserUseCase editUserUseCase, Identity identity,
                                    Validator validator, @ActivityContext Context activityContext) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.editUserUseCase = editUserUseCase;
        this.identity = identity;
        this.validator = validator;
        this.activityContext = activityContext;
    }

    @Override
    public void attachView(EditUserDataPresenter.View view) {
        this.view = view;
        User user = identity.getIdentity();
        // With no signed-in user there is nothing to edit, so the screen closes and no view model
        // is built.
        if (user == null) {
            view.finishView();
            return;
        }
        editUserDataViewModel = new EditUserDataViewModel(user, activityContext, validator);
        view.fillUserData(editUserDataViewModel);
    }

    @Override
    public void clickedSave(String name, String lastName, String phone, String postalCode) {
        // The typed values go into the view model first, so the validation below checks them
        // rather than the stored user's values.
        editUserDataViewModel.setName(name);
        editUserDataViewModel.setLastname(lastName);
        editUserDataViewModel.setPhone(phone);
        editUserDataViewModel.setPostalCode(postalCode);
        // Nothing is sent and no wait view is shown when the view model fails validation.
        if (!validateViewModelAndShowError(editUserDataViewModel)) {
            return;
        }
        view.showWaitView();
        // The use case gets the values read back through the view model's getters, not the raw
        // parameters.
        editUserUseCase.execute(editUserDataViewModel.getName(), editUserDataViewModel.getLastname(),
                editUserDataViewModel.getPhone(), editUserDataViewModel.getPostalCode(), new EditUserUseCase.Callback() {
                    @Override
                    public void editUserOk(User user) {
                        view.hideWaitView();
                        // One close callback is registered for the OK button and for cancel, so
                        // the screen finishes whichever way the message goes away.
                        MessageView.ButtonClickedCallback close = () -> view.finishView();
                        messageView.setMessage(R.string.user_data_saved_ok);
                        messageView.addButton(R.string.ok, close);
                        messageView.addOnCancelCallback(close);
                        messageView.show();
                    }

                    @Override
                    public void editUserError(DomainError error) {
                        // The wait view is hidden before the error is handled, and the screen
                        // stays open for another try.
                        view.hideWaitView();
                        handleDomainError(error);
                    }
                });
    }

    @Override
    public void clickedChangePassword() {
        // The command is built on the activity context and this screen is not closed.
        new ChangePasswordActionCommand(activityContext).execute();
    }

    @Override
    public void clickedChangeEmail() {
        // Like the password change, this only runs a command and keeps the screen open.
        new RequestChangeEmailActionCommand(activityContext).execute();
    }
}
