/*
 * Builds SelectProvincePresenterImp for SelectProvinceActivity and creates it with the country id
 * the module was constructed with. GetProvincesUseCase comes from the included module. The error
 * handling, message, command and logout dependencies are bound in other modules, which complete =
 * false allows.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetProvincesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.account.GetProvincesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.SelectProvincePresenter;
import com.belbetec.belbetec.presentation.modules.account.SelectProvincePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.SelectProvinceActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = SelectProvinceActivity.class,
        includes = GetProvincesUseCaseModule.class,
        complete = false,
        library = true
)
public class SelectProvinceActivityModule {

    /**
     * The id is fixed at construction and shared by every presenter this module builds; nothing
     * here checks it for null.
     */
    private final Long countryId;

    public SelectProvinceActivityModule(Long countryId) {
        this.countryId = countryId;
    }

    @Provides
    SelectProvincePresenter provideSelectProvincePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetProvincesUseCase getProvincesUseCase) {
        // Dagger calls this on every request because it is unscoped. countryId goes last, after
        // GetProvincesUseCase, matching the parameter order of the presenter constructor.
        return new SelectProvincePresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getProvincesUseCase, countryId);
    }
}
