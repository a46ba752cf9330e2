package com.belbetec.belbetec.presentation.modules.base;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.error.UpdateRequiredDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.ValidableViewModel;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.List;

/**
 * Common error handling of presenters. A domain error is first offered to the SdkErrorResolver
 * (device-state errors); an expired session logs the user out and restarts the auth flow; an
 * update-required error offers the update; anything else is shown with its translated text.
 */
public abstract class BasePresenterImp<V> implements Presenter<V> {

    protected MessageView messageView;

    private final SdkErrorResolver sdkErrorResolver;
    private final ErrorTranslator errorTranslator;
    private final ActionCommandFactory actionCommandFactory;
    private final AuthFlowColaborator authFlowColaborator;
    private final LogoutUseCase logoutUseCase;

    public BasePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase) {
        this.sdkErrorResolver = sdkErrorResolver;
        this.messageView = messageView;
        this.errorTranslator = errorTranslator;
        this.actionCommandFactory = actionCommandFactory;
        this.authFlowColaborator = authFlowColaborator;
        this.logoutUseCase = logoutUseCase;
    }

    protected void handleDomainError(DomainError domainError) {
        handleDomainError(domainError, null);
    }

    /**
     * @param callback runs when the user closes the error message with its button; may be null
     */
    protected void handleDomainError(DomainError domainError, MessageView.ButtonClickedCallback callback) {
        if (sdkErrorResolver.tryToResolveDomainError(domainError)) {
            return;
        }
        messageView.setMessage(errorTranslator.getMessageFromError(domainError));
        if (isUnauthorized(domainError)) {
            // The session is no longer valid: whichever way the message is closed, the user is
            // logged out and sent to the auth flow.
            messageView.addButton(R.string.ok, this::logoutAndStartAuthFlow);
            messageView.addOnCancelCallback(this::logoutAndStartAuthFlow);
        } else if (domainError instanceof UpdateRequiredDomainError) {
            final String urlToUpdate = ((UpdateRequiredDomainError) domainError).getUrlToUpdate();
            messageView.addButton(R.string.ok, () -> openUpdate(urlToUpdate));
        } else {
            messageView.addButton(R.string.ok, callback);
        }
        messageView.show();
    }

    /**
     * Shows the view model's validation messages when it is not valid.
     *
     * @return true when the view model is valid
     */
    protected boolean validateViewModelAndShowError(ValidableViewModel validableViewModel) {
        Boolean valid = validableViewModel.isValid();
        if (valid != null && valid) {
            return true;
        }
        List<String> errorMessages = validableViewModel.getErrorMessages();
        StringBuilder message = new StringBuilder();
        if (errorMessages != null) {
            for (String errorMessage : errorMessages) {
                if (errorMessage == null || errorMessage.isEmpty()) {
                    continue;
                }
                if (message.length() > 0) {
                    message.append('\n');
                }
                message.append(errorMessage);
            }
        }
        messageView.setMessage(message.toString());
        messageView.addButton(R.string.ok);
        messageView.show();
        return false;
    }

    protected void showMessage(int messageResource) {
        messageView.setMessage(messageResource);
        messageView.addButton(R.string.ok);
        messageView.show();
    }

    private boolean isUnauthorized(DomainError domainError) {
        return domainError instanceof SimpleDomainError
                && ((SimpleDomainError) domainError).getKind() == SimpleDomainError.Kind.UNAUTHORIZED;
    }

    private void openUpdate(String urlToUpdate) {
        if (urlToUpdate != null && !urlToUpdate.isEmpty()) {
            actionCommandFactory.createLaunchUrlInBrowserCommand(urlToUpdate).execute();
        } else {
            actionCommandFactory.createLaunchAppUpdateInStoreCommand().execute();
        }
    }

    private void logoutAndStartAuthFlow() {
        logoutUseCase.execute(new LogoutUseCase.Callback() {
            @Override
            public void logoutOk() {
                authFlowColaborator.startAuthFlow();
            }
        });
    }
}
