/*
 * Shows a booking that was already made and passed in at construction, so only the banner flag is
 * fetched. attachView fills every section at once and finishes the screen when no booking was
 * given. The banner starts hidden and then follows the use case answer. Each of the three actions
 * ends with finishView. Only the detail action first starts
 * VehicleInspectionBookingDetailActivity, with the booking id as a string extra. The same context
 * supplies strings, feeds the view models and starts that activity.
 */
package com.belbetec.belbetec.presentation.modules.itv;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.banners.GetVehicleInspectionPlusDriverBannerUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.CancelationInfoForVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.DateForVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleForInspectionViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationPriceViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.contracts.VehicleInspectionBookingDetailActivity;

/**
 * Summary of the vehicle inspection booking just made (given at creation): station, date,
 * cancellation terms, price and vehicle, plus the Plus Driver banner when the remote
 * configuration turns it on. Closing ends the screen; the booking can be opened in its detail.
 */
public class NewVehicleInspectionBookingCompletePresenterImp extends BasePresenterImp<NewVehicleInspectionBookingCompletePresenter.View>
        implements NewVehicleInspectionBookingCompletePresenter {

    private final GetVehicleInspectionPlusDriverBannerUseCase getVehicleInspectionPlusDriverBannerUseCase;
    private final Identity identity;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final LocalTimeDataSource localTimeDataSource;
    /**
     * The booking is fixed at construction; every method reads it and none replaces it.
     */
    private final VehicleInspectionBooking vehicleInspectionBooking;

    private View view;

    public NewVehicleInspectionBookingCompletePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                           ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                           AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                           GetVehicleInspectionPlusDriverBannerUseCase getVehicleInspectionPlusDriverBannerUseCase,
                                                           Identity identity, Context context,
                                                           DateFormatColaborator dateFormatColaborator,
                                                           CurrencyCollaborator currencyCollaborator,
                                                           LocalTimeDataSource localTimeDataSource,
                                                           VehicleInspectionBooking vehicleInspectionBooking) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getVehicleInspectionPlusDriverBannerUseCase = getVehicleInspectionPlusDriverBannerUseCase;
        this.identity = identity;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.localTimeDataSource = localTimeDataSource;
        this.vehicleInspectionBooking = vehicleInspectionBooking;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // A null booking finishes the screen at once. The return stops fillBooking and the banner
        // request from running on null. clickedSeeVehicleInspectionBooking reads the booking
        // without a check, so it relies on a non-null booking.
        if (vehicleInspectionBooking == null) {
            view.finishView();
            return;
        }
        fillBooking();
        // The banner is hidden before the request, so it is not visible while the answer is
        // pending.
        view.hidePlusDriverBanner();
        // Both branches call the view, so each answer sets the banner state outright.
        getVehicleInspectionPlusDriverBannerUseCase.execute(show -> {
            if (show) {
                view.showPlusDriverBanner();
            } else {
                view.hidePlusDriverBanner();
            }
        });
    }

    private void fillBooking() {
        User user = identity.getIdentity();
        // A missing user, or a user without a name, gives an empty name, so the thanks string is
        // still formatted.
        String name = user != null && user.getName() != null ? user.getName() : "";
        // The header always asks for the subtitle, because the third argument is true.
        view.fillHeader(context.getString(R.string.thanks_username, name),
                context.getString(R.string.vehicle_inspection_booking_detail_title), true);
        view.fillVehicleInspectionCode(vehicleInspectionBooking.getLocator());
        // The station and vehicle sections are filled only when present. The date, cancellation
        // and price sections are always filled, from the booking as is.
        if (vehicleInspectionBooking.getVehicleInspectionStation() != null) {
            view.fillStationInfo(new VehicleInspectionStationViewModel(vehicleInspectionBooking.getVehicleInspectionStation()));
        }
        view.fillVehicleInspectionBookingInfo(new DateForVehicleInspectionBookingViewModel(vehicleInspectionBooking, context,
                dateFormatColaborator));
        // The cancellation view model receives the limit date and the product, plus the local time
        // source.
        view.fillVehicleInspectionCancelationInfo(new CancelationInfoForVehicleInspectionBookingViewModel(
                vehicleInspectionBooking.getCancelableLimitDate(), vehicleInspectionBooking.getVehicleInspectionStationProduct(),
                context, dateFormatColaborator, localTimeDataSource));
        view.fillVehicleInspectionPriceInfo(new VehicleInspectionStationPriceViewModel(vehicleInspectionBooking, currencyCollaborator));
        if (vehicleInspectionBooking.getVehicle() != null) {
            view.fillVehicleInfo(new VehicleForInspectionViewModel(vehicleInspectionBooking.getVehicle()));
        }
    }

    @Override
    public void clickedClose() {
        view.finishView();
    }

    @Override
    public void clickedSeeVehicleInspectionBooking() {
        // Without an id, the detail is skipped, but the screen still finishes.
        if (vehicleInspectionBooking.getIdd() != null) {
            Intent intent = new Intent(context, VehicleInspectionBookingDetailActivity.class);
            // The id is sent as a String, so id 42 becomes "42", under the detail activity's
            // PARAM_VEHICLE_INSPECTION_BOOKING_ID key.
            intent.putExtra(VehicleInspectionBookingDetailActivity.PARAM_VEHICLE_INSPECTION_BOOKING_ID,
                    String.valueOf(vehicleInspectionBooking.getIdd()));
            context.startActivity(intent);
        }
        // finishView runs after startActivity, so the detail is started and this summary goes
        // away.
        view.finishView();
    }

    @Override
    public void onBackPresed() {
        // Back behaves the same as close.
        view.finishView();
    }
}
