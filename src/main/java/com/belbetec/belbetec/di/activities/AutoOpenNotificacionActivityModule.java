/*
 * Dagger module that makes AutoOpenNotificacionActivity injectable and builds
 * AutoOpenNotificationPresenterImp by hand. It is constructed with a stay flag and four ids, which
 * it holds unchanged and appends after the graph-provided collaborators when the presenter is
 * built. The three included modules add the contract lookup and door-opening use cases. Error
 * handling, messages, formatting helpers, the activity Context and the clock come from the graphs
 * it joins.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.DesambiguateOrOpenDoorOfContractUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetContractByIdUseCaseModule;
import com.belbetec.belbetec.di.usecases.OpenDoorOfContractUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.DesambiguateOrOpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.AutoOpenNotificationPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.AutoOpenNotificationPresenterImp;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.AutoOpenNotificacionActivity;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false because presenter arguments such as MessageView and LocalTimeDataSource are
 * bound in ActivityModule and DomainModule. library = true keeps Dagger from reporting bindings
 * that no injection uses.
 */
@Module(
        injects = AutoOpenNotificacionActivity.class,
        includes = {
                GetContractByIdUseCaseModule.class,
                DesambiguateOrOpenDoorOfContractUseCaseModule.class,
                OpenDoorOfContractUseCaseModule.class
        },
        complete = false,
        library = true
)
public class AutoOpenNotificacionActivityModule {

    private final boolean startStay;
    // Each id is a boxed Long that is stored and forwarded unchanged, so a null passed in reaches
    // the presenter as null.
    private final Long rotationId;
    private final Long bookingId;
    private final Long seasonTicketContractId;
    private final Long bookedParkingPassId;

    // rotationId, bookingId, seasonTicketContractId and bookedParkingPassId share one type, so
    // swapping two arguments at a call site compiles but stores the wrong id.
    public AutoOpenNotificacionActivityModule(boolean startStay, Long rotationId, Long bookingId,
                                              Long seasonTicketContractId, Long bookedParkingPassId) {
        this.startStay = startStay;
        this.rotationId = rotationId;
        this.bookingId = bookingId;
        this.seasonTicketContractId = seasonTicketContractId;
        this.bookedParkingPassId = bookedParkingPassId;
    }

    // Unscoped, so each injection builds a new presenter. The context is the activity, through
    // @ActivityContext, and LocalTimeDataSource is the singleton device clock.
    @Provides
    AutoOpenNotificationPresenter provideAutoOpenNotificationPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetContractByIdUseCase getContractByIdUseCase,
            DesambiguateOrOpenDoorOfContractUseCase desambiguateOrOpenDoorOfContractUseCase,
            OpenDoorOfContractUseCase openDoorOfContractUseCase, @ActivityContext Context context,
            DateFormatColaborator dateFormatColaborator, VehicleViewCollaborator vehicleViewCollaborator,
            CurrencyCollaborator currencyCollaborator, LocalTimeDataSource localTimeDataSource) {
        // The presenter constructor is positional. The five module values go last in field order,
        // and that order has to match its parameters.
        return new AutoOpenNotificationPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getContractByIdUseCase,
                desambiguateOrOpenDoorOfContractUseCase, openDoorOfContractUseCase, context,
                dateFormatColaborator, vehicleViewCollaborator, currencyCollaborator, localTimeDataSource,
                startStay, rotationId, bookingId, seasonTicketContractId, bookedParkingPassId);
    }
}
