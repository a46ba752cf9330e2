/*
 * Screen for one mobe, showing its pan, fee dates, status with icon and explanation, and combos
 * for the linked wallet and vehicle. The mobe id comes from the launching intent and reaches the
 * DI module through getModules. The injected MobeDetailPresenter then drives the screen through
 * the View callbacks, deciding what to fill, show, hide, enable or finish. Clicks on the two
 * combos and on the transits button are only forwarded to the presenter. The modal wait view
 * covers rootView while the presenter works.
 */
package com.belbetec.belbetec.ui.modules.viat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MobeDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.MobeDetailViewModel;
import com.belbetec.belbetec.presentation.modules.viat.MobeDetailPresenter;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MobeDetailActivity extends BaseActivity implements MobeDetailPresenter.View {

    //region @BindViews
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.txtMobePan)
    TextView txtMobePan;
    @BindView(R.id.txtStartFee)
    TextView txtStartFee;
    @BindView(R.id.txtNextFee)
    TextView txtNextFee;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.txtStatusExplain)
    TextView txtStatusExplain;
    @BindView(R.id.imgStatus)
    ImageView imgStatus;
    @BindView(R.id.comboDisplayeWallet)
    ComboDisplayerView comboDisplayerWallet;
    @BindView(R.id.comboDisplayeVehicle)
    ComboDisplayerView comboDisplayerVehicle;
    //endregion

    public static final String PARAM_MOBE_ID = "PARAM_MOBE_ID";

    //region variables privadas
    private ToolBarManager toolBarManager;
    private WaitView waitView;
    //endregion

    //region dependency injection
    @Inject
    MobeDetailPresenter presenter;
    //endregion

    //region metodos del ciclo de vida
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view setup runs before attachView so that the combos, toolbar and wait view exist by
        // the time the presenter starts calling back into this activity.
        super.onCreate(savedInstanceState);
        initView();
        presenter.attachView(this);
    }
    //endregion

    //region configuracion y personalizacion de la vista
    private void initView() {
        // Created during setup because showWaitView and hideWaitView use it without a null check.
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
        initWalletCombo();
        initVehicleCombo();
    }

    private void initVehicleCombo() {
        comboDisplayerVehicle.setClickListener(() -> presenter.clickedVehicle());
    }

    private void initWalletCombo() {
        comboDisplayerWallet.setClickListener(() -> presenter.clickedWallet());
    }

    private void configureToolbar() {
        toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.via_t_information), ToolBarManager.LeftOption.BACK);
    }
    //endregion

    //region overrides de BaseActivity
    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        // The intent's mobe id is handed to the DI module, which is how it reaches the rest of the
        // screen. This activity keeps no copy of it.
        modules.add(new MobeDetailActivityModule(getParamMobeId()));
        return modules;
    }

    private Long getParamMobeId() {
        // Returns -1 when the intent carries no PARAM_MOBE_ID extra. The primitive long is boxed
        // to Long.
        return getIntent().getLongExtra(PARAM_MOBE_ID, -1);
    }
    //endregion

    //region eventos de la vista
    @OnClick(R.id.btnViatTransits)
    public void clickedViatTransits() {
        presenter.clickedViatTransits();
    }
    //endregion

    //region implementacion de la vista de MobeDetailPresenter.View
    @Override
    public void fillMobe(MobeDetailViewModel viewModel) {

        txtMobePan.setText(viewModel.getPan());
        txtStartFee.setText(viewModel.getStartFeeDate());
        txtNextFee.setText(viewModel.getNextFeeDate());

        imgStatus.setImageResource(viewModel.getStatusIcon());
        txtStatus.setText(viewModel.getStatus());
        txtStatusExplain.setText(viewModel.getStatusExplain());
    }

    @Override
    public void showWalletCombo(MobeDetailViewModel viewModel) {
        // The wallet name is filled and the combo made visible in one call. hideWalletCombo is the
        // counterpart, removing the combo from the layout with GONE.
        comboDisplayerWallet.setText(viewModel.getWalletName());
        comboDisplayerWallet.setVisibility(View.VISIBLE);
    }

    @Override
    public void setWalletComboEnabled(boolean enabled) {
        comboDisplayerWallet.setEnabled(enabled);
    }

    @Override
    public void hideWalletCombo() {
        comboDisplayerWallet.setVisibility(View.GONE);
    }

    @Override
    public void setVehicleComboEnabled(boolean enabled) {
        comboDisplayerVehicle.setEnabled(enabled);
    }

    @Override
    public void fillVehicleComboData(MobeDetailViewModel viewModel) {
        // The vehicle combo is never hidden by this activity; only its text and enabled state
        // change.
        comboDisplayerVehicle.setText(viewModel.getVehicleNumberPlateBrandAndModel());
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showWaitView() {
        // Show and hide both pass the same rootView, so they act on one container.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobe_detail;
    }
    //endregion

    //region overrides protected
    @Override
    protected String getTrackingScreenName() {
        // The name reported for this screen is read from string resources.
        return getString(R.string.analytics_name_viat_detail);
    }
    //endregion
}
