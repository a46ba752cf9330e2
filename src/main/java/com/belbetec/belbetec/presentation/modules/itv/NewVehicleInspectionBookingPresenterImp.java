/*
 * attachView checks the input, fills the fixed sections and starts the first load of free dates;
 * each later step works on the state that load leaves. availableDates holds every free date for
 * the station and product. daySelected filters it locally with no new request, and timeSelected
 * only stores the choice. clickedPay needs that choice, optionally recharges, and then creates the
 * booking. The wait view is shown once and hidden by whichever callback ends the chain.
 */
package com.belbetec.belbetec.presentation.modules.itv;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.CreateVehicleInspectionBookingUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionStationAvailableDatesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.AvailableDaysInCalendarViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.AvailableTimeViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleSelectedForItvViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.Calendar;
import com.belbetec.belbetec.domain.entities.Currency;
import java.util.List;

/**
 * Offers the station's free dates for the product: the days first, then the times of the day
 * picked. Paying books the time picked; the wallet is recharged first when the user asked for it.
 * A time that someone else took meanwhile makes the free dates load again.
 */
public class NewVehicleInspectionBookingPresenterImp extends BasePresenterImp<NewVehicleInspectionBookingPresenter.View>
        implements NewVehicleInspectionBookingPresenter {

    private final GetVehicleInspectionStationAvailableDatesUseCase getAvailableDatesUseCase;
    private final CreateVehicleInspectionBookingUseCase createVehicleInspectionBookingUseCase;
    private final RechargeWalletUseCase rechargeWalletUseCase;
    private final GetVehicleUseCase getVehicleUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final DateFormatColaborator dateFormatColaborator;
    private final Context context;
    /**
     * This is a mutable holder: loadVehicle replaces its vehicle, and createBooking reads the
     * vehicle id from it.
     */
    private final NewVehicleInspectionBookingViewModel booking;

    private View view;
    /**
     * It starts empty, so daySelected before the first load yields no times instead of failing.
     * Each successful load replaces it.
     */
    private List<ZonedDateTime> availableDates = new ArrayList<>();
    /**
     * Null means no time is chosen. Only timeSelected sets it; a day change or a reload clears it.
     */
    private ZonedDateTime selectedTime;

    public NewVehicleInspectionBookingPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                   ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                   AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                   GetVehicleInspectionStationAvailableDatesUseCase getAvailableDatesUseCase,
                                                   CreateVehicleInspectionBookingUseCase createVehicleInspectionBookingUseCase,
                                                   RechargeWalletUseCase rechargeWalletUseCase,
                                                   GetVehicleUseCase getVehicleUseCase,
                                                   DateFormatColaborator dateFormatColaborator, Context context,
                                                   NewVehicleInspectionBookingViewModel booking) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getAvailableDatesUseCase = getAvailableDatesUseCase;
        this.createVehicleInspectionBookingUseCase = createVehicleInspectionBookingUseCase;
        this.rechargeWalletUseCase = rechargeWalletUseCase;
        this.getVehicleUseCase = getVehicleUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.dateFormatColaborator = dateFormatColaborator;
        this.context = context;
        this.booking = booking;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // Station and product are needed by every later request, so without them the screen
        // closes.
        if (booking == null || booking.getStation() == null || booking.getProduct() == null) {
            view.finishView();
            return;
        }
        VehicleInspectionStationProduct product = booking.getProduct();
        view.fillStationAndProduct(booking.getStation().getName(), product.getName());
        view.fillVehicle(new VehicleSelectedForItvViewModel(booking.getVehicle(), context));
        // A post-payment product shows only the currency of its price; any other product shows the
        // full price to pay now.
        if (product.isPostPayment()) {
            view.fillPostPayment(new Currency(product.getPrice().getCurrency()));
        } else {
            view.fillAmountToPay(product.getPrice());
        }
        loadAvailableDates();
    }

    private void loadAvailableDates() {
        // This is cleared before the request, so a time from the old list cannot be paid for after
        // a reload.
        selectedTime = null;
        view.showWaitView();
        // The station and product ids come from booking, which attachView has already checked.
        getAvailableDatesUseCase.execute(booking.getStation().getIdd(), booking.getProduct().getIdd(),
                new GetVehicleInspectionStationAvailableDatesUseCase.Callback() {
                    @Override
                    public void getVehicleInspectionStationAvailableDatesOk(List<ZonedDateTime> result) {
                        view.hideWaitView();
                        availableDates = result;
                        // An empty time list removes the times of a previously chosen day, which
                        // the reload has made stale.
                        view.fillAvailableTimes(new ArrayList<>());
                        // An empty result shows the no-dates state instead of a calendar.
                        if (result.isEmpty()) {
                            view.showNoAvailableDates();
                        } else {
                            view.fillAvailableDays(new AvailableDaysInCalendarViewModel(result));
                        }
                    }

                    @Override
                    public void getVehicleInspectionStationAvailableDatesError(DomainError error) {
                        view.hideWaitView();
                        // A failure to load dates leaves nothing to book, so the action handed to
                        // the base error handling closes the screen.
                        handleDomainError(error, () -> view.finishView());
                    }
                });
    }

    @Override
    public void daySelected(ZonedDateTime day) {
        // A new day drops the time picked before, so paying needs a time on this day.
        selectedTime = null;
        List<AvailableTimeViewModel> times = new ArrayList<>();
        // Example: free dates at 10:00 and 11:30 on one day and 09:00 on the next. Choosing the
        // first day gives two times, in the loaded order.
        for (ZonedDateTime date : availableDates) {
            if (sameDay(date, day)) {
                times.add(new AvailableTimeViewModel(date, dateFormatColaborator));
            }
        }
        view.fillAvailableTimes(times);
    }

    /**
     * Compared in the zone of the free date, which is the station's.
     */
    private static boolean sameDay(ZonedDateTime date, ZonedDateTime day) {
        // Year and day of year are compared together, because day of year alone would match the
        // same day in different years.
        Calendar first = Calendar.getInstance(date.getTimeZone());
        first.setTime(date.getDate());
        Calendar second = Calendar.getInstance(date.getTimeZone());
        second.setTime(day.getDate());
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void timeSelected(ZonedDateTime time) {
        // The time is not checked against availableDates; it is stored exactly as the view passes
        // it.
        selectedTime = time;
    }

    @Override
    public void editVehicleClicked() {
        Vehicle vehicle = booking.getVehicle();
        // The dialog starts from the current vehicle's id, so booking must hold a vehicle. It
        // hands the picked id to loadVehicle.
        actionCommandFactory.createSelectVehicleDialogActionCommand(context.getString(R.string.vehicle_for_inspection_title),
                context.getString(R.string.misc2_vehicle_inspection_products_confirm), vehicle.getIdd(),
                this::loadVehicle).execute();
    }

    /**
     * Fetches the full vehicle for the picked id. On failure, booking keeps its previous vehicle.
     */
    private void loadVehicle(Long vehicleId) {
        view.showWaitView();
        getVehicleUseCase.execute(vehicleId, new GetVehicleUseCase.Callback() {
            @Override
            public void getVehicleOk(Vehicle vehicle) {
                view.hideWaitView();
                // The vehicle is stored in booking so that createBooking sends the new vehicle's
                // id.
                booking.setVehicle(vehicle);
                view.fillVehicle(new VehicleSelectedForItvViewModel(vehicle, context));
            }

            @Override
            public void getVehicleError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedPay(Money amountToRecharge, Long walletId) {
        // This is checked before the wait view, so the message shows without a spinner.
        if (selectedTime == null) {
            showMessage(R.string.inspection_choose_date_and_time);
            return;
        }
        // One of three callbacks hides the wait view again: recharge error, create success or
        // create error.
        view.showWaitView();
        // A null amount means the wallet already covers the price.
        if (amountToRecharge == null) {
            createBooking(walletId);
            return;
        }
        rechargeWalletUseCase.execute(walletId, amountToRecharge, new RechargeWalletUseCase.Callback() {
            @Override
            public void rechargeWalletOk() {
                // The booking is created only after the recharge succeeds, and the wait view stays
                // up between the two calls.
                createBooking(walletId);
            }

            @Override
            public void rechargeWalletError(DomainError error) {
                view.hideWaitView();
                // A failed recharge stops before booking. selectedTime is kept, so paying can be
                // retried.
                handleDomainError(error);
            }
        });
    }

    private void createBooking(Long walletId) {
        // Uses selectedTime as it stands when the call starts. The station, product and vehicle
        // ids come from booking.
        createVehicleInspectionBookingUseCase.execute(booking.getStation().getIdd(), booking.getProduct().getIdd(),
                booking.getVehicle().getIdd(), selectedTime, walletId, new CreateVehicleInspectionBookingUseCase.Callback() {
                    @Override
                    public void createVehicleInspectionBookingOk(VehicleInspectionBooking result) {
                        view.hideWaitView();
                        // The wait view is hidden before the booking is handed to the view.
                        view.openBookingComplete(result);
                    }

                    @Override
                    public void createVehicleInspectionBookingError(DomainError error) {
                        view.hideWaitView();
                        // Only this error kind reloads the free dates, which also clears
                        // selectedTime. Any other error passes null, so no reload follows and the
                        // choice is kept.
                        boolean dateTaken = error instanceof SimpleDomainError && ((SimpleDomainError) error).getKind()
                                == SimpleDomainError.Kind.CREATE_VEHICLE_INSPECTION_BOOKING_DATE_NOT_AVAILABLE;
                        handleDomainError(error, dateTaken ? NewVehicleInspectionBookingPresenterImp.this::loadAvailableDates : null);
                    }
                });
    }
}
