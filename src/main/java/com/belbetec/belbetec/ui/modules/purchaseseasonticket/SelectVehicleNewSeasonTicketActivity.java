/*
 * Lists the user's vehicles and lets SelectVehiclePresenter drive the step. A tap on a row goes to
 * clickedVehicle, and the presenter answers through showVehicleSelected and showNextButton. The
 * Next button goes to clickedNext, which ends in showNextStep or finishView. getModules reads the
 * incoming view model before the presenter is built, so the screen and the presenter share it.
 */
package com.belbetec.belbetec.ui.modules.purchaseseasonticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectVehicleNewSeasonTicketActivityModule;
import com.belbetec.belbetec.presentation.modules.purchaseseasonticket.viewmodels.NewSeasonTicketViewModel;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.park.adapters.SelectVehicleAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Vehicle step of a new season ticket. The flow's NewSeasonTicketViewModel arrives as a
 * Serializable extra under PARAM_NEW_SEASON_TICKET_VIEW_MODEL; the presenter stores the picked
 * vehicle in it. Once the season ticket is known to be available for the vehicle, the view model
 * goes back under the same key as this screen's RESULT_OK result, for the screen that started the
 * step to go on with it.
 */
public class SelectVehicleNewSeasonTicketActivity extends BaseActivity implements SelectVehiclePresenter.View {

    public static final String PARAM_NEW_SEASON_TICKET_VIEW_MODEL = "PARAM_NEW_SEASON_TICKET_VIEW_MODEL";

    @Inject
    SelectVehiclePresenter presenter;

    @BindView(R.id.select_vehicle_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.select_vehicle_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.select_vehicle_btnNext)
    Button btnNext;

    /**
     * Read in getModules, which hands this same instance to the module. It is null if the extra is
     * missing.
     */
    private NewSeasonTicketViewModel newSeasonTicketViewModel;
    private SelectVehicleAdapter adapter;
    /**
     * Overlay shown over rootView while the presenter works.
     */
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter and the bound views are used right after this call, so they must be set by
        // the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.select_vehicle),
                ToolBarManager.LeftOption.BACK);
        adapter = new SelectVehicleAdapter();
        // Only the row position reaches the presenter. It refers to the list last passed to
        // fillVehicleList.
        adapter.setVehicleClickedListener(position -> presenter.clickedVehicle(position));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Attached last, so any View call the presenter makes on attach finds the adapter and the
        // wait view ready.
        presenter.attachView(this);
    }

    @OnClick(R.id.select_vehicle_btnNext)
    public void clickedNext() {
        presenter.clickedNext();
    }

    @Override
    public void fillVehicleList(List<VehicleInfoViewModel> vehicles) {
        adapter.setVehicles(vehicles);
    }

    @Override
    public void showVehicleSelected(int position) {
        // Visual only: marks the row at that position in the adapter.
        adapter.setPositionSelected(position);
    }

    @Override
    public void showNextButton(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no room.
        btnNext.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNextStep() {
        Intent result = new Intent();
        // The same object the presenter wrote the vehicle into. It is serialised into the result,
        // so the caller reads a copy from the data it gets back.
        result.putExtra(PARAM_NEW_SEASON_TICKET_VIEW_MODEL, newSeasonTicketViewModel);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void finishView() {
        // Ends with no result set, so the caller sees RESULT_CANCELED and no data.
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
        return R.layout.activity_select_vehicle;
    }

    /**
     * The module and this screen hold the same view model, so the vehicle the presenter stores is
     * the one handed back.
     */
    @Override
    protected List<Object> getModules() {
        // The cast needs the extra to be a NewSeasonTicketViewModel. With no extra this yields
        // null, and the module gets null.
        newSeasonTicketViewModel = (NewSeasonTicketViewModel) getIntent().getSerializableExtra(PARAM_NEW_SEASON_TICKET_VIEW_MODEL);
        List<Object> modules = new LinkedList<>();
        modules.add(new SelectVehicleNewSeasonTicketActivityModule(newSeasonTicketViewModel));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_select_vehicle_new_season_ticket);
    }
}
