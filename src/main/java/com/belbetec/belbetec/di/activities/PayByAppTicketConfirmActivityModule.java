/*
 * Builds the presenter for PayByAppTicketConfirmActivity from the ticket code given to the module
 * at construction, plus collaborators taken from the graph. The three included modules supply the
 * use cases for fetching a ticket, confirming it and recharging the wallet. The error handling,
 * messaging, tracking, string-loading and view-model pieces must come from the graph the module is
 * added to, which complete = false allows. The provided interface is backed by
 * PayByAppConfirmPresenterImp, whose name differs from the interface's.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.ConfirmPayByAppTicketUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetPayByAppTicketUseCaseModule;
import com.belbetec.belbetec.di.usecases.RechargeWalletUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.ConfirmPayByAppTicketUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.GetPayByAppTicketUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.parkings.PayByAppConfirmPresenterImp;
import com.belbetec.belbetec.presentation.modules.parkings.PayByAppTicketConfirmPresenter;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.PayByAppTicketConfirmActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the ticket code that PayByAppTicketConfirmActivity opens with to its presenter.
 */
@Module(
        includes = {GetPayByAppTicketUseCaseModule.class, ConfirmPayByAppTicketUseCaseModule.class,
                RechargeWalletUseCaseModule.class},
        injects = PayByAppTicketConfirmActivity.class,
        complete = false,
        library = true
)
public class PayByAppTicketConfirmActivityModule {

    // Stored as given; a null or empty code reaches the presenter unchanged.
    private final String ticketCode;

    // Because of this argument Dagger 1 cannot instantiate the module itself, so it has to be
    // created explicitly and passed to the graph.
    public PayByAppTicketConfirmActivityModule(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    // Declares twelve collaborators that Dagger resolves, then appends ticketCode as the
    // thirteenth constructor argument. Adding a dependency to the presenter means adding a
    // parameter here and keeping both lists in the same order.
    @Provides
    PayByAppTicketConfirmPresenter providePayByAppTicketConfirmPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            ViewModelFactory viewModelFactory, EventTracker eventTracker, StringLoader stringLoader,
            RechargeWalletUseCase rechargeWalletUseCase, GetPayByAppTicketUseCase getPayByAppTicketUseCase,
            ConfirmPayByAppTicketUseCase confirmPayByAppTicketUseCase) {
        // No scope annotation, so every injection request yields a new presenter, and all of them
        // share the same ticket code.
        return new PayByAppConfirmPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, viewModelFactory, eventTracker, stringLoader, rechargeWalletUseCase,
                getPayByAppTicketUseCase, confirmPayByAppTicketUseCase, ticketCode);
    }
}
