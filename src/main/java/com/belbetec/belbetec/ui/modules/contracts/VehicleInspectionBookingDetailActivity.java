/*
 * Builds the detail screen from a booking id taken from the launching intent: getModules parses it
 * and hands it to the screen's dependency module, and onCreate attaches this activity to the
 * injected presenter. From then on the presenter drives the screen through the View callbacks. It
 * fills the labels from one view model, shows or hides a modal wait view over the root layout, and
 * closes the activity. The labels are only written, never read back, so what is shown comes wholly
 * from the last view model passed in.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.VehicleInspectionBookingDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.contracts.VehicleInspectionBookingDetailPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.VehicleInspectionBookingDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows one vehicle inspection booking. Opened from the about-to-start notification with the
 * booking id as a String extra under PARAM_VEHICLE_INSPECTION_BOOKING_ID.
 */
public class VehicleInspectionBookingDetailActivity extends BaseActivity
        implements VehicleInspectionBookingDetailPresenter.View {

    /**
     * The extra must hold the id as a decimal String, not a long, because
     * getVehicleInspectionBookingId reads it with getStringExtra and Long.parseLong.
     */
    public static final String PARAM_VEHICLE_INSPECTION_BOOKING_ID = "id_vehicle_inspection_booking";

    @Inject
    VehicleInspectionBookingDetailPresenter presenter;

    @BindView(R.id.vehicle_inspection_booking_detail_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vehicle_inspection_booking_detail_lblLocator)
    TextView lblLocator;
    @BindView(R.id.vehicle_inspection_booking_detail_lblStationName)
    TextView lblStationName;
    @BindView(R.id.vehicle_inspection_booking_detail_lblStationAddress)
    TextView lblStationAddress;
    @BindView(R.id.vehicle_inspection_booking_detail_lblDate)
    TextView lblDate;
    @BindView(R.id.vehicle_inspection_booking_detail_lblVehicle)
    TextView lblVehicle;
    @BindView(R.id.vehicle_inspection_booking_detail_lblProduct)
    TextView lblProduct;
    @BindView(R.id.vehicle_inspection_booking_detail_lblPrice)
    TextView lblPrice;
    @BindView(R.id.vehicle_inspection_booking_detail_lblCancelableLimitDate)
    TextView lblCancelableLimitDate;

    /**
     * Created in onCreate, and showWaitView and hideWaitView use it, so they must not be called
     * before then.
     */
    private WaitView waitView;

    /**
     * The injected presenter and the bound views are used only after super.onCreate returns.
     * Because the presenter is attached last, any View callback it makes from then on finds the
     * wait view and the toolbar already set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this,
                getString(R.string.vehicle_inspection_booking_detail_title), ToolBarManager.LeftOption.BACK);
        presenter.attachView(this);
    }

    @Override
    public void fillVehicleInspectionBookingDetail(VehicleInspectionBookingDetailViewModel viewModel) {
        lblLocator.setText(viewModel.getTitle());
        lblStationName.setText(viewModel.getStationName());
        lblStationAddress.setText(viewModel.getStationAddress());
        lblDate.setText(viewModel.getDate());
        lblVehicle.setText(viewModel.getVehicleNumberPlateBrandAndModel());
        lblProduct.setText(viewModel.getProductName());
        lblPrice.setText(viewModel.getFinalPrice());
        // Both branches set visibility, so filling again with a model that hides the limit date
        // also hides one shown by an earlier fill.
        if (viewModel.showCancelableLimitDate()) {
            lblCancelableLimitDate.setVisibility(View.VISIBLE);
            lblCancelableLimitDate.setText(viewModel.getCancelableLimitDate());
        } else {
            lblCancelableLimitDate.setVisibility(View.GONE);
        }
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
    protected int getLayoutId() {
        return R.layout.activity_vehicle_inspection_booking_detail;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The id is read here, while the modules are built, so the module gets -1 when the extra
        // is absent. A value such as "42" reaches it as 42.
        modules.add(new VehicleInspectionBookingDetailActivityModule(getVehicleInspectionBookingId()));
        return modules;
    }

    /**
     * -1 when the extra is missing; a non-numeric value throws NumberFormatException.
     */
    private Long getVehicleInspectionBookingId() {
        String bookingId = getIntent().getStringExtra(PARAM_VEHICLE_INSPECTION_BOOKING_ID);
        return bookingId != null ? Long.parseLong(bookingId) : -1L;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_vehicle_inspection_booking_detail);
    }
}
