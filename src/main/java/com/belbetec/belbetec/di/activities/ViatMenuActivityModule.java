/*
 * Dagger module for ViatMenuActivity that keeps a ViatMenuPresenter.SourceView value and builds
 * ViatMenuPresenterImpl with it. The included modules bind the GetMyMobesUseCase and
 * GetViatShopUrlUseCase the presenter takes; LogoutUseCase and the other shared collaborators come
 * from other modules. The source view is fixed when the module is built, so every presenter from
 * one module instance gets the same value.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetMyMobesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetViatShopUrlUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyMobesUseCase;
import com.belbetec.belbetec.domain.usecases.viat.GetViatShopUrlUseCase;
import com.belbetec.belbetec.presentation.modules.account.ViatMenuPresenter;
import com.belbetec.belbetec.presentation.modules.account.ViatMenuPresenterImpl;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.ViatMenuActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = ViatMenuActivity.class,
        includes = {
                GetMyMobesUseCaseModule.class,
                GetViatShopUrlUseCaseModule.class
        },
        complete = false,
        library = true
)
public class ViatMenuActivityModule {

    // A nested type of the presenter interface; stored as given, null included.
    private final ViatMenuPresenter.SourceView sourceView;

    public ViatMenuActivityModule(ViatMenuPresenter.SourceView sourceView) {
        this.sourceView = sourceView;
    }

    // Unscoped, so Dagger calls this for each injection of ViatMenuPresenter.
    @Provides
    ViatMenuPresenter provideViatMenuPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
            LogoutUseCase logoutUseCase, GetMyMobesUseCase getMyMobesUseCase,
            GetViatShopUrlUseCase getViatShopUrlUseCase) {
        // sourceView is the last constructor argument and the only one not resolved by Dagger.
        return new ViatMenuPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getMyMobesUseCase,
                getViatShopUrlUseCase, sourceView);
    }
}
