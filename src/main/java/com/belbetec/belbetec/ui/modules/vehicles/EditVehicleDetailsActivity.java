/*
 * Shows an existing vehicle's plate, body type, brand and model, and alias, and lets the user
 * change body type, model and alias through EditVehicleDetailsPresenter. The vehicle is identified
 * by a long id that getModules reads from the launch intent and hands to the injection module.
 * Alias edits reach the presenter when the alias field loses focus, and again with the current
 * text on back press. Back is delegated entirely, so the screen closes only when the presenter
 * calls finishView. A model picked on another screen returns under
 * RESULT_VEHICLE_MODEL_SELECTED_CODE.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnFocusChange;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.EditVehicleDetailsActivityModule;
import com.belbetec.belbetec.presentation.modules.vehicles.EditVehicleDetailsPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleDetailViewModel;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class EditVehicleDetailsActivity extends BaseActivity implements EditVehicleDetailsPresenter.View {

    /**
     * Intent extra key for the vehicle id; getParamVehicleId falls back to -1 when the extra is
     * absent.
     */
    public static final String PARAM_VEHICLE_ID = "param_vehicle_id";
    /**
     * Request code a model-picker result must carry for onActivityResult to handle it.
     */
    public static final int RESULT_VEHICLE_MODEL_SELECTED_CODE = 2;

    @Inject
    EditVehicleDetailsPresenter presenter;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtNumberPlate)
    TextView txtNumberPlate;

    @BindView(R.id.comboBodyType)
    ComboDisplayerView comboBodyType;

    @BindView(R.id.comboBrandAndModel)
    ComboDisplayerView comboBrandAndModel;

    @BindView(R.id.txtAlias)
    TextView txtAlias;

    private WaitView waitView;

    /**
     * Holds the registered listener; the null check in addKeyboardShowHideListener uses it so
     * registration happens only once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_vehicle_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
        comboBodyType.setClickListener(() -> presenter.editBodyTypeClicked());
        comboBrandAndModel.setClickListener(() -> presenter.editBrandAndModelClicked());
        addKeyboardShowHideListener();
    }

    private void addKeyboardShowHideListener() {
        if (keyboardVisibilityListener == null) {
            keyboardVisibilityListener =
                    KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
                        @Override
                        public void onVisibilityChanged(boolean isOpen) {
                            // Clearing focus when the keyboard closes makes the alias field lose
                            // focus, which fires txtAliasChangeFocus and sends the edited alias to
                            // the presenter.
                            if (!isOpen && getCurrentFocus() != null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
                    });
        }
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // An empty title is passed, so only the back option shows in the toolbar.
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @Override
    public void fillVehicleDetail(VehicleDetailViewModel vehicleDetail) {
        txtNumberPlate.setText(vehicleDetail.getNumberPlate());
        comboBodyType.setText(vehicleDetail.getBodyType());
        comboBrandAndModel.setText(vehicleDetail.getBrandAndModel());
        txtAlias.setText(vehicleDetail.getAlias());
    }

    @OnFocusChange(R.id.txtAlias)
    protected void txtAliasChangeFocus(View view, boolean hasFocus) {
        // Gaining focus does nothing; only losing focus reports the current alias text.
        if (!hasFocus) {
            presenter.vehicleAliasLostFocus(txtAlias.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //parse the result set
        if (resultCode == Activity.RESULT_OK) {
            // The extras are read for every successful result, before the request code is checked.
            Bundle b = data.getExtras();
            switch (requestCode) {
                case RESULT_VEHICLE_MODEL_SELECTED_CODE:
                    // Bundle.getLong yields 0 when the key is missing, and that 0 is passed on as
                    // the model id.
                    Long modelSelectedId = b.getLong("modelSelectedIdd");
                    presenter.setModelResultReceived(modelSelectedId);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the current alias goes to the presenter and the
        // activity finishes only through finishView.
        presenter.onBackPressed(txtAlias.getText().toString());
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
        List<Object> modulesToAdd = new LinkedList<>();
        // The vehicle id is fixed when the module is built, so the whole screen works on the one
        // vehicle named in the launch intent.
        modulesToAdd.add(new EditVehicleDetailsActivityModule(getParamVehicleId()));
        return modulesToAdd;
    }

    private Long getParamVehicleId() {
        // The fallback of -1 marks an intent that carries no vehicle id.
        return getIntent().getLongExtra(PARAM_VEHICLE_ID, -1L);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_edit_vehicle_details);
    }
}
