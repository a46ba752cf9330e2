/*
 * Dagger module for VehicleInspectionBookingDetailActivity: it keeps the booking id the screen
 * opened with and builds VehicleInspectionBookingDetailPresenterImp from that id plus the
 * booking-lookup use case of the included module. Date, currency and vehicle view collaborators,
 * the ActivityContext-qualified Context and the shared error and messaging objects are resolved
 * from other modules, as complete = false permits. Each provide call makes a fresh presenter that
 * reads the same stored id.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetVehicleInspectionBookingUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionBookingUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.VehicleInspectionBookingDetailPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.VehicleInspectionBookingDetailPresenterImp;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.contracts.VehicleInspectionBookingDetailActivity;

import dagger.Module;
import dagger.Provides;

/**
 * A single included module; every other dependency must be bound elsewhere in the graph.
 */
@Module(
        injects = VehicleInspectionBookingDetailActivity.class,
        includes = GetVehicleInspectionBookingUseCaseModule.class,
        complete = false,
        library = true
)
public class VehicleInspectionBookingDetailActivityModule {

    /**
     * Boxed Long, stored as given; null is not checked and reaches the presenter.
     */
    private final Long vehicleInspectionBookingId;

    public VehicleInspectionBookingDetailActivityModule(Long vehicleInspectionBookingId) {
        this.vehicleInspectionBookingId = vehicleInspectionBookingId;
    }

    /**
     * The constructor takes these parameters in the same order they are declared here, followed by
     * the id.
     */
    @Provides
    VehicleInspectionBookingDetailPresenter provideVehicleInspectionBookingDetailPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleInspectionBookingUseCase getVehicleInspectionBookingUseCase, @ActivityContext Context context,
            DateFormatColaborator dateFormatColaborator, VehicleViewCollaborator vehicleViewCollaborator,
            CurrencyCollaborator currencyCollaborator) {
        // The booking id is appended last; it is the only argument not supplied by Dagger.
        return new VehicleInspectionBookingDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getVehicleInspectionBookingUseCase, context,
                dateFormatColaborator, vehicleViewCollaborator, currencyCollaborator, vehicleInspectionBookingId);
    }
}
