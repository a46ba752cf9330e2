/*
 * Routes the two buttons of the Ecuador welcome screen. Login runs the Ecuador login action
 * command. Registration opens a URL from a string resource in the browser instead of an in-app
 * screen. The presenter keeps no view and no state, so each tap only builds and runs one command.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthActionCommandFactory;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Presenter for the Ecuador welcome screen. Login opens the Ecuador login; accounts are created on
 * the partner's web site, as the Ecuador login's error dialogs also offer.
 */
public class WelcomeEcuadorPresenterImp extends BasePresenterImp<WelcomeEcuadorPresenter.View> implements WelcomeEcuadorPresenter {

    /**
     * The base class keeps its own copy of this factory as private, so this one is kept to open
     * the browser.
     */
    private final ActionCommandFactory actionCommandFactory;
    private final AuthActionCommandFactory authActionCommandFactory;

    @Inject
    public WelcomeEcuadorPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                      ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                      LogoutUseCase logoutUseCase, AuthActionCommandFactory authActionCommandFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.actionCommandFactory = actionCommandFactory;
        this.authActionCommandFactory = authActionCommandFactory;
    }

    /**
     * The view interface has no methods, so there is nothing to keep.
     */
    @Override
    public void attachView(View view) {
    }

    @Override
    public void clickedLogin() {
        authActionCommandFactory.createLoginEcuadorActionCommand().execute();
    }

    @Override
    public void clickedRegister() {
        // The URL is read from a string resource, so it can differ per build or locale without a
        // code change.
        actionCommandFactory.createLaunchUrlInBrowserCommand(R.string.register_at_urbapark_url).execute();
    }
}
