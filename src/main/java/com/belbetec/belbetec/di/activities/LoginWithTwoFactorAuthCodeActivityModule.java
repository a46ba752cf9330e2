/*
 * Builds the presenter for LoginWithTwoFactorAuthCodeActivity from several inputs. These are the
 * common error, message, navigation and logout collaborators, the LoginUseCase from the included
 * module, and a LoginInfo held by this module. Each injection creates a new
 * LoginWithTwoFactorAuthCodePresenterImp.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.LoginUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LoginUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.auth.LoginWithTwoFactorAuthCodePresenter;
import com.belbetec.belbetec.presentation.modules.auth.LoginWithTwoFactorAuthCodePresenterImp;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.LoginWithTwoFactorAuthCodeActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the login info LoginWithTwoFactorAuthCodeActivity opens with to its presenter.
 */
@Module(
        injects = LoginWithTwoFactorAuthCodeActivity.class,
        includes = LoginUseCaseModule.class,
        complete = false,
        library = true
)
public class LoginWithTwoFactorAuthCodeActivityModule {

    /**
     * Fixed when the module is constructed, so every presenter this module instance builds sees
     * the same LoginInfo object.
     */
    private final LoginInfo loginInfo;

    public LoginWithTwoFactorAuthCodeActivityModule(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    /**
     * Only LoginUseCaseModule is included, the same module LoginActivityModule includes for its
     * LoginUseCase; the remaining parameters must be bound elsewhere in the graph.
     */
    @Provides
    LoginWithTwoFactorAuthCodePresenter provideLoginWithTwoFactorAuthCodePresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            LoginUseCase loginUseCase) {
        // loginInfo is the final argument and follows the login use case, as
        // LoginWithTwoFactorAuthCodePresenterImp's constructor expects.
        return new LoginWithTwoFactorAuthCodePresenterImp(sdkErrorResolver, messageView,
                errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                loginUseCase, loginInfo);
    }
}
