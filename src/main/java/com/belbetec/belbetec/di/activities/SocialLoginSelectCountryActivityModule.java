/*
 * Dagger module for SocialLoginSelectCountryActivity that keeps four values the screen is opened
 * with and passes them into a new SocialLoginSelectCountryPresenterImp, together with shared
 * collaborators resolved from the graph. The screen must build the module with these values before
 * adding it to its graph, because the provider reads the fields each time it runs. The three
 * included modules supply the social-login, country-list and device-country use cases;
 * LogoutUseCase, TermOfServiceUrlHelper and the remaining parameters must be bound by other
 * modules, which complete = false allows.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.config.TermOfServiceUrlHelper;
import com.belbetec.belbetec.di.usecases.GetCountriesForRegisterUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetDeviceCountryUseCaseModule;
import com.belbetec.belbetec.di.usecases.SocialLoginUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.GetCountriesForRegisterUseCase;
import com.belbetec.belbetec.domain.usecases.auth.GetDeviceCountryUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;
import com.belbetec.belbetec.presentation.modules.auth.SocialLoginSelectCountryPresenter;
import com.belbetec.belbetec.presentation.modules.auth.SocialLoginSelectCountryPresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.SocialLoginSelectCountryActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.Module;
import dagger.Provides;

/**
 * includes brings in bindings for three of the use cases the presenter takes; everything else it
 * needs comes from elsewhere in the graph.
 */
@Module(
        injects = SocialLoginSelectCountryActivity.class,
        includes = {
                SocialLoginUseCaseModule.class,
                GetCountriesForRegisterUseCaseModule.class,
                GetDeviceCountryUseCaseModule.class
        },
        complete = false,
        library = true
)
public class SocialLoginSelectCountryActivityModule {

    // The fields are final and set once, so every presenter this module instance provides gets the
    // same four values.
    private final String socialLoginCode;
    private final String socialLoginToken;
    private final SocialLoginUseCase.TypeSocialLogin typeSocialLogin;
    private final String email;

    // No null checks here; a null value reaches the presenter unchanged.
    public SocialLoginSelectCountryActivityModule(String socialLoginCode, String socialLoginToken,
            SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String email) {
        this.socialLoginCode = socialLoginCode;
        this.socialLoginToken = socialLoginToken;
        this.typeSocialLogin = typeSocialLogin;
        this.email = email;
    }

    // The screen hands over code, token, type and email; the presenter takes type, token, code
    // and email. Three of them are Strings, so only the names keep them apart.
    @Provides
    SocialLoginSelectCountryPresenter provideSocialLoginSelectCountryPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            SocialLoginUseCase socialLoginUseCase,
            GetCountriesForRegisterUseCase getCountriesForRegisterUseCase,
            GetDeviceCountryUseCase getDeviceCountryUseCase,
            TermOfServiceUrlHelper termOfServiceUrlHelper) {
        // Builds a new presenter on each call; the last four arguments come from this module's
        // fields instead of the graph, since three plain Strings could not be told apart by type
        // alone.
        return new SocialLoginSelectCountryPresenterImp(sdkErrorResolver, messageView,
                errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                socialLoginUseCase, getCountriesForRegisterUseCase, getDeviceCountryUseCase,
                termOfServiceUrlHelper, typeSocialLogin, socialLoginToken, socialLoginCode, email);
    }
}
