/*
 * Presents a car park's detail screen. attachView shows the wait view and fetches the car park by
 * the id given at construction. On success, showParking turns the car park into view models and
 * fills the view in one call; on error, the shared error handling runs with an action that closes
 * the screen. The rate table is derived from the per-minute rotation price alone, and null
 * service, vehicle and booking lists are read as empty.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.BookingService;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.GetParkingUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TimeTableOpenStatusColaborator;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingAllowedVehicleViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingRateStepViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingRateViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingServiceViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the car park of the given id and shows its details; an error closes the screen. A stay is
 * charged each minute begun at the car park's rate, so the rate table shows a minute, an hour and
 * a full day at that rate.
 */
public class ParkingDetailPresenterImp extends BasePresenterImp<ParkingDetailPresenter.View> implements ParkingDetailPresenter {

    private final GetParkingUseCase getParkingUseCase;
    private final TimeTableOpenStatusColaborator timeTableOpenStatusColaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final Context context;
    /**
     * The car park to load; it is passed unchanged to the use case, which fetches it again on
     * every attach.
     */
    private final Long parkingId;

    private View view;

    public ParkingDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                     ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                     LogoutUseCase logoutUseCase, GetParkingUseCase getParkingUseCase,
                                     TimeTableOpenStatusColaborator timeTableOpenStatusColaborator,
                                     CurrencyCollaborator currencyCollaborator, Context context, Long parkingId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getParkingUseCase = getParkingUseCase;
        this.timeTableOpenStatusColaborator = timeTableOpenStatusColaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.context = context;
        this.parkingId = parkingId;
    }

    @Override
    public void attachView(View view) {
        // Held for the callbacks, which reach the view only after the request returns.
        this.view = view;
        view.showWaitView();
        getParkingUseCase.execute(parkingId, new GetParkingUseCase.Callback() {
            @Override
            public void getParkingOk(Parking parking) {
                view.hideWaitView();
                showParking(parking);
            }

            @Override
            public void getParkingError(DomainError error) {
                view.hideWaitView();
                // The close action is handed to the error handling, so after the error is dealt
                // with the screen goes away instead of staying empty.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    private void showParking(Parking parking) {
        Money minute = parking.getRotationRatePriceByMinute();
        List<ParkingRateStepViewModel> steps = new ArrayList<>();
        // The minute and hour rows go into the steps list, while the daily amount is passed
        // separately to the rates view model.
        steps.add(new ParkingRateStepViewModel(context.getString(R.string.parking_rate_minute), minute, currencyCollaborator));
        // Scales the minute price by 60 here and by 24 × 60 = 1440 below: a minute amount of 3
        // becomes 180 per hour and 4320 per day, each keeping the same currency and decimals.
        steps.add(new ParkingRateStepViewModel(context.getString(R.string.parking_rate_hour), times(minute, 60), currencyCollaborator));
        ParkingRateViewModel rates = new ParkingRateViewModel(steps, times(minute, 24 * 60), context, currencyCollaborator);
        List<ParkingServiceViewModel> services = new ArrayList<>();
        for (String service : orEmpty(parking.getServices())) {
            services.add(new ParkingServiceViewModel(serviceName(service)));
        }
        List<ParkingAllowedVehicleViewModel> vehicles = new ArrayList<>();
        for (Vehicle.BodyType bodyType : orEmpty(parking.getAllowedVehicles())) {
            vehicles.add(new ParkingAllowedVehicleViewModel(bodyType));
        }
        List<BookingServiceViewModel> bookingServices = new ArrayList<>();
        for (BookingService service : orEmpty(parking.getBookingServiceList())) {
            // Booking services are built with a null first argument; this screen only lists them.
            bookingServices.add(new BookingServiceViewModel(null, service, currencyCollaborator, context));
        }
        view.fillParking(parking.getName(), timeTableOpenStatusColaborator.getOpeningStatusIcon(parking.getTimeTableDetail()),
                timeTableOpenStatusColaborator.getOpeningStatusText(parking.getTimeTableDetail()), rates, services, vehicles,
                parking.getAllowedVehiclesDimensions(), bookingServices);
    }

    /**
     * Multiplies the raw amount, not a formatted value, so the decimals carry over: an amount of
     * 250 with 2 decimals (2.50) times 60 is 15000, still read as 150.00. The given money must be
     * non-null.
     */
    private static Money times(Money money, long times) {
        return new Money(money.getAmount() * times, money.getCurrency(), money.getDecimals());
    }

    /**
     * Lets the loops run zero times on a missing list; the returned empty list is only read, never
     * written.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * The name of a service the app knows; its code otherwise.
     */
    private String serviceName(String code) {
        // A switch on a String throws NullPointerException for a null code, so every service code
        // must be non-null. Unknown codes pass through unchanged, so "VALET" would be shown as
        // "VALET".
        switch (code) {
            case "COVERED":
                return context.getString(R.string.parking_service_covered);
            case "CHARGING_POINT":
                return context.getString(R.string.parking_service_charging_point);
            case "DISABLED_ACCESS":
                return context.getString(R.string.parking_service_disabled_access);
            case "SECURITY":
                return context.getString(R.string.parking_service_security);
            case "WASHING":
                return context.getString(R.string.parking_service_washing);
            default:
                return code;
        }
    }
}
