/*
 * Shows the confirmation screen for a ticket that has just been created. getModules builds an
 * injection module from three Serializable intent extras: the ticket, its zone and its address.
 * After super.onCreate, onCreate hands the injected presenter this activity. From then on the
 * presenter drives the screen: it pushes one view model through fillTicketData and shows or hides
 * the banner with showStaticBanner and hideBanner. Banner taps, the accept button and the back key
 * are forwarded to the presenter, which decides what happens next.
 */
package com.belbetec.belbetec.ui.modules.park;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SerTicketCompleteActivityModule;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.presentation.modules.park.NewParkingActionCompletePresenter;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketBannerViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketCompleteViewModel;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.park.customviews.TicketStartLaterCardView;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SerTicketCompleteActivity extends BaseActivity implements NewParkingActionCompletePresenter.View {

    /**
     * Supplied by injection and receives this activity in onCreate; every user action on the
     * screen is forwarded to it.
     */
    @Inject
    NewParkingActionCompletePresenter presenter;

    @BindView(R.id.txtTicketStartDate)
    TextView txtTicketStartDate;

    @BindView(R.id.txtTicketEndTime)
    TextView txtTicketEndTime;

    @BindView(R.id.txtAmountPaid)
    TextView txtAmountPaid;

    @BindView(R.id.txtStartAndStopInfo)
    TextView txtStartAndStopInfo;

    @BindView(R.id.txtVehicleInfo)
    TextView txtVehicleInfo;

    @BindView(R.id.txtVehicleNumberPlate)
    TextView txtVehicleNumberPlate;

    @BindView(R.id.txtParkAddress)
    TextView txtParkAddress;

    @BindView(R.id.txtParkZone)
    TextView txtParkZone;

    /**
     * Container for the returned-amount line, shown or hidden by fillTicketData according to the
     * view model.
     */
    @BindView(R.id.panelReturnedAmountMutua)
    View panelReturnedAmountMutua;

    @BindView(R.id.lblReturnedAmountMutua)
    TextView lblReturnedAmountMutua;

    @BindView(R.id.imgStaticBanner)
    ImageView imgBanner;

    @BindView(R.id.viewBanner)
    FrameLayout viewBanner;

    /**
     * Card that only becomes visible when the view model reports that the ticket starts outside
     * its schedule.
     */
    @BindView(R.id.ticketStartLaterCardView)
    TicketStartLaterCardView ticketStartLaterCardView;

    @Inject
    ImageLoader imageLoader;


    /**
     * Intent extra keys. Callers must store a Serializable SerTicket, SerZone and Address under
     * these keys, because the getters below cast to those types; a value of another type raises
     * ClassCastException.
     */
    public static final String PARAM_NEW_TICKET = "PARAM_NEW_TICKET";

    public static final String PARAM_PARK_ZONE = "PARAM_PARK_ZONE";

    public static final String PARAM_PARK_ADDRESS = "PARAM_PARK_ADDRESS";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching after super.onCreate means the presenter only gets the view once the base
        // activity has finished its own creation.
        presenter.attachView(this);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The extras are read here, so a missing extra reaches the module as null, because
        // getSerializableExtra returns null for an absent key.
        modules.add(new SerTicketCompleteActivityModule(getNewTicketParam(), getParkZoneParam(), getParkAddressParam()));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_new_parking_action_complete);
    }

    protected SerTicket getNewTicketParam() {
        return (SerTicket) getIntent().getSerializableExtra(PARAM_NEW_TICKET);
    }

    protected SerZone getParkZoneParam() {
        return (SerZone) getIntent().getSerializableExtra(PARAM_PARK_ZONE);
    }

    protected Address getParkAddressParam() {
        return (Address) getIntent().getSerializableExtra(PARAM_PARK_ADDRESS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ser_ticket_complete;
    }

    /**
     * Every optional part is set explicitly to VISIBLE or GONE in both branches, so calling this
     * again with a different view model leaves no stale panel or card showing.
     */
    @Override
    public void fillTicketData(SerTicketCompleteViewModel serTicketCompleteViewModel) {
        fillStartDate(serTicketCompleteViewModel.getSerTicketStartTime(),
                serTicketCompleteViewModel.getSerTicketStartDate());
        fillEndDate(serTicketCompleteViewModel.getSerTicketEndTime());
        fillTotalAmount(serTicketCompleteViewModel.getParkTotalAmount(),serTicketCompleteViewModel.showTotalAmountHighlighted());
        txtStartAndStopInfo.setVisibility(serTicketCompleteViewModel.getShowStartAndStopInfo() ? View.VISIBLE : View.GONE);
        txtVehicleInfo.setText(serTicketCompleteViewModel.getVehicleInfo());
        txtVehicleNumberPlate.setText(serTicketCompleteViewModel.getVehicleNumberPlate());
        txtParkAddress.setText(serTicketCompleteViewModel.getParkAddress());
        txtParkZone.setText(serTicketCompleteViewModel.getParkZone());
        if (serTicketCompleteViewModel.showPanelMutuaDiscuount()) {
            panelReturnedAmountMutua.setVisibility(View.VISIBLE);
            // The discount amount is substituted into the ticket_discount_text format string.
            lblReturnedAmountMutua.setText(String.format(getString(R.string.ticket_discount_text),
                    serTicketCompleteViewModel.getMutuaDiscountAmount()));
        } else {
            panelReturnedAmountMutua.setVisibility(View.GONE);
        }
        if (serTicketCompleteViewModel.showTicketOutOfScheduleWarning()) {
            // The card is filled before it is made visible, so it never appears with old data.
            ticketStartLaterCardView.fillData(serTicketCompleteViewModel.getSerRateViewModel());
            ticketStartLaterCardView.setVisibility(View.VISIBLE);
        } else {
            ticketStartLaterCardView.setVisibility(View.GONE);
        }

    }

    /**
     * Builds "LABEL: time date", with the upper-cased init string as the label. If the label were
     * "Start" with time "10:30" and date "12/03", the text is "START: 10:30 12/03". The first ':'
     * is at index 5, so both spans cover 0..6, and "START:" is drawn bold at 83% size.
     */
    private void fillStartDate(String startTime, String startDate) {
        String text = getText(R.string.init).toString().toUpperCase() + ": " + startTime + " " + startDate;
        SpannableString spannableString = new SpannableString(text);
        // The end index is indexOf(":") + 1 because span ends are exclusive, so the colon itself
        // is included in the styled range.
        spannableString.setSpan(new RelativeSizeSpan(0.83f), 0, text.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTicketStartDate.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Shrinks everything from the first space to the end to 58%. For "14:30 h", indexOf(" ") is 5
     * and the span covers " h". endDate must contain a space, because indexOf returns -1
     * otherwise, and that is not a valid span start.
     */
    private void fillEndDate(String endDate) {
        SpannableString spannableString = new SpannableString(endDate);
        spannableString.setSpan(new RelativeSizeSpan(0.58f), endDate.indexOf(" "), endDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTicketEndTime.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * When highlighted, the text after the first ':' is coloured blue and made bold. For "Total:
     * 2,50", the span runs from 6 to the end. With no colon, indexOf gives -1, so the span starts
     * at 0 and the whole string is styled.
     */
    private void fillTotalAmount(String totalAmount,boolean highlighted) {
        if(highlighted){
            SpannableString spannableString = new SpannableString(totalAmount);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), totalAmount.indexOf(":") + 1,
                    totalAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new StyleSpan(Typeface.BOLD), totalAmount.indexOf(":") + 1,
                    totalAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtAmountPaid.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            // When not highlighted, the amount is set as plain text with no spans.
            txtAmountPaid.setText(totalAmount);
        }
    }

    @Override
    public void showStaticBanner(SerTicketBannerViewModel serTicketBannerViewModel) {
        // Updates run only while isSafeUpdateView() returns true; otherwise the call is dropped.
        if (isSafeUpdateView()) {
            viewBanner.setVisibility(View.VISIBLE);
            imgBanner.setVisibility(View.VISIBLE);
            viewBanner.setBackgroundColor(serTicketBannerViewModel.getBgColor());
            // The container takes the background colour from the view model, and the image is
            // loaded into imgBanner without a placeholder, with this activity passed to the
            // loader.
            imageLoader.loadImageNoPlaceHolder(serTicketBannerViewModel.getImageUrl(), imgBanner, this);
        }
    }

    @Override
    public void hideBanner() {
        if (isSafeUpdateView()) {
            // Only the container is set to GONE; showStaticBanner makes both the container and the
            // image visible again.
            viewBanner.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.viewBanner)
    public void clickedBanner() {
        presenter.clickedSerTicketBanner();
    }

    @OnClick(R.id.btnAccept)
    public void btnAcceptClicked() {
        presenter.btnAcceptClicked();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the presenter is told afterwards.
        super.onBackPressed();
        presenter.onBackPresed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
