/*
 * Detail screen for one car park. The id from the intent goes into the module that builds the
 * presenter. The presenter then calls fillParking, which passes the name, opening status, rates,
 * services, allowed vehicles and booking services to the matching child views. The toolbar offers
 * a back option, and a modal wait view over the root covers loading.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.ParkingDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingAllowedVehicleViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingRateViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingServiceViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.ParkingDetailPresenter;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingAllowedVehiclesView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingBookingServicesView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingOpeningStatusView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingOtherServicesView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingRateTableView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * The details of a car park, opened with its id: the presenter fills every part.
 */
public class ParkingDetailActivity extends BaseActivity implements ParkingDetailPresenter.View {

    /** Intent extra with the car park id, a long. */
    public static final String PARAM_PARKING_ID = "param_parking_id";

    @Inject
    ParkingDetailPresenter presenter;

    @BindView(R.id.parking_detail_rootView)
    ViewGroup rootView;
    @BindView(R.id.parking_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.parking_detail_lblParkingName)
    TextView lblParkingName;
    @BindView(R.id.parking_detail_openingStatusView)
    ParkingOpeningStatusView openingStatusView;
    @BindView(R.id.parking_detail_rateTableView)
    ParkingRateTableView rateTableView;
    @BindView(R.id.parking_detail_otherServicesView)
    ParkingOtherServicesView otherServicesView;
    @BindView(R.id.parking_detail_allowedVehiclesView)
    ParkingAllowedVehiclesView allowedVehiclesView;
    @BindView(R.id.parking_detail_bookingServicesView)
    ParkingBookingServicesView bookingServicesView;

    private WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parking_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        // The toolbar is used right after super.onCreate, so the base class must have set the
        // layout and bound the views by then. attachView comes last, once the wait view and
        // toolbar are ready.
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.parking_detail_title), ToolBarManager.LeftOption.BACK);
        presenter.attachView(this);
    }

    @Override
    public void fillParking(String name, int openingStatusIcon, String openingStatus, ParkingRateViewModel rates,
                            List<ParkingServiceViewModel> services, List<ParkingAllowedVehicleViewModel> allowedVehicles,
                            String allowedVehiclesDimensions, List<BookingServiceViewModel> bookingServices) {
        lblParkingName.setText(name);
        // Each section fills itself from its own data; this method only hands the data on.
        openingStatusView.fillData(openingStatusIcon, openingStatus);
        rateTableView.fillParkingRateTable(rates);
        otherServicesView.fillWithServices(services);
        allowedVehiclesView.fillWithVehicles(allowedVehicles, allowedVehiclesDimensions);
        bookingServicesView.fillData(bookingServices);
        // The booking section is hidden when there are no booking services. The list must not be
        // null, because isEmpty is called on it.
        bookingServicesView.setVisibility(bookingServices.isEmpty() ? View.GONE : View.VISIBLE);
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
        // -1 is passed when the intent carries no id, so the module always receives a value.
        modules.add(new ParkingDetailActivityModule(getIntent().getLongExtra(PARAM_PARKING_ID, -1L)));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_parking_detail);
    }
}
