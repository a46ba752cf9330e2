/*
 * Supplies the presenter for the booked parking pass detail screen from a Dagger 1 graph. The
 * module is constructed with a pass id, and the three included modules contribute the
 * GetContractById, CancelContract and OpenDoorOfContract use cases. Every other provider argument,
 * such as error handling, formatting collaborators and the activity Context, must be bound by the
 * graph this module joins, which complete = false allows. When BookedParkingPassDetailActivity is
 * injected, Dagger resolves those arguments and the provider hands them, with the stored id, to
 * BookedParkingPassDetailPresenterImp.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.CancelContractUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetContractByIdUseCaseModule;
import com.belbetec.belbetec.di.usecases.OpenDoorOfContractUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CancelContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.contracts.BookedParkingPassDetailPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.BookedParkingPassDetailPresenterImp;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.contracts.BookedParkingPassDetailActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the pass id BookedParkingPassDetailActivity opens with to its presenter.
 */
@Module(
        includes = {
                GetContractByIdUseCaseModule.class,
                CancelContractUseCaseModule.class,
                OpenDoorOfContractUseCaseModule.class
        },
        injects = BookedParkingPassDetailActivity.class,
        complete = false,
        library = true
)
public class BookedParkingPassDetailActivityModule {

    // Fixed in the constructor and only ever passed on, so the id given when the graph is built
    // decides which pass every presenter from this module instance is bound to.
    private final Long bookedParkingPassId;

    // No validation here, so a null id is stored and forwarded as is.
    public BookedParkingPassDetailActivityModule(Long bookedParkingPassId) {
        this.bookedParkingPassId = bookedParkingPassId;
    }

    // The Context parameter carries the ActivityContext qualifier, so only a Context bound with
    // that same qualifier satisfies it, and an unqualified Context binding leaves it unresolved.
    // There is no scope annotation, so each request creates a new presenter.
    @Provides
    BookedParkingPassDetailPresenter provideBookedParkingPassDetailPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetContractByIdUseCase getContractByIdUseCase, CancelContractUseCase cancelContractUseCase,
            OpenDoorOfContractUseCase openDoorOfContractUseCase,
            ContractModel contractModel, ViewModelFactory viewModelFactory, @ActivityContext Context context,
            LocalTimeDataSource localTimeDataSource, CurrencyCollaborator currencyCollaborator,
            VehicleViewCollaborator vehicleViewCollaborator, DateFormatColaborator dateFormatColaborator,
            ParkingOpeningTypeColaborator parkingOpeningTypeColaborator) {
        // Arguments are positional and the id goes last. It is the only Long in the list, so
        // putting it in the wrong place fails to compile instead of silently swapping with another
        // value.
        return new BookedParkingPassDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                getContractByIdUseCase, cancelContractUseCase, openDoorOfContractUseCase, contractModel, viewModelFactory, context,
                localTimeDataSource, currencyCollaborator, vehicleViewCollaborator, dateFormatColaborator,
                parkingOpeningTypeColaborator, bookedParkingPassId);
    }
}
