/*
 * Presenter of the screen shown when a post-refuel order fails. On attach it turns the error code
 * received at construction into a SimpleDomainError kind, asks the error translator for that
 * error's message and fills it into the view; accepting only finishes the view.
 */
package com.belbetec.belbetec.presentation.modules.refuel;

import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * The error code is an error kind name, as in the backend's error answers; it is shown with the
 * text the app has for that kind. An unknown or missing code shows the text for UNKNOWN.
 */
public class PostRefuelOrderErrorPresenterImp extends BasePresenterImp<PostRefuelOrderErrorPresenter.View>
        implements PostRefuelOrderErrorPresenter {

    /**
     * Kept in this class as well as passed to the base constructor, since attachView translates
     * the message itself.
     */
    private final ErrorTranslator errorTranslator;
    private final String codeError;

    private View view;

    public PostRefuelOrderErrorPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                            String codeError) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.errorTranslator = errorTranslator;
        this.codeError = codeError;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // The message is produced on every attach, so attaching a view again fills it again.
        view.fillErrorMessage(errorTranslator.getMessageFromError(new SimpleDomainError(kindFor(codeError))));
    }

    @Override
    public void clickedAccept() {
        view.finishView();
    }

    /**
     * Leading and trailing whitespace is trimmed before the name lookup, so " UNKNOWN " matches
     * UNKNOWN; Enum.valueOf is case sensitive and throws IllegalArgumentException for a name no
     * constant has, which is turned into UNKNOWN here.
     */
    private SimpleDomainError.Kind kindFor(String code) {
        if (code == null) {
            return SimpleDomainError.Kind.UNKNOWN;
        }
        try {
            return SimpleDomainError.Kind.valueOf(code.trim());
        } catch (IllegalArgumentException unknownCode) {
            return SimpleDomainError.Kind.UNKNOWN;
        }
    }
}
