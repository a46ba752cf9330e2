/*
 * Supplies PostRefuelOrderErrorActivity's presenter with an error code fixed when the module is
 * created. No use-case modules are included, so all six resolved collaborators must come from the
 * graph this module extends.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.refuel.PostRefuelOrderErrorPresenter;
import com.belbetec.belbetec.presentation.modules.refuel.PostRefuelOrderErrorPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.refuel.PostRefuelOrderErrorActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = PostRefuelOrderErrorActivity.class,
        complete = false,
        library = true
)
public class PostRefuelOrderErrorActivityModule {

    /**
     * Passed through untouched; the module does not interpret or validate the code.
     */
    private final String codeError;

    /**
     * Built explicitly with the code, because Dagger 1 only creates argument-free modules by
     * itself.
     */
    public PostRefuelOrderErrorActivityModule(String codeError) {
        this.codeError = codeError;
    }

    /**
     * Only shared collaborators are resolved here; the code string is the one value that does not
     * come from the graph.
     */
    @Provides
    PostRefuelOrderErrorPresenter providePostRefuelOrderErrorPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase) {
        // The code goes last in the positional argument list, matching the implementation's
        // constructor.
        return new PostRefuelOrderErrorPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, codeError);
    }
}
