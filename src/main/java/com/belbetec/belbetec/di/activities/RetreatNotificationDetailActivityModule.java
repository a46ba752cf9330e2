/*
 * Provides the presenter for RetreatNotificationDetailActivity, bound to the notification id given
 * when the module is created. GetRetreatNotificationUseCaseModule joins the graph with this
 * module. The provider method resolves the shared collaborators and GetRetreatNotificationUseCase
 * from the graph and appends the stored id.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetRetreatNotificationUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.fines.GetRetreatNotificationUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.fines.RetreatNotificationDetailPresenter;
import com.belbetec.belbetec.presentation.modules.fines.RetreatNotificationDetailPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.fines.RetreatNotificationDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RetreatNotificationDetailActivity.class,
        includes = GetRetreatNotificationUseCaseModule.class,
        complete = false,
        library = true
)
public class RetreatNotificationDetailActivityModule {

    /**
     * A boxed Long kept unchanged for the module's lifetime, so every presenter provided here
     * refers to the same notification.
     */
    private final Long retreatNotificationId;

    public RetreatNotificationDetailActivityModule(Long retreatNotificationId) {
        this.retreatNotificationId = retreatNotificationId;
    }

    @Provides
    RetreatNotificationDetailPresenter provideRetreatNotificationDetailPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetRetreatNotificationUseCase getRetreatNotificationUseCase) {
        // No scope is declared, so each request builds a new presenter. The id is passed last,
        // after the use case, matching the constructor by position.
        return new RetreatNotificationDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getRetreatNotificationUseCase,
                retreatNotificationId);
    }
}
