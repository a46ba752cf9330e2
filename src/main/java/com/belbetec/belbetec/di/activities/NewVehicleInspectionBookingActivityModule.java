/*
 * Builds the presenter for the vehicle inspection booking screen. It combines a prepared booking
 * view model with four use cases from the included modules: fetching a station's available dates,
 * creating the booking, recharging a wallet and fetching a vehicle. The view model is fixed at
 * construction. Everything else, including the date formatter and the ActivityContext-qualified
 * Context, is resolved from the graph. Because complete = false, bindings such as SdkErrorResolver
 * and LogoutUseCase may live in a parent graph rather than here. library = true stops Dagger from
 * rejecting bindings the activity itself never asks for.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.CreateVehicleInspectionBookingUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleInspectionStationAvailableDatesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleUseCaseModule;
import com.belbetec.belbetec.di.usecases.RechargeWalletUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.CreateVehicleInspectionBookingUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionStationAvailableDatesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.itv.NewVehicleInspectionBookingPresenter;
import com.belbetec.belbetec.presentation.modules.itv.NewVehicleInspectionBookingPresenterImp;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.itv.NewVehicleInspectionBookingActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the booking NewVehicleInspectionBookingActivity opens with to its presenter.
 */
@Module(
        injects = NewVehicleInspectionBookingActivity.class,
        includes = {GetVehicleInspectionStationAvailableDatesUseCaseModule.class,
                CreateVehicleInspectionBookingUseCaseModule.class, RechargeWalletUseCaseModule.class,
                GetVehicleUseCaseModule.class},
        complete = false,
        library = true
)
public class NewVehicleInspectionBookingActivityModule {

    // Held by reference, so every presenter built by this module shares the same view model
    // instance. If that object is changed through one presenter, later presenters from this module
    // see the change.
    private final NewVehicleInspectionBookingViewModel newVehicleInspectionBookingViewModel;

    // No check is made, so a null view model is stored and later passed on as it is.
    public NewVehicleInspectionBookingActivityModule(NewVehicleInspectionBookingViewModel newVehicleInspectionBookingViewModel) {
        this.newVehicleInspectionBookingViewModel = newVehicleInspectionBookingViewModel;
    }

    // The available-dates use case arrives under the shorter parameter name
    // getAvailableDatesUseCase. It is the GetVehicleInspectionStationAvailableDatesUseCase binding
    // from the included module.
    @Provides
    NewVehicleInspectionBookingPresenter provideNewVehicleInspectionBookingPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleInspectionStationAvailableDatesUseCase getAvailableDatesUseCase,
            CreateVehicleInspectionBookingUseCase createVehicleInspectionBookingUseCase,
            RechargeWalletUseCase rechargeWalletUseCase, GetVehicleUseCase getVehicleUseCase,
            DateFormatColaborator dateFormatColaborator, @ActivityContext Context context) {
        // A new presenter is created on every call, and each is given the one stored view model.
        return new NewVehicleInspectionBookingPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getAvailableDatesUseCase,
                createVehicleInspectionBookingUseCase, rechargeWalletUseCase, getVehicleUseCase, dateFormatColaborator,
                context, newVehicleInspectionBookingViewModel);
    }
}
