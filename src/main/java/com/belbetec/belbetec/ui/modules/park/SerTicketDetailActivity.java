/*
 * Shows the detail of one ticket, identified by a string id passed as an intent extra and handed
 * to the injection module. onCreate builds the wait view and the toolbar before attaching the
 * presenter. onStart then calls presenter.onStart on every start, so the presenter runs again each
 * time the screen returns. The presenter fills the screen through populateTicketInformation,
 * fillTicketAddress and showUnparkedTicketAmount, toggles the modal wait view, and closes the
 * screen with finishView. Each button only forwards its click to the presenter.
 */
package com.belbetec.belbetec.ui.modules.park;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SerTicketDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.park.SerTicketDetailPresenter;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.contracts.customview.SerTicketTimeLeftView;
import com.belbetec.belbetec.ui.modules.unpark.customviews.NewTicketAmountInfoView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SerTicketDetailActivity extends BaseActivity implements SerTicketDetailPresenter.View {

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ser_ticket_detail_txtZoneName)
    TextView txtZoneName;

    @BindView(R.id.ser_ticket_detail_txtParkAddress)
    TextView txtParkAddress;

    @BindView(R.id.ser_ticket_detail_serTicketTimeLeftView)
    SerTicketTimeLeftView serTicketTimeLeftView;

    @BindView(R.id.ser_ticket_detail_btnFinalizeTicket)
    Button btnFinalizeTicket;

    @BindView(R.id.ser_ticket_detail_txtStartDate)
    TextView txtStartDate;

    @BindView(R.id.ser_ticket_detail_txtEndTime)
    TextView txtEndTime;

    @BindView(R.id.ser_ticket_detail_txtEndDate)
    TextView txtEndDate;

    @BindView(R.id.ser_ticket_detail_txtVehicleDescription)
    TextView txtVehicleDescription;

    @BindView(R.id.ser_ticket_detail_btnExtendTicket)
    Button btnExtendTicket;

    @BindView(R.id.ser_ticket_detail_txtRateName)
    TextView txtRateName;

    @BindView(R.id.ser_ticket_detail_txtTotalPrice)
    TextView txtTotalPrice;

    @BindView(R.id.ser_ticket_detail_txtStartStopAdvice)
    TextView txtStartStopAdvice;

    @Inject
    SerTicketDetailPresenter presenter;

    /**
     * Key for the ticket id extra; getParamTicketId reads it as a String and gets null when it is
     * absent.
     */
    public static final String PARAM_TICKET_ID = "param_ticket_id";

    /**
     * Created in initView and shown or hidden over rootView; it has to exist before the presenter
     * can call showWaitView.
     */
    private WaitView waitView;

    private static long LAST_MINUTES_LIMIT = TimeUnit.MINUTES.toMillis(5);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before attachView, so the wait view and the toolbar already exist if the
        // presenter calls back straight away.
        initView();
        presenter.attachView(this);
    }


    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // Sets the toolbar title from the ticket string and shows a back option on the left.
        toolBarManager.configureToolbar(this, getString(R.string.ticket), ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ser_ticket_detail;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, not only the first, so the presenter is notified again each time
        // the screen becomes visible.
        this.presenter.onStart();
    }

    @Override
    public void populateTicketInformation(SerTicketViewModel serTicketViewModel) {
        txtZoneName.setText(serTicketViewModel.getZoneName());
        btnFinalizeTicket.setVisibility(serTicketViewModel.showDriveOff() ? View.VISIBLE : View.GONE);
        txtEndTime.setText(serTicketViewModel.getEndTime());
        txtEndDate.setText(serTicketViewModel.getEndDateFormatted());
        txtVehicleDescription.setText(serTicketViewModel.getVehicleNumberPlateBrandAndModel());
        btnExtendTicket.setVisibility(serTicketViewModel.showNewTicket() ? View.VISIBLE : View.GONE);
        // The extend button's text is set even when the button is hidden.
        btnExtendTicket.setText(serTicketViewModel.getCreateNewTicketText());
        txtRateName.setText(serTicketViewModel.getRateName());
        txtTotalPrice.setText(serTicketViewModel.getTotalPaidForSerTicket());
        txtStartStopAdvice.setVisibility(serTicketViewModel.showStarAndStopRateAdvice() ? View.VISIBLE : View.GONE);
        txtStartDate.setText(serTicketViewModel.getStartDateFormatted());
        fillTicketTimeLeft(serTicketViewModel);
    }

    /**
     * The listener is set before the countdown starts. When the countdown finishes, it re-reads
     * getCreateNewTicketText from the same view model, so the label shows whatever the model
     * returns at that moment.
     */
    private void fillTicketTimeLeft(final SerTicketViewModel serTicketViewModel) {
        serTicketTimeLeftView.setListener(new SerTicketTimeLeftView.Listener() {
            @Override
            public void onTicketTimeFinish() {
                btnExtendTicket.setText(serTicketViewModel.getCreateNewTicketText());
            }
        });
        serTicketTimeLeftView.startCountDown(serTicketViewModel.getStartDate(), serTicketViewModel.getEndDate());
    }

    @Override
    public void fillTicketAddress(String address) {
        txtParkAddress.setText(address);
    }

    @Override
    public void showUnparkedTicketAmount(String totalAmount) {
        // This view is looked up on each call rather than bound, and this method is the only place
        // that makes it visible.
        NewTicketAmountInfoView newTicketAmountInfoView = findViewById(R.id.ser_ticket_detail_newTicketAmountInfoView);
        newTicketAmountInfoView.fillWithTotalAmount(totalAmount);
        newTicketAmountInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishView() {
        finish();
    }


    @Override
    public void showWaitView() {
        // The modal wait view is attached to rootView, so it covers the whole screen until
        // hideWaitView is called with the same root.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The ticket id from the intent is the only value passed into the injection module.
        modules.add(new SerTicketDetailActivityModule(getParamTicketId()));
        return modules;
    }


    @OnClick(R.id.ser_ticket_detail_btnGoToParkAddress)
    public void goToParkAddressClicked() {
        presenter.clickedDrivingDirections();
    }

    @OnClick(R.id.ser_ticket_detail_btnFinalizeTicket)
    public void finalizeTicketClicked() {
        presenter.clickedUnPark();
    }

    @OnClick(R.id.ser_ticket_detail_btnExtendTicket)
    public void extendTicketClicked() {
        presenter.clickedExtendTicket();
    }

    private String getParamTicketId() {
        return getIntent().getStringExtra(PARAM_TICKET_ID);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_ticket_detail);
    }
}
