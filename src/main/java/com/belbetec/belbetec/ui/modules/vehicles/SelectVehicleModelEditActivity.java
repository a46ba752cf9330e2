/*
 * Full-screen list of the vehicle models for a brand and body type, which the user filters by
 * typing and picks from, sending back the brand and model ids as the activity result. The intent
 * extras feed getModules, so the injected presenter is built with them. onStart hands the
 * presenter the current search text. Each text change goes to both the presenter and the adapter's
 * highlighting. The presenter clears and fills the list, shows the wait view and ends the screen
 * through finishView. Closing without a model leaves the result unset.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectVehicleModelEditActivityModule;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleModelEditPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleModelViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.vehicles.adapters.VehicleModelAdapter;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectVehicleModelEditActivity extends BaseActivity implements SelectVehicleModelEditPresenter.View {

    //region constants
    public static final String PARAM_VEHICLE_BODY_TYPE = "PARAM_VEHICLE_BODY_TYPE";
    /**
     * The brand id is read with -1 as the default when the extra is missing.
     */
    public static final String PARAM_VEHICLE_BRAND_ID = "PARAM_VEHICLE_BRAND_ID";

    /**
     * Result keys. Both are set only when a model was chosen.
     */
    public static final String RESULT_BRAND_SELECTED_IDD = "brandSelectedIdd";
    public static final String RESULT_MODEL_SELECTED_IDD = "modelSelectedIdd";
    //endregion

    //region binder
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.txtSearch)
    EditText txtSearch;

    @BindView(R.id.imgSearchSeparator)
    ImageView imgSearchSeparator;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //endregion

    //region injected variables
    @Inject
    SelectVehicleModelEditPresenter presenter;
    //endregion

    //region variables
    private VehicleModelAdapter vehicleModelAdapter;
    /**
     * Created in init before the presenter is attached, so show and hide calls find it in place.
     */
    private WaitView waitView;
    //endregion

    //region lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait view and the adapter have to exist before initView installs the adapter, and
        // before attachView lets the presenter call into this view.
        init();
        initAdapter();
        initView();
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes whatever text is in the field, so a filter typed before the activity stopped is
        // given to the presenter again on each start.
        presenter.onStart(txtSearch.getText().toString());
        // Moves focus to the root view, taking it away from the search field when the root can
        // hold focus. txtSearchChangeFocus then sets the thin separator.
        rootView.requestFocus();
    }
    //endregion

    //region initialize
    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void initAdapter() {
        vehicleModelAdapter = new VehicleModelAdapter();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(vehicleModelAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                (view, position) -> {
                    // The presenter receives the adapter's item id for the tapped row, not its
                    // position.
                    presenter.selectModel(vehicleModelAdapter.getItemId(position));
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_vehicle_model;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        // Both extras go into the module. A missing body type arrives as null, and a missing brand
        // as -1.
        modules.add(new SelectVehicleModelEditActivityModule(getParamVehicleBodyType(), getVehicleBrandIdParam()));
        return modules;
    }

    private Long getVehicleBrandIdParam() {
        return getIntent().getLongExtra(PARAM_VEHICLE_BRAND_ID, -1L);
    }

    private Vehicle.BodyType getParamVehicleBodyType() {
        return (Vehicle.BodyType) getIntent().getSerializableExtra(PARAM_VEHICLE_BODY_TYPE);
    }
    //endregion

    //region binder listener
    @OnTextChanged(R.id.txtSearch)
    protected void txtSearchChangeText(CharSequence text) {
        // The same text drives the presenter's search and the adapter's highlight, so the two stay
        // in step with each keystroke.
        presenter.searchTextChanged(text.toString());
        vehicleModelAdapter.setHighlightedText(text.toString());
    }

    @OnFocusChange(R.id.txtSearch)
    protected void txtSearchChangeFocus(View view, boolean hasFocus) {
        ViewGroup.LayoutParams params = imgSearchSeparator.getLayoutParams();
        // Focused gives the 3dp separator, unfocused the 1dp one.
        params.height = getResources().getDimensionPixelSize(hasFocus ? R.dimen.separator_3dp : R.dimen.separator_1dp);
        imgSearchSeparator.setLayoutParams(params);
    }

    @OnClick(R.id.btnClose)
    public void closeClicked() {
        // A null model id means finishView sets no result.
        finishView(null, null);
    }
    //endregion

    //region nav
    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_select_vehicle_model_edit);
    }
    //endregion

    //region view
    @Override
    public void clearVehicleModelList() {
        vehicleModelAdapter.clear();
    }

    @Override
    public void fillVehicleModelList(List<VehicleModelViewModel> vehicleModelCellViewModels) {
        vehicleModelAdapter.addAll(vehicleModelCellViewModels);
    }

    @Override
    public void finishView(Long vehicleBrandIdd, Long vehicleModelIdd) {
        // When a model id is given, the brand id must not be null, because putLong unboxes it.
        if (vehicleModelIdd != null) {
            Bundle args = new Bundle();
            args.putLong(RESULT_BRAND_SELECTED_IDD, vehicleBrandIdd);
            args.putLong(RESULT_MODEL_SELECTED_IDD, vehicleModelIdd);
            Intent data = new Intent();
            data.putExtras(args);
            setResult(Activity.RESULT_OK, data);
        }
        // Without a prior setResult, the caller receives RESULT_CANCELED and no data.
        finish();
        // The closing screen slides down while the screen below it does not animate.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down);
    }

    @Override
    public void showWaitView() {
        // Both wait view calls pass rootView, which is where the modal wait view is shown and
        // removed.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }
    //endregion

}
