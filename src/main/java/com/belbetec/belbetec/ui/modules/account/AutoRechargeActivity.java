/*
 * Lets the user turn auto-recharge on or off for one wallet and choose the recharge amount and the
 * threshold. The wallet id comes from the launching Intent and is passed to the activity's DI
 * module. AutoRechargePresenter loads the current settings and options and pushes them back
 * through fillAutoRechargeValues. The save button sends the switch state and both selected
 * amounts. Turning the switch off hides the options and saves at once with null amounts, while
 * turning it on only shows them until the user saves.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.AutoRechargeActivityModule;
import com.belbetec.belbetec.presentation.modules.account.AutoRechargePresenter;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.AutoRechargeOptionsViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.AutoRechargeConfigViewModel;
import com.belbetec.belbetec.ui.components.customviews.AmountSelector;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AutoRechargeActivity extends BaseActivity implements AutoRechargePresenter.View {

    /**
     * Intent extra key for the wallet id; the caller must put a long under it.
     */
    public static final String PARAM_WALLET_ID = "param_wallet_id";

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.switchActivateAutoRecharge) Switch switchActivateAutoRecharge;
    @BindView(R.id.layoutAutoRechargeOptions) RelativeLayout layoutAutoRechargeOptions;
    @BindView(R.id.selectorAmount) AmountSelector selectorAmount;
    @BindView(R.id.selectorThreshold) AmountSelector selectorThreshold;

    @Inject
    AutoRechargePresenter presenter;
    WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        configureToolbar();
        // Attached after the wait view and toolbar are set up, so presenter callbacks can use
        // them.
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.auto_recharge), ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>(Arrays.asList(
                new AutoRechargeActivityModule(getParamWalletId())
        ));
        return modules;
    }

    private Long getParamWalletId() {
        // Yields 0 when the extra is absent, and the module then receives 0 as the wallet id; the
        // long is boxed to Long.
        return this.getIntent().getLongExtra(PARAM_WALLET_ID, 0);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_auto_recharge);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_recharge;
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
    public void fillAutoRechargeValues(AutoRechargeConfigViewModel autoRechargeConfigViewModel, AutoRechargeOptionsViewModel autoRechargeOptionsViewModel) {
        // setChecked fires onChangeActivateAutoRecharge only when the state really changes; a
        // change to unchecked here also sends a save with null amounts.
        this.switchActivateAutoRecharge.setChecked(autoRechargeConfigViewModel.isActiveAutoRecharge());
        // Each selector gets its list of choices first and its configured value second.
        this.selectorAmount.setAmountList(autoRechargeOptionsViewModel.getAutoRechargeAmounts());
        this.selectorAmount.setAmount(autoRechargeConfigViewModel.getAutoRechargeAmount());
        this.selectorThreshold.setAmountList(autoRechargeOptionsViewModel.getAutoRechargeThresholds());
        this.selectorThreshold.setAmount(autoRechargeConfigViewModel.getAutoRechargeThreshold());
    }

    @Override
    public void finishView() {
        this.finish();
    }

    @Override
    public void enableAutoRecharge() {
        // If the switch was off, this fires the checked-change handler, which shows the options; a
        // change to checked sends no save.
        this.switchActivateAutoRecharge.setChecked(true);
    }

    @OnClick(R.id.btnSaveAutoRecharge)
    public void onClickBtnSaveAutoRecharge() {
        // Sends the switch state even when it is off, together with whatever amounts the selectors
        // currently hold.
        presenter.clickedBtnSaveAutoRecharge(
                switchActivateAutoRecharge.isChecked(),
                selectorAmount.getSelectedAmount(),
                selectorThreshold.getSelectedAmount());
    }

    @OnCheckedChanged(R.id.switchActivateAutoRecharge)
    public void onChangeActivateAutoRecharge(CompoundButton view, boolean checked) {
        // The options are visible only while the switch is on.
        this.layoutAutoRechargeOptions.setVisibility(checked ? View.VISIBLE:View.GONE);
        if(!checked) {
            // Switching off saves at once with the state false and a null amount and threshold;
            // switching on waits for the save button.
            presenter.clickedBtnSaveAutoRecharge(switchActivateAutoRecharge.isChecked(), null, null);
        }
    }

    @OnClick(R.id.lnlSwitchActivateAutoRecharge)
    public void lnlSwitchActivateAutoRechargeClicked() {
        // Tapping the row toggles the switch, which runs the same checked-change handler as
        // tapping the switch itself.
        this.switchActivateAutoRecharge.setChecked(!switchActivateAutoRecharge.isChecked());
    }
}
