/*
 * Supplies the presenter for RegistrationProcessPasswordActivity, which is handed a
 * NewUserRegistrationViewModel when its module is created. The included register, login and
 * saved-promotional-code modules join the graph with this one. The provider method hands the view
 * model, the requested use cases and the shared error, message and auth collaborators to the
 * presenter. Bindings such as TermOfServiceUrlHelper and AuthActionCommandFactory are not declared
 * here and must come from elsewhere in the graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.config.TermOfServiceUrlHelper;
import com.belbetec.belbetec.di.usecases.GetSavedPromotionalCodeOnRegisterDeepLinkUseCaseModule;
import com.belbetec.belbetec.di.usecases.LoginUseCaseModule;
import com.belbetec.belbetec.di.usecases.RegisterUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.GetSavedPromotionalCodeOnRegisterDeepLinkUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LoginUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.auth.RegisterUseCase;
import com.belbetec.belbetec.presentation.modules.auth.RegistrationProcessPasswordPresenter;
import com.belbetec.belbetec.presentation.modules.auth.RegistrationProcessPasswordPresenterImp;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.NewUserRegistrationViewModel;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.RegistrationProcessPasswordActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthActionCommandFactory;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RegistrationProcessPasswordActivity.class,
        includes = {
                RegisterUseCaseModule.class,
                LoginUseCaseModule.class,
                GetSavedPromotionalCodeOnRegisterDeepLinkUseCaseModule.class
        },
        complete = false,
        library = true
)
public class RegistrationProcessPasswordActivityModule {

    // The module keeps the reference it was given and passes that same object to each presenter it
    // builds; no copy is made here.
    private final NewUserRegistrationViewModel newUserRegistrationViewModel;

    public RegistrationProcessPasswordActivityModule(
            NewUserRegistrationViewModel newUserRegistrationViewModel) {
        this.newUserRegistrationViewModel = newUserRegistrationViewModel;
    }

    // Two factories arrive here, the general ActionCommandFactory and AuthActionCommandFactory.
    // Both are forwarded, so the graph needs a binding for each.
    @Provides
    RegistrationProcessPasswordPresenter provideRegistrationProcessPasswordPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            RegisterUseCase registerUseCase, LoginUseCase loginUseCase,
            GetSavedPromotionalCodeOnRegisterDeepLinkUseCase getSavedPromotionalCodeUseCase,
            TermOfServiceUrlHelper termOfServiceUrlHelper,
            AuthActionCommandFactory authActionCommandFactory) {
        // The view model is passed seventh, right after the logout use case and before the use
        // cases. The argument order here must therefore follow
        // RegistrationProcessPasswordPresenterImp's constructor.
        return new RegistrationProcessPasswordPresenterImp(sdkErrorResolver, messageView,
                errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                newUserRegistrationViewModel, registerUseCase, loginUseCase,
                getSavedPromotionalCodeUseCase, termOfServiceUrlHelper, authActionCommandFactory);
    }
}
