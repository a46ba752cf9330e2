/*
 * Provides the workshop booking payment presenter. It receives error, message and auth
 * collaborators, the logout use case, use cases to fetch and pay the booking and to recharge a
 * wallet, a currency helper, and the booking id fixed when this module was constructed. The three
 * included use-case modules supply the booking and wallet use cases; the rest is expected from
 * other graph modules, which complete = false allows. library = true keeps the graph from
 * rejecting any binding here that goes unused.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetWorkshopBookingUseCaseModule;
import com.belbetec.belbetec.di.usecases.PayWorkshopBookingUseCaseModule;
import com.belbetec.belbetec.di.usecases.RechargeWalletUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.CancelWorkshopBookingUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.GetWorkshopBookingUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.PayWorkshopBookingUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.presentation.modules.workshops.WorkshopBookingPayPresenter;
import com.belbetec.belbetec.presentation.modules.workshops.WorkshopBookingPayPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.workshops.WorkshopBookingPayActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the booking id WorkshopBookingPayActivity opens with to its presenter.
 */
@Module(
        injects = WorkshopBookingPayActivity.class,
        includes = {GetWorkshopBookingUseCaseModule.class, PayWorkshopBookingUseCaseModule.class, RechargeWalletUseCaseModule.class},
        complete = false,
        library = true
)
public class WorkshopBookingPayActivityModule {

    // Booking to be paid. It is a boxed Long passed through unchanged, null included.
    private final Long workshopBookingId;

    public WorkshopBookingPayActivityModule(Long workshopBookingId) {
        this.workshopBookingId = workshopBookingId;
    }

    // Each call builds a new presenter because the method carries no scope annotation; parameters
    // are resolved from the graph by type.
    @Provides
    WorkshopBookingPayPresenter provideWorkshopBookingPayPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWorkshopBookingUseCase getWorkshopBookingUseCase, PayWorkshopBookingUseCase payWorkshopBookingUseCase,
            RechargeWalletUseCase rechargeWalletUseCase, CurrencyCollaborator currencyCollaborator) {
        // The recharge use case is passed alongside the pay use case, and the stored booking id is
        // appended as the final argument.
        return new WorkshopBookingPayPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getWorkshopBookingUseCase, payWorkshopBookingUseCase,
                rechargeWalletUseCase, currencyCollaborator, workshopBookingId);
    }
}
