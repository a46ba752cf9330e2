/*
 * Builds the booking detail presenter, the widest provider among these modules. The constructor
 * fixes a booking id. Eight included modules supply the contract, door, extension, availability,
 * date-update, vehicle-change and wallet-list use cases. The provider also draws a ContractModel,
 * ViewModelFactory, activity-qualified Context, LocalTimeDataSource, MinutesItemizer and several
 * view collaborators from the graph, which complete = false lets it rely on. When
 * BookingDetailActivity is injected, Dagger resolves all twenty-three arguments and the provider
 * passes them, plus the id, to BookingDetailPresenterImp.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.CancelContractUseCaseModule;
import com.belbetec.belbetec.di.usecases.ChangeVehicleOfContractUseCaseModule;
import com.belbetec.belbetec.di.usecases.ExtendBookingUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetBookingAvailabilityForUpdateDatesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetContractByIdUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetMyWalletsUseCaseModule;
import com.belbetec.belbetec.di.usecases.OpenDoorOfContractUseCaseModule;
import com.belbetec.belbetec.di.usecases.UpdateBookingDatesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CancelContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.ChangeVehicleOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.ExtendBookingUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetBookingAvailabilityForUpdateDatesUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.UpdateBookingDatesUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.contracts.BookingDetailPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.BookingDetailPresenterImp;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.contracts.BookingDetailActivity;
import com.belbetec.belbetec.util.MinutesItemizer;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the booking id BookingDetailActivity opens with to its presenter.
 */
@Module(
        includes = {
                GetContractByIdUseCaseModule.class,
                CancelContractUseCaseModule.class,
                OpenDoorOfContractUseCaseModule.class,
                ExtendBookingUseCaseModule.class,
                GetBookingAvailabilityForUpdateDatesUseCaseModule.class,
                UpdateBookingDatesUseCaseModule.class,
                ChangeVehicleOfContractUseCaseModule.class,
                GetMyWalletsUseCaseModule.class
        },
        injects = BookingDetailActivity.class,
        complete = false,
        library = true
)
public class BookingDetailActivityModule {

    // Final and set once, so a graph built with this module serves exactly one booking, and a
    // different booking needs a new module instance.
    private final Long bookingId;

    // No check is made, so a null id is stored and forwarded unchanged.
    public BookingDetailActivityModule(Long bookingId) {
        this.bookingId = bookingId;
    }

    // Adding a collaborator means adding a parameter here and making sure some module in the
    // assembled graph binds it. With complete = false the annotation processor does not flag an
    // unbound parameter in this module, so a missing binding shows up only when the full graph
    // resolves it. The Context must carry the ActivityContext qualifier to match. Being unscoped,
    // the method builds a new presenter per request.
    @Provides
    BookingDetailPresenter provideBookingDetailPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetContractByIdUseCase getContractByIdUseCase, CancelContractUseCase cancelContractUseCase,
            OpenDoorOfContractUseCase openDoorOfContractUseCase,
            ExtendBookingUseCase extendBookingUseCase,
            GetBookingAvailabilityForUpdateDatesUseCase getBookingAvailabilityForUpdateDatesUseCase,
            UpdateBookingDatesUseCase updateBookingDatesUseCase,
            ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase, GetMyWalletsUseCase getMyWalletsUseCase,
            ContractModel contractModel, ViewModelFactory viewModelFactory, @ActivityContext Context context,
            LocalTimeDataSource localTimeDataSource, MinutesItemizer minutesItemizer,
            CurrencyCollaborator currencyCollaborator, VehicleViewCollaborator vehicleViewCollaborator,
            DateFormatColaborator dateFormatColaborator, ParkingOpeningTypeColaborator parkingOpeningTypeColaborator) {
        // The order must follow BookingDetailPresenterImp's constructor exactly. Most arguments
        // have distinct types, so a slip usually fails to compile, and the booking id goes last as
        // the only Long.
        return new BookingDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getContractByIdUseCase, cancelContractUseCase, openDoorOfContractUseCase, extendBookingUseCase,
                getBookingAvailabilityForUpdateDatesUseCase, updateBookingDatesUseCase, changeVehicleOfContractUseCase,
                getMyWalletsUseCase, contractModel, viewModelFactory, context, localTimeDataSource, minutesItemizer,
                currencyCollaborator, vehicleViewCollaborator, dateFormatColaborator, parkingOpeningTypeColaborator,
                bookingId);
    }
}
