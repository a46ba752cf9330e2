/*
 * Provides LoginActivity's presenter by combining graph-supplied pieces with two values handed in
 * when the module is created. The included modules supply the login and password-recovery use
 * cases. The login and recovery-email view models and the AuthActionCommandFactory must be bound
 * elsewhere. Each injection builds a new LoginPresenterImp, with the stored AlreadyRegisteredInfo
 * and LoginInfo as its last two arguments.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.LoginUseCaseModule;
import com.belbetec.belbetec.di.usecases.RecoverPasswordUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LoginUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.auth.RecoverPasswordUseCase;
import com.belbetec.belbetec.presentation.modules.auth.LoginPresenter;
import com.belbetec.belbetec.presentation.modules.auth.LoginPresenterImp;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.AlreadyRegisteredInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.EmailViewModel;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginEcuadorViewModel;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.LoginActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthActionCommandFactory;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the extras LoginActivity opens with (either may be null) to its presenter.
 */
@Module(
        injects = LoginActivity.class,
        includes = {
                LoginUseCaseModule.class,
                RecoverPasswordUseCaseModule.class
        },
        complete = false,
        library = true
)
public class LoginActivityModule {

    // Stored exactly as given; this module adds no check or default value for either field.
    private final AlreadyRegisteredInfo alreadyRegisteredInfo;
    private final LoginInfo loginInfo;

    public LoginActivityModule(AlreadyRegisteredInfo alreadyRegisteredInfo, LoginInfo loginInfo) {
        this.alreadyRegisteredInfo = alreadyRegisteredInfo;
        this.loginInfo = loginInfo;
    }

    // The parameter named loginViewModel is typed LoginEcuadorViewModel, so the
    // LoginEcuadorViewModel binding is what reaches the presenter in that slot.
    @Provides
    LoginPresenter provideLoginPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            LoginUseCase loginUseCase, RecoverPasswordUseCase recoverPasswordUseCase,
            LoginEcuadorViewModel loginViewModel, EmailViewModel recoverPasswordEmailViewModel,
            AuthActionCommandFactory authActionCommandFactory) {
        // Both the generic ActionCommandFactory and the AuthActionCommandFactory are passed, as
        // separate bindings in different positions; alreadyRegisteredInfo must come before
        // loginInfo.
        return new LoginPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, loginUseCase,
                recoverPasswordUseCase, loginViewModel, recoverPasswordEmailViewModel,
                authActionCommandFactory, alreadyRegisteredInfo, loginInfo);
    }
}
