/*
 * Shows the confirmation screen for a new parking ticket and lets the user pay for it from a
 * wallet. getModules builds the DI module around the NewSerTicketViewModel carried in the intent,
 * and the injected ConfirmSerTicketPresenter then drives the screen through its View interface.
 * fillTicketData fills dates, amounts, rate, zone, vehicle and price detail, the wait view methods
 * show and hide a wait indicator, and finishView closes the activity. Taps on the pay button send
 * the wallet view's selected amount and wallet id to presenter.clickedPark. The presenter is
 * attached in onCreate once the wait view, toolbar and pay button exist, and onStart is forwarded
 * to it.
 */
package com.belbetec.belbetec.ui.modules.park;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.ConfirmSerTicketActivityModule;
import com.belbetec.belbetec.presentation.modules.park.ConfirmSerTicketPresenter;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ConfirmSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketPriceDetailViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.ui.components.customviews.madridcentral.MadridCentralLabelView;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.park.customviews.SerTicketPriceDetailView;
import com.belbetec.belbetec.ui.modules.payments.Payment3dSecureActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentPayButtonView;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;
import com.belbetec.belbetec.ui.modules.vehicles.customviews.VehicleInfoView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConfirmSerTicketActivity extends Payment3dSecureActivity implements ConfirmSerTicketPresenter.View {
    /**
     * Intent extra key; the starting caller must put a NewSerTicketViewModel under it, which
     * getModules passes to the DI module.
     */
    public static final String PARAM_NEW_SER_TICKET_VIEW_MODEL = "PARAM_NEW_SER_TICKET_VIEW_MODEL";

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.imgCuritibaSmartParkLogo) ImageView imgCuritibaSmartParkLogo;
    @BindView(R.id.btnDisclosure) ImageView btnDisclosure;
    @BindView(R.id.viewDisclosure) View viewDisclosure;
    @BindView(R.id.sectionTicketExtraInfo) View sectionTicketExtraInfo;
    @BindView(R.id.serTicketPriceDetailView) SerTicketPriceDetailView serTicketPriceDetailView;
    @BindView(R.id.vehicleInfoView) VehicleInfoView vehicleInfoView;

    @BindView(R.id.walletForPayView) WalletForPaymentView walletForPaymentView;

    @BindView(R.id.lblParkRateTitle) TextView lblParkRateTitle;
    @BindView(R.id.lblParkRate) TextView lblParkRate;
    @BindView(R.id.lblParkRateDescription) TextView lblParkRateDescription;
    @BindView(R.id.lblParkRateTimetable) TextView lblParkRateTimetable;
    @BindView(R.id.lblParkZone) TextView lblParkZone;
    @BindView(R.id.lblParkAdress) TextView lblParkAdress;

    @BindView(R.id.viewStartDateAndDuration) View viewStartDateAndDuration;
    @BindView(R.id.lblParkStartDate) TextView lblParkStartDate;
    @BindView(R.id.lblParkDuration) TextView lblParkDuration;
    @BindView(R.id.lblParkEndTime) TextView lblParkEndTime;
    @BindView(R.id.lblTotalAmount) TextView lblParkTotalAmount;
    @BindView(R.id.viewStartAndStopInfo) View viewStartAndStopInfo;
    @BindView(R.id.lblStartAndStopRefundInfo) TextView lblStartAndStopRefundInfo;

    @BindView(R.id.lblMadridCentralEnvironmentalLabelInfo) TextView lblMadridCentralEnvironmentalLabelInfo;
    @BindView(R.id.viewMadridCentralLabel) MadridCentralLabelView viewMadridCentralLabel;

    @Inject MessageView messageView;
    /**
     * Built in init, not injected, and shown or hidden over rootView.
     */
    private WaitView waitView;
    @Inject ConfirmSerTicketPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before attachView so that waitView already exists if the presenter asks for
        // the wait view as soon as it is attached.
        init();
        initView();
        // Attached only after the toolbar and pay button are set up, so the presenter finds a
        // fully prepared view.
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded on every onStart, which Android calls again each time the screen becomes
        // visible.
        presenter.onStart();
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void initView(){
        configureToolbar();
        setWalletForPaymentViewPaymentButton();
    }

    private void configureToolbar() {
        ToolBarManager toolbarHelper = new ToolBarManager(toolbar);
        toolbarHelper.configureToolbar(this, getString(R.string.confirm_ticket), ToolBarManager.LeftOption.BACK);
    }

    private void setWalletForPaymentViewPaymentButton(){
        // The same pay_ticket string is passed for both button labels.
        WalletForPaymentPayButtonView walletForPaymentPayButtonView = new WalletForPaymentPayButtonView(this, getString(R.string.pay_ticket), getString(R.string.pay_ticket));
        // The lambda reads the selected recharge amount and wallet id when the button is tapped,
        // not when it is set up, so later changes in the wallet view are honored.
        walletForPaymentView.setPayButtonView(walletForPaymentPayButtonView, () ->
            presenter.clickedPark(walletForPaymentView.getSelectedAmountForRecharge(), walletForPaymentView.getSelectedWalletId())
        );
    }

    @Override
    public void fillMadridCentralVehicleWarningInfo(String madridCentralVehicleWarningInfo){
        // The label becomes visible only through this call; otherwise it keeps the visibility the
        // layout gives it.
        lblMadridCentralEnvironmentalLabelInfo.setVisibility(View.VISIBLE);
        lblMadridCentralEnvironmentalLabelInfo.setText(madridCentralVehicleWarningInfo);
    }

    @Override
    public void showCuritibaSmartParkLogo(){
        imgCuritibaSmartParkLogo.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.viewDisclosure)
    public void onDisclosureClicked(){
        // Treats both VISIBLE and INVISIBLE as open, so a tap on an INVISIBLE section collapses it
        // to GONE rather than showing it.
        final boolean hideInfo = View.GONE != sectionTicketExtraInfo.getVisibility();
        if (hideInfo) {
            hideMoreInfo();
        } else {
            showMoreInfo();
        }
    }

    private void showMoreInfo(){
        sectionTicketExtraInfo.setVisibility(View.VISIBLE);
        // Rotation 180 flips the disclosure arrow to mark the expanded state; hideMoreInfo resets
        // it to 0.
        btnDisclosure.setRotation(180);
    }

    private void hideMoreInfo(){
        sectionTicketExtraInfo.setVisibility(View.GONE);
        btnDisclosure.setRotation(0);
    }


    @Override
    public void fillTicketData
            (ConfirmSerTicketViewModel confirmSerTicketViewModel, SerTicketPriceDetailViewModel priceDetailViewModel, VehicleInfoViewModel vehicleInfoViewModel) {
        // The view model supplies time and date separately; fillStartDate joins them after an
        // uppercase label.
        fillStartDate(confirmSerTicketViewModel.getSerStepStartTime(), confirmSerTicketViewModel.getSerStepStartDate());
        if (confirmSerTicketViewModel.showSerStepDuration()) {
            lblParkDuration.setVisibility(View.VISIBLE);
            fillDuration(confirmSerTicketViewModel.getSerStepDuration());
        } else {
            // Lo ocultamos pero ocupa su espacio
            lblParkDuration.setVisibility(View.INVISIBLE);
        }
        fillEndDate(confirmSerTicketViewModel.getSerStepEndDate());
        fillTotalAmount(confirmSerTicketViewModel.getParkTotalAmount(), confirmSerTicketViewModel.showTotalAmountHighlighted());
        fillPriceDetail(priceDetailViewModel);
        lblParkZone.setText(confirmSerTicketViewModel.getParkZone());
        lblParkAdress.setText(confirmSerTicketViewModel.getParkAdressString());
        fillVehicleData(vehicleInfoViewModel);
        // The wallet view receives the numeric total, while the formatted text goes to
        // fillTotalAmount above.
        walletForPaymentView.initWithAmountToPay(confirmSerTicketViewModel.getTotalAmountValue());
        if (confirmSerTicketViewModel.showMadridCentralLabel()) {
            viewMadridCentralLabel.setVisibility(View.VISIBLE);
        }
        // The advice frame and its refund text are shown or hidden together.
        if (confirmSerTicketViewModel.showStartAndStopAdvice()) {
            viewStartAndStopInfo.setVisibility(View.VISIBLE);
            lblStartAndStopRefundInfo.setVisibility(View.VISIBLE);
        } else {
            viewStartAndStopInfo.setVisibility(View.GONE);
            lblStartAndStopRefundInfo.setVisibility(View.GONE);
        }
        viewStartDateAndDuration.setVisibility(confirmSerTicketViewModel.showStartDateAndDurationInfo() ? View.VISIBLE : View.GONE);
        fillRateInfo(confirmSerTicketViewModel);
    }

    private void fillVehicleData(VehicleInfoViewModel vehicleInfoViewModel) {
        vehicleInfoView.fillData(vehicleInfoViewModel);
    }

    private void fillStartDate(String hour, String date) {
        // For an uppercase label START, hour 10:30 and date d, the text is "START: 10:30 d"; the
        // first colon is at index 5, so both spans cover indices 0 to 6, just "START:", provided
        // the label holds no colon of its own.
        String startDateText = getText(R.string.init).toString().toUpperCase() + ": " + hour + " " + date;
        SpannableString strSpannable = new SpannableString(startDateText);
        // The label part is drawn at 83% of the normal text size and in bold;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at its edges.
        strSpannable.setSpan(new RelativeSizeSpan(0.83f), 0, startDateText.indexOf(":")+1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, startDateText.indexOf(":")+1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        lblParkStartDate.setText(strSpannable, TextView.BufferType.SPANNABLE);
    }

    private void fillDuration(String duration) {
        // Same layout as the start date: the uppercase label and its colon are shrunk to 83% and
        // bolded, while the duration after it stays plain.
        String durationText = getText(R.string.duration).toString().toUpperCase() + ": " + duration;
        SpannableString strSpannable = new SpannableString(durationText);
        strSpannable.setSpan(new RelativeSizeSpan(0.83f), 0, durationText.indexOf(":")+1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, durationText.indexOf(":")+1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        lblParkDuration.setText(strSpannable, TextView.BufferType.SPANNABLE);
    }

    private void fillEndDate(String endDateText) {
        SpannableString strSpannable = new SpannableString(endDateText);
        // Everything from the first space to the end is drawn at 58% size; for "14:30 h" the space
        // is at index 5, so " h" shrinks and "14:30" keeps full size. The text needs at least one
        // space, since indexOf returns -1 otherwise.
        strSpannable.setSpan(new RelativeSizeSpan(0.58f), endDateText.indexOf(" "), endDateText.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        lblParkEndTime.setText(strSpannable, TextView.BufferType.SPANNABLE);
    }

    private void fillTotalAmount(String totalAmountText, boolean highlighted) {
        if (highlighted) {
            SpannableString strSpannable = new SpannableString(totalAmountText);
            // Only the part after the first colon turns blue and bold; for "Total: 2,50" the colon
            // is at 5 and the span covers 6 to 11. With no colon, indexOf gives -1 and the span
            // starts at 0, coloring the whole text.
            strSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)),
                    totalAmountText.indexOf(":") + 1, totalAmountText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            strSpannable.setSpan(new StyleSpan(Typeface.BOLD), totalAmountText.indexOf(":") + 1, totalAmountText.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            lblParkTotalAmount.setText(strSpannable, TextView.BufferType.SPANNABLE);
        } else {
            // Setting a plain String drops any spans an earlier highlighted call left on the
            // label.
            lblParkTotalAmount.setText(totalAmountText);
        }
    }

    private void fillPriceDetail(SerTicketPriceDetailViewModel priceDetailViewModel){
        // The disclosure toggle is offered only when there is a price detail that can be folded
        // away.
        if(priceDetailViewModel.showPriceDetail()) {
            serTicketPriceDetailView.fillPriceDetail(priceDetailViewModel);
            if (priceDetailViewModel.showPriceDetailExpanded()) {
                // When the detail must start expanded, the section is opened and the toggle
                // removed, so the user cannot collapse it.
                showMoreInfo();
                viewDisclosure.setVisibility(View.GONE);
            } else {
                viewDisclosure.setVisibility(View.VISIBLE);
            }
        } else {
            viewDisclosure.setVisibility(View.GONE);
        }
    }

    private void fillRateInfo(ConfirmSerTicketViewModel confirmSerTicketViewModel) {
        lblParkRate.setText(confirmSerTicketViewModel.getRateName());
        // Without extended info, the description and timetable lines are removed from the layout
        // entirely.
        if(confirmSerTicketViewModel.showRateExtendedInfo()) {
            lblParkRateDescription.setText(confirmSerTicketViewModel.getRateDescription());
            lblParkRateTimetable.setText(confirmSerTicketViewModel.getRateTimetable());
        } else {
            lblParkRateDescription.setVisibility(View.GONE);
            lblParkRateTimetable.setVisibility(View.GONE);
        }
        // Swaps the heading text to the tranche string; otherwise the layout's own title remains.
        if (confirmSerTicketViewModel.showTranche()) {
            lblParkRateTitle.setText(R.string.tranche);
        }
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        // The DI module is built around the ticket view model read from the intent.
        modules.add(new ConfirmSerTicketActivityModule(getNewSerTicketViewModelModelParam()));
        return modules;
    }

    private NewSerTicketViewModel getNewSerTicketViewModelModelParam(){
        // Returns null if the extra is missing; a value of another type makes the cast throw
        // ClassCastException.
        return (NewSerTicketViewModel) getIntent().getSerializableExtra(PARAM_NEW_SER_TICKET_VIEW_MODEL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_parking_action;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_new_parking_action);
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
    public void finishView() {
        finish();
    }
}
