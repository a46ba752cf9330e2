/*
 * A screen that gathers more insurance details for one estimate: the vehicle purchase year tier,
 * the insurance start date, the current company and the years with it, plus a vehicle checkbox.
 * The estimate id comes from the launching intent and reaches the presenter through the module
 * returned by getModules. initView connects each selector to a presenter call and then attaches
 * the view. The presenter fills in the options and values through the View methods, and Next sends
 * it the checkbox state.
 */
package com.belbetec.belbetec.ui.modules.mutua;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MoreInsuranceInfoForMutuaEstimateActivityModule;
import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TierItemViewModel;
import com.belbetec.belbetec.presentation.modules.mutua.MoreInsuranceInfoForMutuaEstimatePresenter;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.MoreInsuranceInfoForMutuaEstimateViewModel;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.TierSelectorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MoreInsuranceInfoForMutuaEstimateActivity extends BaseActivity implements MoreInsuranceInfoForMutuaEstimatePresenter.View {

    @Inject
    MoreInsuranceInfoForMutuaEstimatePresenter presenter;

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chkVehicle)
    CheckBox chkVehicle;
    @BindView(R.id.comboStartInsurance)
    ComboDisplayerView comboStartInsurance;
    @BindView(R.id.comboCurrentInsuranceCompany)
    ComboDisplayerView comboCurrentInsuranceCompany;
    @BindView(R.id.comboYearsInInsuranceCompany)
    ComboDisplayerView comboYearsInInsuranceCompany;
    @BindView(R.id.tierSelectorView)
    TierSelectorView<MutuaEstimate.VehiclePurchaseYearEstimated> tierSelectorView;
    @BindView(R.id.viewDateSelectorOverlay)
    View viewDateSelectorOverlay;
    @BindView(R.id.viewFooter)
    ViewGroup viewFooter;

    private WaitView waitView;

    /**
     * Intent extra key that the caller must set to the estimate id; getParamMutuaEstimateIdd reads
     * it back.
     */
    public static final String PARAM_MUTUA_ESTIMATE_IDD = "param_mutua_estimate_idd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound views and the injected presenter, so it runs only after
        // super.onCreate.
        this.initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, so the presenter is told each time the screen becomes visible,
        // including after returning from another screen.
        this.presenter.onStart();
    }

    private void initView() {
        this.waitView = new ModalWaitViewImp(this);
        this.configureToolbar();
        // Each selector only forwards its event to the presenter: the combos report a plain click,
        // and the tier selector passes the chosen value.
        this.tierSelectorView.setChangeListener(estimated -> {
            this.presenter.purchaseYearEstimatedClicked(estimated);
        });
        this.comboYearsInInsuranceCompany.setClickListener(() -> {
            this.presenter.yearsInsuranceCompanyClicked();
        });
        this.comboCurrentInsuranceCompany.setClickListener(() -> {
            this.presenter.currentInsuranceCompanyClicked();
        });
        this.comboStartInsurance.setClickListener(() -> {
            this.presenter.startInsuranceDateClicked();
        });
        // Attaching comes last, once every listener is in place.
        this.presenter.attachView(this);
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(this.toolbar);
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    //View impl
    @Override
    public void fillPurchaseYearEstimatedOptions(List<TierItemViewModel<MutuaEstimate.VehiclePurchaseYearEstimated>> options) {
        this.tierSelectorView.fillTierOptions(options);
    }

    @Override
    public void fillViewData(MoreInsuranceInfoForMutuaEstimateViewModel viewModel) {
        // The tier selection and the three combo texts all come from one view model, so one call
        // redraws every field except the checkbox.
        this.tierSelectorView.setSelectedValue(viewModel.getVehiclePurchaseYearEstimated());
        this.comboYearsInInsuranceCompany.setText(viewModel.getYearsInTheSameCompanyDescription());
        this.comboCurrentInsuranceCompany.setText(viewModel.getCurrentInsuranceCompanyDescription());
        this.comboStartInsurance.setText(viewModel.getInsuranceStartDateFormatted());
    }

    @OnClick(R.id.btnNext)
    public void btnNextClicked() {
        // Only the checkbox state is passed; the other fields are not read here.
        this.presenter.clickedNext(this.chkVehicle.isChecked());
    }

    @Override
    public void finishView() {
        this.finish();
    }

    @Override
    public void showWaitView() {
        this.waitView.show(this.rootView);
    }

    @Override
    public void hideWaitView() {
        this.waitView.hide(this.rootView);
    }

    //Base activity
    @Override
    protected List<Object> getModules() {
        // The module carries the estimate id taken from the intent, which is null if the extra was
        // not set.
        List<Object> modules = new LinkedList<>();
        modules.add(new MoreInsuranceInfoForMutuaEstimateActivityModule(this.getParamMutuaEstimateIdd()));
        return modules;
    }

    private String getParamMutuaEstimateIdd() {
        return this.getIntent().getStringExtra(PARAM_MUTUA_ESTIMATE_IDD);
    }

    @Override
    protected String getTrackingScreenName() {
        // Screen name used for analytics tracking, read from a string resource.
        return this.getString(R.string.analytics_name_mutua_estimate_more_insurance_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_insurance_info_for_mutua_estimate;
    }
}
