/*
 * Provides the workshop booking detail presenter. It combines error and message handling, auth and
 * logout collaborators, the get and cancel booking use cases, formatting helpers, a local time
 * source and the activity context with the booking id this module was created with. The two
 * included use-case modules supply GetWorkshopBookingUseCase and CancelWorkshopBookingUseCase;
 * everything else must come from other modules in the graph, which complete = false permits. A new
 * module instance is needed for each booking, since the id is fixed at construction.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetWorkshopBookingUseCaseModule;
import com.belbetec.belbetec.di.usecases.CancelWorkshopBookingUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.CancelWorkshopBookingUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.GetWorkshopBookingUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.PayWorkshopBookingUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.presentation.modules.workshops.WorkshopBookingDetailPresenter;
import com.belbetec.belbetec.presentation.modules.workshops.WorkshopBookingDetailPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.workshops.WorkshopBookingDetailActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the booking id WorkshopBookingDetailActivity opens with to its presenter.
 */
@Module(
        injects = WorkshopBookingDetailActivity.class,
        includes = {GetWorkshopBookingUseCaseModule.class, CancelWorkshopBookingUseCaseModule.class},
        complete = false,
        library = true
)
public class WorkshopBookingDetailActivityModule {

    // Booking id the presenter loads and acts on. It is boxed, so a null passed by a caller
    // reaches the presenter unchanged.
    private final Long workshopBookingId;

    public WorkshopBookingDetailActivityModule(Long workshopBookingId) {
        this.workshopBookingId = workshopBookingId;
    }

    // The Context parameter carries the @ActivityContext qualifier, so it binds only to a Context
    // provided under that qualifier, not to an unqualified one.
    @Provides
    WorkshopBookingDetailPresenter provideWorkshopBookingDetailPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWorkshopBookingUseCase getWorkshopBookingUseCase, CancelWorkshopBookingUseCase cancelWorkshopBookingUseCase,
            DateFormatColaborator dateFormatColaborator, CurrencyCollaborator currencyCollaborator,
            VehicleViewCollaborator vehicleViewCollaborator, LocalTimeDataSource localTimeDataSource,
            @ActivityContext Context context) {
        // workshopBookingId goes last and comes from this module, not the graph. No scope is set,
        // so each injection builds a new presenter.
        return new WorkshopBookingDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getWorkshopBookingUseCase, cancelWorkshopBookingUseCase,
                dateFormatColaborator, currencyCollaborator, vehicleViewCollaborator, localTimeDataSource, context,
                workshopBookingId);
    }
}
