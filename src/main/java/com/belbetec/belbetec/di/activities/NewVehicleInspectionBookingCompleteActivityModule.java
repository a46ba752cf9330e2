/*
 * Provides the presenter for the screen shown once an inspection booking is complete. The
 * VehicleInspectionBooking is given to the module's constructor and appended as the presenter's
 * last argument. The banner use case comes from GetVehicleInspectionPlusDriverBannerUseCaseModule.
 * The rest, including an Identity, a LocalTimeDataSource and the ActivityContext-qualified
 * Context, must already be bound in the graph this module is added to.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetVehicleInspectionPlusDriverBannerUseCaseModule;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.banners.GetVehicleInspectionPlusDriverBannerUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.itv.NewVehicleInspectionBookingCompletePresenter;
import com.belbetec.belbetec.presentation.modules.itv.NewVehicleInspectionBookingCompletePresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.itv.NewVehicleInspectionBookingCompleteActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values NewVehicleInspectionBookingCompleteActivity opens with; the presenter it
 * provides is built with them.
 */
@Module(
        includes = {
                GetVehicleInspectionPlusDriverBannerUseCaseModule.class
        },
        injects = NewVehicleInspectionBookingCompleteActivity.class,
        complete = false,
        library = true
)
public class NewVehicleInspectionBookingCompleteActivityModule {

    // The booking shown on this screen. It is final and never replaced, so each presenter from
    // this module works on the same booking object.
    private final VehicleInspectionBooking vehicleInspectionBooking;

    // Takes only the booking; all other dependencies are resolved by Dagger when the provider
    // runs.
    public NewVehicleInspectionBookingCompleteActivityModule(
            VehicleInspectionBooking vehicleInspectionBooking) {
        this.vehicleInspectionBooking = vehicleInspectionBooking;
    }

    // Unlike the sibling modules, this one also asks for Identity and LocalTimeDataSource. The
    // graph must bind both, or building the presenter fails when the activity is injected.
    @Provides
    NewVehicleInspectionBookingCompletePresenter provideNewVehicleInspectionBookingCompletePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleInspectionPlusDriverBannerUseCase getVehicleInspectionPlusDriverBannerUseCase, Identity identity,
            @ActivityContext Context context, DateFormatColaborator dateFormatColaborator,
            CurrencyCollaborator currencyCollaborator, LocalTimeDataSource localTimeDataSource) {
        // A null booking is not caught here; it reaches the presenter as given.
        return new NewVehicleInspectionBookingCompletePresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                getVehicleInspectionPlusDriverBannerUseCase, identity, context, dateFormatColaborator, currencyCollaborator,
                localTimeDataSource, vehicleInspectionBooking);
    }
}
