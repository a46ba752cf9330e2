/*
 * Builds the ticket detail presenter for SerTicketDetailActivity in a Dagger object graph. The
 * module is created with a ticket id. provideSerTicketDetailPresenter joins that id with three use
 * cases from the included modules (contract lookup by id, reverse geocoding and unparking a Ser
 * ticket), plus an activity Context, formatting collaborators and a LocalTimeDataSource that other
 * modules bind.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetContractByIdUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetReverseGeocodingUseCaseModule;
import com.belbetec.belbetec.di.usecases.UnparkSerTicketUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetReverseGeocodingUseCase;
import com.belbetec.belbetec.domain.usecases.ser.UnparkSerTicketUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.park.SerTicketDetailPresenter;
import com.belbetec.belbetec.presentation.modules.park.SerTicketDetailPresenterImp;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.park.SerTicketDetailActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values SerTicketDetailActivity opens with; the presenter it provides is built with them.
 */
@Module(
        includes = {
                GetContractByIdUseCaseModule.class,
                GetReverseGeocodingUseCaseModule.class,
                UnparkSerTicketUseCaseModule.class
        },
        injects = SerTicketDetailActivity.class,
        complete = false,
        library = true
)
public class SerTicketDetailActivityModule {

    // Unlike the numeric ids the neighbouring modules hold, this id is a String. It is stored
    // unchanged and may be null or empty, since nothing here checks it.
    private final String ticketId;

    public SerTicketDetailActivityModule(String ticketId) {
        this.ticketId = ticketId;
    }

    // Dagger runs this on each request because it has no scope, and fills context from the
    // @ActivityContext binding rather than any other Context. GetContractByIdUseCase comes from
    // GetContractByIdUseCaseModule, which the season ticket contract detail module also includes.
    @Provides
    SerTicketDetailPresenter provideSerTicketDetailPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetContractByIdUseCase getContractByIdUseCase, GetReverseGeocodingUseCase getReverseGeocodingUseCase,
            UnparkSerTicketUseCase unparkSerTicketUseCase, @ActivityContext Context context,
            DateFormatColaborator dateFormatColaborator, CurrencyCollaborator currencyCollaborator,
            VehicleViewCollaborator vehicleViewCollaborator, LocalTimeDataSource localTimeDataSource) {
        // ticketId is appended as the final constructor argument, after localTimeDataSource, so
        // the order must stay aligned with the constructor of SerTicketDetailPresenterImp.
        return new SerTicketDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                getContractByIdUseCase, getReverseGeocodingUseCase, unparkSerTicketUseCase, context, dateFormatColaborator,
                currencyCollaborator, vehicleViewCollaborator, localTimeDataSource, ticketId);
    }
}
