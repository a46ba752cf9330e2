/*
 * Shows a station's inspection products as a tappable list and passes every user action to the
 * injected presenter. The presenter drives the screen back through the View callbacks implemented
 * here: title, product list with its selection, confirm button visibility, wait view, and moving
 * on or finishing. The booking read from the launching intent goes into
 * VehicleInspectionStationProductListActivityModule through getModules. Confirming starts
 * NewVehicleInspectionBookingActivity with the booking under the same extra key it arrived in.
 */
package com.belbetec.belbetec.ui.modules.itv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.VehicleInspectionStationProductListActivityModule;
import com.belbetec.belbetec.presentation.modules.itv.VehicleInspectionStationProductListPresenter;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationProductCellViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.itv.actioncommand.VehicleInspectionProductNavigator;
import com.belbetec.belbetec.ui.modules.itv.adapters.VehicleInspectionStationProductsAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Step of a new inspection booking where one of the chosen station's products is picked. The
 * booking so far arrives in VehicleInspectionProductNavigator.PARAM_NEW_VEHICLE_INSPECTION_BOOKING;
 * confirming goes on to the date and payment with the picked product in it.
 */
public class VehicleInspectionStationProductListActivity extends BaseActivity
        implements VehicleInspectionStationProductListPresenter.View {

    /**
     * Must be set before onCreate reaches attachView. The module list from getModules is what
     * supplies the booking to the injection graph.
     */
    @Inject
    VehicleInspectionStationProductListPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.viewBtnConfirm)
    FrameLayout viewBtnConfirm;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    private WaitView waitView;
    private ToolBarManager toolBarManager;
    private VehicleInspectionStationProductsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before attachView. If the presenter calls back while being attached,
        // fillTitle and populateProducts then find the toolbar manager and adapter already built
        // instead of null fields.
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.misc2_vehicle_inspection_products_title),
                ToolBarManager.LeftOption.BACK);
        adapter = new VehicleInspectionStationProductsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Taps are reported only as adapter positions. The adapter does not track taps itself, so
        // the highlighted card changes only when the presenter calls populateProducts again with a
        // new selectedPosition.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        presenter.clickedProductAtPosition(position);
                    }
                }));
    }

    /**
     * Null when the screen was opened without a booking.
     */
    private NewVehicleInspectionBookingViewModel getNewVehicleInspectionBooking() {
        // VehicleInspectionProductNavigator.navigateToNextStep stores the booking under this key.
        // Any other Serializable stored there would make this cast throw ClassCastException.
        return (NewVehicleInspectionBookingViewModel) getIntent()
                .getSerializableExtra(VehicleInspectionProductNavigator.PARAM_NEW_VEHICLE_INSPECTION_BOOKING);
    }

    @OnClick(R.id.btnConfirm)
    public void clickedConfirm() {
        presenter.clickedConfirm();
    }

    @Override
    public void fillTitle(String title) {
        toolBarManager.setTitle(this, title);
    }

    @Override
    public void populateProducts(List<VehicleInspectionStationProductCellViewModel> products, int selectedPosition) {
        // A selectedPosition of -1 (RecyclerView.NO_POSITION) shows no card selected. Every call
        // replaces the whole list.
        adapter.setProducts(products, selectedPosition);
    }

    /**
     * Only the FrameLayout wrapper is toggled. GONE also frees its space in the layout, unlike
     * INVISIBLE.
     */
    @Override
    public void showConfirmButton() {
        viewBtnConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConfirmButton() {
        viewBtnConfirm.setVisibility(View.GONE);
    }

    @Override
    public void openDateAndPayment(NewVehicleInspectionBookingViewModel booking) {
        // The next step reads the booking under the same extra key this screen read it from, so
        // the booking travels from step to step in intents. This screen stays on the back stack
        // unless the presenter also calls finishView.
        Intent intent = new Intent(this, NewVehicleInspectionBookingActivity.class);
        intent.putExtra(VehicleInspectionProductNavigator.PARAM_NEW_VEHICLE_INSPECTION_BOOKING, booking);
        startActivity(intent);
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
        // The booking taken from the intent, null when the extra is absent, is handed unchanged to
        // the activity module.
        modules.add(new VehicleInspectionStationProductListActivityModule(getNewVehicleInspectionBooking()));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.misc2_analytics_vehicle_inspection_products);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_inspection_station_product_list;
    }
}
