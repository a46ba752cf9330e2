/*
 * Drives the screen for one vehicle inspection booking. attachView stores the view and starts the
 * load, the wait view covers the request, and a successful reply becomes a
 * VehicleInspectionBookingDetailViewModel handed to the view. The context and collaborators serve
 * only to build that model. An error goes to the base class handling with a follow-up that closes
 * the screen.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionBookingUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.VehicleInspectionBookingDetailViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Loads the vehicle inspection booking given at construction and shows it. When it cannot be
 * loaded the error is shown and its button closes the screen.
 */
public class VehicleInspectionBookingDetailPresenterImp
        extends BasePresenterImp<VehicleInspectionBookingDetailPresenter.View>
        implements VehicleInspectionBookingDetailPresenter {

    private final GetVehicleInspectionBookingUseCase getVehicleInspectionBookingUseCase;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final CurrencyCollaborator currencyCollaborator;
    /**
     * Id of the booking, fixed at construction and passed unchanged to the use case on each load.
     */
    private final Long vehicleInspectionBookingId;

    /**
     * Set in attachView before loading begins, because both callbacks write to it; null until
     * then.
     */
    private View view;

    @Inject
    public VehicleInspectionBookingDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                      ErrorTranslator errorTranslator,
                                                      ActionCommandFactory actionCommandFactory,
                                                      AuthFlowColaborator authFlowColaborator,
                                                      LogoutUseCase logoutUseCase,
                                                      GetVehicleInspectionBookingUseCase getVehicleInspectionBookingUseCase,
                                                      @ActivityContext Context context,
                                                      DateFormatColaborator dateFormatColaborator,
                                                      VehicleViewCollaborator vehicleViewCollaborator,
                                                      CurrencyCollaborator currencyCollaborator,
                                                      Long vehicleInspectionBookingId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getVehicleInspectionBookingUseCase = getVehicleInspectionBookingUseCase;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleInspectionBookingId = vehicleInspectionBookingId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // Every attach sends a new request, since this presenter has no start method to load from.
        loadVehicleInspectionBooking();
    }

    private void loadVehicleInspectionBooking() {
        // Shown before the request and hidden first in each callback, so the wait view is down
        // before the detail or the error appears.
        view.showWaitView();
        // Unlike the contract detail screens, this use case takes only the id, with no contract
        // class, and hands back a VehicleInspectionBooking with no cast needed.
        getVehicleInspectionBookingUseCase.execute(vehicleInspectionBookingId,
                new GetVehicleInspectionBookingUseCase.Callback() {
                    @Override
                    public void getVehicleInspectionBookingOk(VehicleInspectionBooking booking) {
                        view.hideWaitView();
                        // A new view model is built from each reply, using the activity context
                        // and the date, vehicle and currency collaborators.
                        view.fillVehicleInspectionBookingDetail(new VehicleInspectionBookingDetailViewModel(
                                booking, context, dateFormatColaborator, vehicleViewCollaborator, currencyCollaborator));
                    }

                    @Override
                    public void getVehicleInspectionBookingError(DomainError error) {
                        view.hideWaitView();
                        // handleDomainError gets the error and a lambda that finishes the view
                        // when called; the screen is not closed here directly.
                        handleDomainError(error, () -> view.finishView());
                    }
                });
    }
}
