/*
 * A station picker that renders the stations the presenter supplies and forwards taps, by
 * position, back to it. Searching elsewhere opens a place-selector fragment in an overlay
 * container. When the selector reports closed, current position or a chosen place, this activity
 * first removes the overlay and then tells the presenter. The presenter drives the list and the
 * info labels through populateStations, clearList and the show methods. The next button appears
 * only while populateStations is told a station is selected.
 */
package com.belbetec.belbetec.ui.modules.itv;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.VehicleInspectionStationListActivityModule;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.itv.VehicleInspectionStationListPresenter;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationCellViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.itv.actioncommand.VehicleInspectionProductNavigator;
import com.belbetec.belbetec.ui.modules.itv.adapters.VehicleInspectionStationsAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * First step of a new inspection booking once the vehicle is known: the stations around the user
 * or around a place searched in the place selector, one of which is picked. The booking so far
 * arrives in VehicleInspectionProductNavigator.PARAM_NEW_VEHICLE_INSPECTION_BOOKING.
 */
public class VehicleInspectionStationListActivity extends BaseActivity
        implements VehicleInspectionStationListPresenter.View, BaseSelectSearchLocationFragment.Listener {

    @Inject
    VehicleInspectionStationListPresenter presenter;

    @BindView(R.id.vehicle_inspection_station_list_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vehicle_inspection_station_list_lblSearchLocation)
    TextView lblSearchLocation;
    @BindView(R.id.vehicle_inspection_station_list_lblNoLocation)
    View lblNoLocation;
    @BindView(R.id.vehicle_inspection_station_list_lblNoStations)
    View lblNoStations;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.vehicle_inspection_station_list_btnNext)
    View btnNext;
    @BindView(R.id.vehicle_inspection_station_list_placeSelector)
    View placeSelector;

    private WaitView waitView;
    /**
     * Created with the activity, so it exists before onCreate sets it on the list; it is reused
     * for every refresh.
     */
    private final VehicleInspectionStationsAdapter adapter = new VehicleInspectionStationsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.inspection_stations_title),
                ToolBarManager.LeftOption.BACK);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The tapped position is all the presenter receives, so it must match the order of the
        // stations last given to the adapter.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                (view, position) -> presenter.clickedStationAtPosition(position)));
        presenter.attachView(this);
    }

    @OnClick(R.id.vehicle_inspection_station_list_lblSearchLocation)
    public void clickedSearchLocation() {
        presenter.clickedSearchOtherLocation();
    }

    @OnClick(R.id.vehicle_inspection_station_list_btnNext)
    public void clickedNext() {
        presenter.clickedNext();
    }

    @Override
    public void showPlaceSelector() {
        // A fresh fragment each time. Its listener is set before the transaction so its callbacks
        // reach this activity.
        SelectSearchLocationFragment fragment = new SelectSearchLocationFragment();
        fragment.setListener(this);
        placeSelector.setVisibility(View.VISIBLE);
        // replace swaps out any selector already in the container; commit schedules the change
        // rather than applying it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.vehicle_inspection_station_list_placeSelector, fragment).commit();
    }

    /**
     * Hides the container at once, then removes whatever fragment is in it, if any, so the next
     * showPlaceSelector starts empty.
     */
    private void closePlaceSelector() {
        placeSelector.setVisibility(View.GONE);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.vehicle_inspection_station_list_placeSelector);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    public void populateStations(List<VehicleInspectionStationCellViewModel> stations, boolean stationSelected) {
        lblNoLocation.setVisibility(View.GONE);
        // The no-stations label follows the list and is shown only when it is empty. The
        // no-location label is always hidden once stations arrive.
        lblNoStations.setVisibility(stations.isEmpty() ? View.VISIBLE : View.GONE);
        btnNext.setVisibility(stationSelected ? View.VISIBLE : View.GONE);
        adapter.setStations(stations);
    }

    @Override
    public void setSerchLocationText(String searchLocationText) {
        lblSearchLocation.setText(searchLocationText);
    }

    @Override
    public void showViewInfoNoStations() {
        // This only shows the label; populateStations is what hides it again.
        lblNoStations.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearList() {
        // Empties the list and hides next, but leaves both info labels as they were.
        adapter.setStations(new LinkedList<>());
        btnNext.setVisibility(View.GONE);
    }

    @Override
    public void showViewInfoNoLocation() {
        // Hidden again only by populateStations.
        lblNoLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectPlaceClosed() {
        // In each selector callback, the overlay is removed before the presenter hears of the
        // outcome.
        closePlaceSelector();
        presenter.selectPlaceClosed();
    }

    @Override
    public void currentPositionSelected() {
        closePlaceSelector();
        presenter.searchOnUserPositionClicked();
    }

    @Override
    public void placeSelected(Location location, String formattedLocation) {
        closePlaceSelector();
        presenter.searchLocationClicked(location, formattedLocation);
    }

    /**
     * Nothing to do when the selector detaches; closePlaceSelector already handles its removal.
     */
    @Override
    public void detached() {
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
        // Same extra and cast as NewVehicleInspectionBookingActivity: a missing extra becomes
        // null, and another type throws ClassCastException.
        modules.add(new VehicleInspectionStationListActivityModule((NewVehicleInspectionBookingViewModel) getIntent()
                .getSerializableExtra(VehicleInspectionProductNavigator.PARAM_NEW_VEHICLE_INSPECTION_BOOKING)));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.inspection_analytics_stations);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_inspection_station_list;
    }
}
