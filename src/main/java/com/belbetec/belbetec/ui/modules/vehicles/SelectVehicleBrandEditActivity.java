/*
 * Lists vehicle brand names in a plain ArrayAdapter, driven by SelectVehicleBrandEditPresenter
 * through the View interface. The body type comes from the launching intent and goes to the
 * injection module. The presenter gets the search text on start and on every edit, and answers by
 * clearing and refilling the list and by showing or hiding a modal wait view. A tapped row's brand
 * id goes to the presenter, and a successful model picker result is passed back to this screen's
 * caller.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectVehicleBrandEditActivityModule;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleBrandEditPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleBrandViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the brands of one body type, filtered by the search text. A brand opens the model picker,
 * whose result (the brand and model ids) this screen hands back to its caller.
 */
public class SelectVehicleBrandEditActivity extends BaseActivity implements SelectVehicleBrandEditPresenter.View {

    public static final String PARAM_VEHICLE_BODY_TYPE = "PARAM_VEHICLE_BODY_TYPE";

    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.txtSearch)
    EditText txtSearch;
    @BindView(R.id.listView)
    ListView listView;

    @Inject
    SelectVehicleBrandEditPresenter presenter;

    /**
     * Holds brand ids in the same order as the adapter's names, so one row position indexes both;
     * clearVehicleBrandList and fillVehicleBrandList always change the two together to keep them
     * in step.
     */
    private final List<Long> brandIds = new ArrayList<>();
    private ArrayAdapter<String> brandAdapter;
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        brandAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(brandAdapter);
        // Looks the id up by position in brandIds; for example, a tap on the third row sends
        // brandIds.get(2).
        listView.setOnItemClickListener((parent, view, position, id) -> presenter.selectBrand(brandIds.get(position)));
        // Attached last, so the adapter, click listener and wait view already exist when the
        // presenter starts calling back.
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes whatever text the search field already holds, so the presenter starts from that
        // filter, for instance when the screen returns from the model picker.
        presenter.onStart(txtSearch.getText().toString());
    }

    @OnTextChanged(R.id.txtSearch)
    protected void txtSearchChangeText(CharSequence text) {
        presenter.searchTextChanged(text.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the model picker is forwarded. Its data goes back to the
        // caller unchanged and this screen finishes, while a cancelled picker leaves this list
        // open.
        if (requestCode == ActionCommandFactory.SELECT_VEHICLE_MODEL_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void clearVehicleBrandList() {
        brandIds.clear();
        brandAdapter.clear();
    }

    @Override
    public void fillVehicleBrandList(List<VehicleBrandViewModel> vehicleBrandViewModelList) {
        for (VehicleBrandViewModel brand : vehicleBrandViewModelList) {
            brandIds.add(brand.getIdd());
            brandAdapter.add(brand.getName());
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
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        // The launcher must put the body type under PARAM_VEHICLE_BODY_TYPE; it is cast to
        // Vehicle.BodyType and given to the module that builds this screen's dependencies.
        modules.add(new SelectVehicleBrandEditActivityModule((Vehicle.BodyType) getIntent().getSerializableExtra(PARAM_VEHICLE_BODY_TYPE)));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_vehicle_brand;
    }
}
