/*
 * Screen for adding a vehicle. The user types a number plate and an alias and picks use type,
 * brand and model, and body type through combo fields. AddVehiclePresenter decides what each
 * action does and calls back through the View methods here to fill combos, move focus, toggle a
 * modal wait view or finish. The brand and model choice comes back from another screen through
 * onActivityResult with request code 1. A successful save returns the new vehicle id to the caller
 * under RESULT_NEW_VEHICLE_ID.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.AddVehicleActivityModule;
import com.belbetec.belbetec.presentation.modules.vehicles.AddVehiclePresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.NewVehicleViewModel;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.keyboard.KeyboardUtil;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddVehicleActivity extends BaseActivity implements AddVehiclePresenter.View {

    /**
     * Extra key under which finishAddVehicle stores the new vehicle id in the result intent.
     */
    public static final String RESULT_NEW_VEHICLE_ID = "RESULT_NEW_VEHICLE_ID";

    @Inject
    AddVehiclePresenter presenter;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.viewFooter)
    ViewGroup viewFooter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtNumberPlate)
    EditText txtNumberPlate;

    @BindView(R.id.comboUseType)
    ComboDisplayerView comboUseType;

    @BindView(R.id.comboBrandAndModel)
    ComboDisplayerView comboBrandAndModel;

    @BindView(R.id.comboBodyType)
    ComboDisplayerView comboBodyType;

    @BindView(R.id.txtAlias)
    EditText txtAlias;

    private WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_vehicle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait view and the widget listeners are set up before attachView, so they already
        // exist if the presenter calls back during attachment.
        init();
        initView();
        presenter.attachView(this);
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void initView() {
        configureToolbar();
        setInputFilterForInputNumberPlate();
        initKeyboardListener();
        // The plate field gets initial focus because it is the first input in the form.
        txtNumberPlate.requestFocus();
        comboUseType.setClickListener(() -> presenter.selectUseTypeClicked());
        comboBrandAndModel.setClickListener(() -> presenter.selectBrandAndModelClicked());
        comboBodyType.setClickListener(() -> presenter.selectBodyTypeClicked());
    }

    /**
     * The footer is hidden while the soft keyboard is open. When the keyboard closes, focus is
     * cleared so no field keeps a cursor. Both updates happen only when isSafeUpdateView allows
     * them.
     */
    private void initKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isSafeUpdateView()) {
                    viewFooter.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                    if (!isOpen && getCurrentFocus() != null) {
                        getCurrentFocus().clearFocus();
                    }
                }
            }
        });
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.add_vehicle), ToolBarManager.LeftOption.BACK);
    }

    private void setInputFilterForInputNumberPlate() {
        // The AllCaps filter upper-cases characters as they are typed or pasted, so entering ab12
        // shows and submits AB12.
        txtNumberPlate.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    @OnEditorAction(R.id.txtNumberPlate)
    protected boolean txtNumberPlateEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            presenter.numberPlateKeyboardNextActionClicked();
            KeyboardUtil.hideKeyboard(this);
            return true;
        }
        return false;
    }

    @Override
    public void fillBodyType(String bodyTypeCode) {
        comboBodyType.setText(bodyTypeCode);
    }

    @Override
    public void fillVehicleBrandAndModel(NewVehicleViewModel newVehicleViewModel) {
        comboBrandAndModel.setText(newVehicleViewModel.getBrandAndModel());
    }

    @Override
    public void clearBrandAndModel() {
        comboBrandAndModel.clearComboDisplayerView();
    }

    @Override
    public void fillUseType(String useTypeDescription) {
        comboUseType.setText(useTypeDescription);
    }

    @Override
    public void focusOnTxtAlias() {
        requestTxtAliasWithDelay();
    }

    /**
     * The keyboard is shown for the alias field 300 ms later through a Handler bound to the
     * calling thread's looper, rather than right away.
     */
    private void requestTxtAliasWithDelay() {
        new Handler().postDelayed(() -> {
            KeyboardUtil.showKeyboard(this, txtAlias);
        }, 300);
    }

    @OnClick(R.id.btnAddVehicle)
    public void onClickAddVehicle() {
        // Only the two free-text fields are read here; the combo selections are not passed with
        // this call.
        presenter.clickedAddVehicle(txtNumberPlate.getText().toString(), txtAlias.getText().toString());
    }

    @Override
    public void finishAddVehicle(Long newVehicleId) {
        // The activity's own launch intent is reused as the result intent, with the new id added,
        // before the screen closes with RESULT_OK.
        setResult(Activity.RESULT_OK, getIntent().putExtra(RESULT_NEW_VEHICLE_ID, newVehicleId));
        finish();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //parse the result set
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Bundle b = data.getExtras();
                    // Bundle.getLong returns 0 for a missing key, so an absent extra arrives at
                    // the presenter as 0, not null.
                    Long brandSelected = b.getLong("brandSelectedIdd");
                    Long modelSelected = b.getLong("modelSelectedIdd");
                    presenter.setBrandAndModelResultReceived(brandSelected, modelSelected);
                    break;
            }
        }
    }

    @Override
    protected List<Object> getModules() {
        // The returned modules are the ones this screen contributes to its dependency injection.
        List<Object> modulesToAdd = new ArrayList<>();
        modulesToAdd.add(new AddVehicleActivityModule());
        return modulesToAdd;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_add_vehicle);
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
    protected void onPause() {
        // The keyboard is hidden before pausing so it does not stay open over whatever comes to
        // the front.
        KeyboardUtil.hideKeyboard(this);
        super.onPause();
    }
}
