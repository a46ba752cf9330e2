/*
 * Creates the presenter for PostRefuelOrderDetailActivity around one refuel order id, fixed when
 * the module is constructed. The included module supplies the use case that looks up the order's
 * movement. The error, message, auth, logout, currency and date-format collaborators come from the
 * wider graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetPostRefuelOrderMovementUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.refuel.GetPostRefuelOrderMovementUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.refuel.PostRefuelOrderDetailPresenter;
import com.belbetec.belbetec.presentation.modules.refuel.PostRefuelOrderDetailPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.refuel.PostRefuelOrderDetailActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Listing the activity in injects lets Dagger 1 inject its fields from a graph that includes this
 * module.
 */
@Module(
        injects = PostRefuelOrderDetailActivity.class,
        includes = GetPostRefuelOrderMovementUseCaseModule.class,
        complete = false,
        library = true
)
public class PostRefuelOrderDetailActivityModule {

    /**
     * Boxed Long, so a null id can be stored and is forwarded as is.
     */
    private final Long postRefuelOrderId;

    /**
     * Must be constructed explicitly and passed when the graph is extended, since it takes an
     * argument.
     */
    public PostRefuelOrderDetailActivityModule(Long postRefuelOrderId) {
        this.postRefuelOrderId = postRefuelOrderId;
    }

    /**
     * The order id is appended as the final constructor argument, after the nine collaborators
     * Dagger resolves.
     */
    @Provides
    PostRefuelOrderDetailPresenter providePostRefuelOrderDetailPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetPostRefuelOrderMovementUseCase getPostRefuelOrderMovementUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator) {
        // Every injection builds a new presenter for the same order id.
        return new PostRefuelOrderDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getPostRefuelOrderMovementUseCase,
                currencyCollaborator, dateFormatColaborator, postRefuelOrderId);
    }
}
