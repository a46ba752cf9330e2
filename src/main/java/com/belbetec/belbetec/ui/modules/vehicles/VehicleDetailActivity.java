/*
 * Shows one vehicle's details and forwards the user's edits and actions to VehicleDetailPresenter,
 * which updates the screen through the View methods. The vehicle id comes from the launching
 * intent and is handed to the dependency module returned by getModules, so the presenter is built
 * for that vehicle. onCreate wires the listeners and attaches the presenter, and onStart notifies
 * the presenter, which then fills the screen through fillVehicleDetail. It also toggles the
 * switch, the inspection button and the modal wait view. Clicks and switch changes keep no state
 * here; each is forwarded to a presenter method.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.VehicleDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.vehicles.VehicleDetailPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleDetailViewModel;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.vehicles.customviews.GoAndParkSwitchView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class VehicleDetailActivity extends BaseActivity implements VehicleDetailPresenter.View {

    /**
     * Intent extra key for the vehicle id; getParamVehicleId reads -1 when the extra is absent.
     */
    public static final String PARAM_VEHICLE_ID = "param_vehicle_id";

    /**
     * Used in onCreate right after super.onCreate, so it must already be injected by then.
     */
    @Inject
    VehicleDetailPresenter presenter;

    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewUseTypeRenting)
    TextView viewUseTypeRenting;
    @BindView(R.id.lblNumberPlate)
    TextView lblNumberPlate;
    @BindView(R.id.viewEnvironmentalLabelInfo)
    ViewGroup viewEnvironmentalLabelInfo;
    @BindView(R.id.viewEnvironmentalLabelIcon)
    View viewEnvironmentalLabelIcon;
    @BindView(R.id.lblEnvironmentalLabelName)
    TextView lblEnvironmentalLabelName;
    @BindView(R.id.lblBrandAndModel)
    TextView lblBrandAndModel;
    @BindView(R.id.lblAlias)
    TextView lblAlias;
    @BindView(R.id.lblEmptyAlias)
    TextView lblEmptyAlias;

    @BindView(R.id.goAndParkSwitchView)
    GoAndParkSwitchView goAndParkSwitchView;
    @BindView(R.id.txtGoAndParkWalletContainer)
    View txtGoAndParkWalletContainer;
    @BindView(R.id.txtGoAndParkWallet)
    TextView txtGoAndParkWallet;

    @BindView(R.id.comboUseType)
    ComboDisplayerView comboUseType;
    @BindView(R.id.comboFuelType)
    ComboDisplayerView comboFuelType;

    @BindView(R.id.btnRequestItvDateContainer)
    ViewGroup btnRequestItvDateContainer;

    /**
     * Modal wait view created in initView and shown over rootView.
     */
    private WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_detail;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modulesToAdd = new LinkedList<>();
        // The module receives the id from the intent, which is how the presenter learns which
        // vehicle to show.
        modulesToAdd.add(new VehicleDetailActivityModule(this.getParamVehicleId()));

        return modulesToAdd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are configured before the presenter is attached; otherwise a showWaitView call
        // made during attach would find waitView still null.
        this.initView();

        this.presenter.attachView(this);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_edit_vehicle);
    }

    private void initView() {
        this.waitView = new ModalWaitViewImp(this);

        configureToolbar();

        // Each listener only forwards to the presenter; the presenter answers through the View
        // methods.
        this.goAndParkSwitchView.setOnSwitchChangeListener(newValue -> VehicleDetailActivity.this.presenter.switchAutoOpenChange(newValue));

        this.comboUseType.setClickListener(() -> VehicleDetailActivity.this.presenter.editUseTypeClicked());

        this.comboFuelType.setClickListener(() -> VehicleDetailActivity.this.presenter.editFuelTypeClicked());
    }

    private void configureToolbar(){
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // Empty title and a back arrow as the left option.
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is notified on every start, not only the first, so it can refresh the
        // screen when the user comes back from another screen.
        this.presenter.onStart();
    }

    @Override
    public void fillVehicleDetail(VehicleDetailViewModel viewModel, Boolean shouldShowGoAndParkWallet) {
        // The renting badge is visible only when the view model asks for it and is GONE otherwise.
        this.viewUseTypeRenting.setVisibility(viewModel.showUseTypeRentingView() ? View.VISIBLE : View.GONE);

        this.lblNumberPlate.setText(viewModel.getNumberPlate());

        this.lblBrandAndModel.setText(viewModel.getBrandAndModel());

        // When the label is hidden, the icon and name keep their previous content but are not
        // shown.
        if (viewModel.showEnvironmentalLabel()) {
            this.viewEnvironmentalLabelInfo.setVisibility(View.VISIBLE);
            this.viewEnvironmentalLabelIcon.setBackgroundResource(viewModel.getEnvironmentalLabelDrawableId());
            this.lblEnvironmentalLabelName.setText(viewModel.getEnvironmentalLabelName());
        } else {
            this.viewEnvironmentalLabelInfo.setVisibility(View.GONE);
        }

        this.fillAlias(viewModel);

        this.fillGoAndParkInfo(viewModel, shouldShowGoAndParkWallet);

        this.comboUseType.setText(viewModel.getUseTypeName());
        this.comboFuelType.setText(viewModel.getFuelTypeName());
    }

    /**
     * After this call exactly one of lblAlias and lblEmptyAlias is visible.
     */
    private void fillAlias(final VehicleDetailViewModel viewModel) {
        if (viewModel.showAlias()) {
            this.lblAlias.setVisibility(View.VISIBLE);
            this.lblEmptyAlias.setVisibility(View.GONE);

            this.lblAlias.setText(viewModel.getAlias());
        } else {
            this.lblAlias.setVisibility(View.GONE);
            this.lblEmptyAlias.setVisibility(View.VISIBLE);
        }
    }

    private void fillGoAndParkInfo(final VehicleDetailViewModel viewModel, Boolean shouldShowGoAndParkWallet) {
        this.goAndParkSwitchView.setAutoOpenEnabled(viewModel.hasAutoOpenPermission());

        // The wallet row needs both the caller's flag and the auto-open permission; for example, a
        // true flag without permission hides it. The Boolean is unboxed here, so a null flag
        // throws NullPointerException.
        if (shouldShowGoAndParkWallet && viewModel.hasAutoOpenPermission()) {
            this.txtGoAndParkWallet.setText(viewModel.getWalletName());
            this.txtGoAndParkWalletContainer.setVisibility(View.VISIBLE);
        } else {
            this.txtGoAndParkWalletContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Both the wallet text and its container go to the same handler, so a tap anywhere on the row
     * opens the wallet editor.
     */
    @OnClick({R.id.txtGoAndParkWallet, R.id.txtGoAndParkWalletContainer})
    public void lnlGoAndParkWalletClicked() {
        this.presenter.editGoAndParkWalletClicked();
    }

    @OnClick(R.id.btnDeleteVehicle)
    public void btnDeleteVehicleClicked() {
        this.presenter.deleteVehicleClicked();
    }

    @OnClick(R.id.btnRequestItvDate)
    public void bbtnRequestItvDateClicked() {
        this.presenter.requestItvDateClicked();
    }

    @OnClick(R.id.viewEditVehicleClickableArea)
    public void btnEditVehicleClicked() {
        this.presenter.editVehicleClicked();
    }

    @Override
    public void showVehicleInspectionBookingButton() {
        // Only shows; nothing in this class hides it again, so its starting visibility comes from
        // the layout.
        this.btnRequestItvDateContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableAutoOpenSwitch() {
        // Overrides the enablement set in fillGoAndParkInfo until the next fill.
        this.goAndParkSwitchView.setAutoOpenEnabled(false);
    }

    @Override
    public void enableAutoOpenSwitch() {
        this.goAndParkSwitchView.setAutoOpenEnabled(true);
    }

    @Override
    public void finishView() {
        this.finish();
    }

    @Override
    public void showWaitView() {
        this.waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        this.waitView.hide(rootView);
    }

    private Long getParamVehicleId() {
        // Falls back to -1 when the extra is missing; the long result is boxed into a Long.
        return this.getIntent().getLongExtra(VehicleDetailActivity.PARAM_VEHICLE_ID, -1);
    }
}
