/*
 * Confirms payment for one workshop booking, acting as the view for an injected
 * WorkshopBookingPayPresenter. The booking id arrives as a string extra, is parsed in
 * getParamWorkshopBookingId and goes into WorkshopBookingPayActivityModule through getModules.
 * onCreate prepares the wait view, toolbar and wallet pay bar, then attaches to the presenter;
 * onStart is forwarded. The presenter fills the workshop, booking and price data and gives the
 * wallet bar the amount to pay. It can also ask the user to pick a vehicle version or a workshop
 * criterion from a bottom sheet. The picked index goes back to the presenter, and so does the pay
 * tap, together with the chosen wallet and recharge amount.
 */
package com.belbetec.belbetec.ui.modules.workshops;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.WorkshopBookingPayActivityModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.workshops.WorkshopBookingPayPresenter;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.VehicleVersionForWorkshopCellViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingDetailsViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingPayInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopCriteriaCellViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.payments.Payment3dSecureActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.BottomWalletForPaymentView;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentPayButtonView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkShopBookingDetailsFramedView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopBookingPayInfoView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopCriteriaCell;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopVehicleVersionCell;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import javax.inject.Inject;

public class WorkshopBookingPayActivity extends Payment3dSecureActivity implements WorkshopBookingPayPresenter.View {
    /**
     * This key differs from the detail screen's, so the launcher must use this constant. The value
     * must be a decimal string.
     */
    public final static String PARAM_WORKSHOP_BOOKING_ID = "id_workshop_booking";

    @BindView(R.id.workshop_booking_pay_rootView)
    RelativeLayout rootView;
    @BindView(R.id.workshop_booking_pay_scrollView)
    ScrollView scrollView;
    @BindView(R.id.workshop_booking_pay_toolbar)
    Toolbar toolbar;
    @BindView(R.id.workshop_booking_pay_lblWorkshopName)
    TextView lblWorkshopName;
    @BindView(R.id.workshop_booking_pay_workshopBookingDetailsContainerView)
    WorkShopBookingDetailsFramedView workShopBookingDetailsFramedView;
    @BindView(R.id.workshop_booking_pay_imgProductIcon)
    ImageView imgProductIcon;
    @BindView(R.id.workshop_booking_pay_lblProductName)
    TextView lblProductName;
    @BindView(R.id.workshop_booking_pay_workshopBookingPayInfoView)
    WorkshopBookingPayInfoView workshopBookingPayInfoView;
    /**
     * Bottom bar where a wallet and a recharge amount are picked. Its pay button is installed in
     * initWalletForPaymentView.
     */
    @BindView(R.id.workshop_booking_pay_walletForPayView)
    BottomWalletForPaymentView bottomWalletForPaymentView;

    /**
     * onCreate uses this right after super.onCreate, so it must be injected by then.
     */
    @Inject
    WorkshopBookingPayPresenter presenter;

    private ToolBarManager toolBarManager;
    private WaitView modalWaitView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before attachView, so any presenter callback from then on finds the wait
        // view, toolbar and wallet bar ready.
        initView();
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void initView(){
        initWaitView();
        configureToolbar();
        initWalletForPaymentView();
    }

    private void initWaitView(){
        modalWaitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar(){
        toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.pay_confirmation), ToolBarManager.LeftOption.BACK);

        // At scroll position 0 the toolbar is flat; otherwise it is raised by separator_4dp in
        // pixels, so it casts a shadow only over scrolled content.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollView.getScrollY() == 0){
                ViewCompat.setElevation(toolbar, 0f);
            }else{
                ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.separator_4dp));
            }
        });
    }

    private void initWalletForPaymentView(){
        // The button view receives two labels, one for paying directly and one for recharging and
        // then paying.
        WalletForPaymentPayButtonView payButtonView = new WalletForPaymentPayButtonView(this, getApplicationContext().getString(R.string.confirm_pay), getApplicationContext().getString(R.string.recharge_and_confirm_pay));
        bottomWalletForPaymentView.setPayButtonView(payButtonView, () -> {
            // The wallet id and recharge amount are read when the button is tapped, not when the
            // listener is set. The presenter therefore gets whatever is selected at that moment.
            presenter.clickedPay(bottomWalletForPaymentView.getSelectedAmountForRecharge(), bottomWalletForPaymentView.getSelectedWalletId());
        });
    }

    @Override
    public void fillWorkshopInfo(WorkshopViewModel workshopViewModel) {
        lblWorkshopName.setText(workshopViewModel.getName());
    }

    @Override
    public void fillWorkshopBookingDetailsInfo(WorkshopBookingDetailsViewModel workshopBookingDetailsViewModel) {
        workShopBookingDetailsFramedView.fillData(workshopBookingDetailsViewModel);
    }

    @Override
    public void fillWorkshopBookingPayInfo(WorkshopBookingPayInfoViewModel workshopBookingPayInfoViewModel) {
        // The product name goes to the header label here, and the whole view model also goes to
        // the pay info view.
        lblProductName.setText(workshopBookingPayInfoViewModel.getWorkshopProductName());
        workshopBookingPayInfoView.fillData(workshopBookingPayInfoViewModel);
    }

    @Override
    public void fillWalletAmountToPay(Money amount) {
        // Gives the wallet bar the amount to pay; its later selection is what clickedPay receives.
        bottomWalletForPaymentView.initWithAmountToPay(amount);
    }

    @Override
    public void showVehicleVersions(List<VehicleVersionForWorkshopCellViewModel> vehicleVersions) {
        // One cell is built per view model, in list order, so each cell's position equals its view
        // model's index. vehicleVersionSelected receives that index.
        List<android.view.View> cells = new ArrayList<>();
        for (VehicleVersionForWorkshopCellViewModel vehicleVersion : vehicleVersions) {
            WorkshopVehicleVersionCell cell = new WorkshopVehicleVersionCell(this);
            cell.fillData(vehicleVersion);
            cells.add(cell);
        }
        showOptions(R.string.workshop_booking_choose_vehicle_version, cells, presenter::vehicleVersionSelected);
    }

    @Override
    public void showWorkshopCriterias(List<WorkshopCriteriaCellViewModel> workshopCriterias) {
        List<android.view.View> cells = new ArrayList<>();
        for (WorkshopCriteriaCellViewModel workshopCriteria : workshopCriterias) {
            WorkshopCriteriaCell cell = new WorkshopCriteriaCell(this);
            cell.fillData(workshopCriteria);
            cells.add(cell);
        }
        // Criterion cells follow the same order rule, and workshopCriteriaSelected receives the
        // tapped index.
        showOptions(R.string.workshop_booking_choose_criteria, cells, presenter::workshopCriteriaSelected);
    }

    /**
     * The options in a bottom sheet under the title; picking one closes it.
     */
    private void showOptions(int title, List<android.view.View> cells, IntConsumer optionSelected) {
        // The title is added as the first child, but the reported value is the cell's position i
        // counted from 0, not its child index. With three criteria, tapping the second calls the
        // consumer with 1. An empty list shows only the title, and nothing is reported until a
        // cell is tapped.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView lblTitle = new TextView(this);
        lblTitle.setText(title);
        list.addView(lblTitle);
        for (int i = 0; i < cells.size(); i++) {
            // A copy is made on each pass because the lambda can capture only an effectively final
            // value, and i keeps changing.
            int position = i;
            cells.get(i).setOnClickListener(cell -> {
                dialog.dismiss();
                optionSelected.accept(position);
            });
            list.addView(cells.get(i));
        }
        dialog.setContentView(list);
        dialog.show();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showWaitView() {
        modalWaitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        modalWaitView.hide(rootView);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> list = new ArrayList<>();
        list.add(new WorkshopBookingPayActivityModule(getParamWorkshopBookingId()));
        return list;
    }

    private Long getParamWorkshopBookingId() {
        // Stays -1 when there are no extras or the key is absent. Otherwise "17" becomes 17, and
        // text Long.parseLong rejects throws NumberFormatException out of this call.
        Long id = -1L;
        if (getIntent().getExtras() != null && getIntent().getStringExtra(PARAM_WORKSHOP_BOOKING_ID) != null) {
            String idStr = getIntent().getStringExtra(PARAM_WORKSHOP_BOOKING_ID);
            id = Long.parseLong(idStr);
        }
        return id;
    }

    @Override
    protected String getTrackingScreenName() {
        // Analytics screen name, read from a string resource.
        return getString(R.string.analytics_name_workshop_booking_pay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workshop_booking_pay;
    }
}
