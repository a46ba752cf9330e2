/*
 * Supplies the presenter for RegistrationProcessUserInfoActivity, which is given a
 * NewUserRegistrationViewModel when the module is created. Three included modules, for
 * registration countries, device country and the saved promotional code, join the graph alongside
 * it. The provider method combines those use cases, the stored view model and the shared
 * collaborators into one presenter. The module holds no other state, and the remaining bindings
 * must exist elsewhere in the graph because complete is false.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetCountriesForRegisterUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetDeviceCountryUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetSavedPromotionalCodeOnRegisterDeepLinkUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.GetCountriesForRegisterUseCase;
import com.belbetec.belbetec.domain.usecases.auth.GetDeviceCountryUseCase;
import com.belbetec.belbetec.domain.usecases.auth.GetSavedPromotionalCodeOnRegisterDeepLinkUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.auth.RegistrationProcessUserInfoPresenter;
import com.belbetec.belbetec.presentation.modules.auth.RegistrationProcessUserInfoPresenterImp;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.NewUserRegistrationViewModel;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.RegistrationProcessUserInfoActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthActionCommandFactory;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RegistrationProcessUserInfoActivity.class,
        includes = {
                GetCountriesForRegisterUseCaseModule.class,
                GetDeviceCountryUseCaseModule.class,
                GetSavedPromotionalCodeOnRegisterDeepLinkUseCaseModule.class
        },
        complete = false,
        library = true
)
public class RegistrationProcessUserInfoActivityModule {

    // Stored as given and forwarded to every presenter built here; null is not rejected at this
    // point.
    private final NewUserRegistrationViewModel newUserRegistrationViewModel;

    public RegistrationProcessUserInfoActivityModule(
            NewUserRegistrationViewModel newUserRegistrationViewModel) {
        this.newUserRegistrationViewModel = newUserRegistrationViewModel;
    }

    // Requests both GetCountriesForRegisterUseCase and GetDeviceCountryUseCase as separate
    // bindings. Each must resolve, or the graph fails at runtime when this presenter is requested.
    @Provides
    RegistrationProcessUserInfoPresenter provideRegistrationProcessUserInfoPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetCountriesForRegisterUseCase getCountriesForRegisterUseCase,
            GetDeviceCountryUseCase getDeviceCountryUseCase,
            GetSavedPromotionalCodeOnRegisterDeepLinkUseCase getSavedPromotionalCodeUseCase,
            AuthActionCommandFactory authActionCommandFactory) {
        // The view model goes seventh, before the three use cases, and AuthActionCommandFactory
        // goes last. Java binds arguments by position, so this order must match
        // RegistrationProcessUserInfoPresenterImp's constructor.
        return new RegistrationProcessUserInfoPresenterImp(sdkErrorResolver, messageView,
                errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                newUserRegistrationViewModel, getCountriesForRegisterUseCase,
                getDeviceCountryUseCase, getSavedPromotionalCodeUseCase, authActionCommandFactory);
    }
}
