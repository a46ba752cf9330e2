/*
 * A booking step screen built around a presenter. onCreate routes every widget's events to the
 * presenter, and the presenter in turn fills station, product, vehicle, days, times and the
 * amount, or reports that no dates exist. The payment panel is set up either with a fixed amount
 * or with only a currency for postpayment, and its pay button hands the chosen recharge amount and
 * wallet to the presenter. When the presenter reports the booking done, this screen opens the
 * complete screen with the booking and closes itself.
 */
package com.belbetec.belbetec.ui.modules.itv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.NewVehicleInspectionBookingActivityModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.presentation.modules.itv.NewVehicleInspectionBookingPresenter;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.AvailableDaysInCalendarViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.AvailableTimeViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleSelectedForItvViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.itv.actioncommand.VehicleInspectionProductNavigator;
import com.belbetec.belbetec.ui.modules.itv.customviews.AvailableDaysInCalendarView;
import com.belbetec.belbetec.ui.modules.itv.customviews.AvailableTimesView;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleSelectedForItvView;
import com.belbetec.belbetec.ui.modules.payments.customviews.BottomWalletForPaymentView;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentPayButtonView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import com.belbetec.belbetec.domain.entities.Currency;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Day, time and payment of a new inspection booking. The booking so far arrives in
 * VehicleInspectionProductNavigator.PARAM_NEW_VEHICLE_INSPECTION_BOOKING; once booked, the
 * complete screen takes over.
 */
public class NewVehicleInspectionBookingActivity extends BaseActivity implements NewVehicleInspectionBookingPresenter.View {

    @Inject
    NewVehicleInspectionBookingPresenter presenter;

    @BindView(R.id.new_vehicle_inspection_booking_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.new_vehicle_inspection_booking_lblStation)
    TextView lblStation;
    @BindView(R.id.new_vehicle_inspection_booking_lblProduct)
    TextView lblProduct;
    @BindView(R.id.new_vehicle_inspection_booking_vehicleSelectedForItvView)
    VehicleSelectedForItvView vehicleSelectedForItvView;
    @BindView(R.id.new_vehicle_inspection_booking_lblNoAvailableDates)
    View lblNoAvailableDates;
    @BindView(R.id.new_vehicle_inspection_booking_availableDaysInCalendarView)
    AvailableDaysInCalendarView availableDaysInCalendarView;
    @BindView(R.id.new_vehicle_inspection_booking_availableTimesView)
    AvailableTimesView availableTimesView;
    @BindView(R.id.new_vehicle_inspection_booking_walletForPayView)
    BottomWalletForPaymentView bottomWalletForPaymentView;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait view and toolbar are ready before the presenter is attached, in case it shows
        // the wait view at once.
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.label_request_inspection_date),
                ToolBarManager.LeftOption.BACK);
        // Listeners are wired before attachView, so the presenter is the target of every event
        // from the first.
        vehicleSelectedForItvView.setOnClickListener(() -> presenter.editVehicleClicked());
        availableDaysInCalendarView.setOnDaySelectedListener(day -> presenter.daySelected(day));
        availableTimesView.setOnTimeSelectedListener(time -> presenter.timeSelected(time));
        // The button view gets two labels, one for paying and one for recharging and then paying.
        // The click reads the selected recharge amount and wallet id at tap time, not at setup.
        bottomWalletForPaymentView.setPayButtonView(new WalletForPaymentPayButtonView(this, getString(R.string.confirm_pay),
                getString(R.string.recharge_and_confirm_pay)), () -> presenter.clickedPay(
                bottomWalletForPaymentView.getSelectedAmountForRecharge(), bottomWalletForPaymentView.getSelectedWalletId()));
        presenter.attachView(this);
    }

    @Override
    public void fillStationAndProduct(String stationName, String productName) {
        lblStation.setText(stationName);
        lblProduct.setText(productName);
    }

    @Override
    public void fillVehicle(VehicleSelectedForItvViewModel vehicle) {
        // This view also carries the edit tap, wired to presenter.editVehicleClicked in onCreate.
        vehicleSelectedForItvView.fillData(vehicle);
    }

    @Override
    public void fillAvailableDays(AvailableDaysInCalendarViewModel availableDays) {
        // This method and showNoAvailableDates toggle the same pair, so after either call exactly
        // one of the calendar and the no-dates label is visible.
        lblNoAvailableDates.setVisibility(View.GONE);
        availableDaysInCalendarView.setVisibility(View.VISIBLE);
        availableDaysInCalendarView.fillAvailableDays(availableDays);
    }

    @Override
    public void showNoAvailableDates() {
        lblNoAvailableDates.setVisibility(View.VISIBLE);
        availableDaysInCalendarView.setVisibility(View.GONE);
    }

    @Override
    public void fillAvailableTimes(List<AvailableTimeViewModel> availableTimes) {
        availableTimesView.fillAvailableTimes(availableTimes);
    }

    @Override
    public void fillAmountToPay(Money amount) {
        // The two fill methods are alternatives for the payment panel: a known amount to pay now,
        // or only a currency when paying afterwards, as postpayment.
        bottomWalletForPaymentView.initWithAmountToPay(amount);
    }

    @Override
    public void fillPostPayment(Currency currency) {
        bottomWalletForPaymentView.initWithCurrencyForPostpayment(currency);
    }

    @Override
    public void openBookingComplete(VehicleInspectionBooking booking) {
        Intent intent = new Intent(this, NewVehicleInspectionBookingCompleteActivity.class);
        // The booking goes along as an extra. finish follows so that going back from the complete
        // screen does not return to this form.
        intent.putExtra(NewVehicleInspectionBookingCompleteActivity.PARAM_VEHICLE_INSPECTION_BOOKING, booking);
        startActivity(intent);
        finish();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The booking so far is deserialised and cast; a missing extra yields null, and an extra
        // of another type throws ClassCastException.
        modules.add(new NewVehicleInspectionBookingActivityModule((NewVehicleInspectionBookingViewModel) getIntent()
                .getSerializableExtra(VehicleInspectionProductNavigator.PARAM_NEW_VEHICLE_INSPECTION_BOOKING)));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.inspection_analytics_date_and_payment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_vehicle_inspection_booking;
    }
}
