/*
 * Shows the detail of one booking payment or refund from the wallet, and relays the screen's
 * button taps, new intents and pauses to BookingMovementDetailPresenter. onCreate builds the wait
 * view and the toolbar, then attaches itself to the presenter. From then on the presenter drives
 * the screen through fillBookingMovementDetailInfo, showWaitView, hideWaitView and finishView. The
 * presenter's module is built in getModules from the movement id and type that the base class
 * reads from the launch intent. Every pause asks the presenter to stop reading the transport card,
 * whether or not a read was started.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.BookingMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.BookingMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.BookingMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class BookingMovementDetailActivity extends BaseMovementDetailActivity implements
        BookingMovementDetailPresenter.View {

    @Inject
    BookingMovementDetailPresenter presenter;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtMovementAmount)
    TextView txtMovementAmount;

    @BindView(R.id.txtMovementDate)
    TextView txtMovementDate;

    @BindView(R.id.txtBookingMovementParkingName)
    TextView txtBookingMovementParkingName;

    // Booking Info
    @BindView(R.id.txtBookingMovementBookingPeriod)
    TextView txtBookingMovementBookingPeriod;

    @BindView(R.id.txtBookingMovementDescription)
    TextView txtBookingMovementDescription;

    @BindView(R.id.txtBookingMovementNumberPlate)
    TextView txtBookingMovementNumberPlate;

    @BindView(R.id.txtBookingMovementBrandAndModel)
    TextView txtBookingMovementBrandAndModel;

    @BindView(R.id.viewWalletMovementAuthor)
    WalletMovementAuthorView viewWalletMovementAuthor;

    @BindView(R.id.btnReadCrtmCard)
    Button btnReadCrtmCard;

    /**
     * Created in init before the presenter is attached, so show and hide calls coming from the
     * presenter find it already set.
     */
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the wait view and toolbar are prepared before attachView, since the
        // presenter may call showWaitView or fill the screen as soon as it is attached.
        init();
        configureToolbar();
        presenter.attachView(this);
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // An empty title keeps the toolbar text blank, with back as the only left action.
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> list = new LinkedList<>();
        // The module carries the movement id and type read from the intent by the base class, so
        // the injected objects know which single movement this screen shows.
        list.add(new BookingMovementDetailActivityModule(getWalletMovementIdParam(), getWalletMovementTypeParam()));
        return list;
    }

    @Override
    public void fillBookingMovementDetailInfo(BookingMovementDetailViewModel viewModel) {
        txtMovementAmount.setText(viewModel.getMovementAmount());
        // A movement flagged as negative shows its amount in the deactivated color; any other
        // movement shows it in blue.
        int colorAmount = viewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color
                .blue;
        txtMovementAmount.setTextColor(ContextCompat.getColor(this, colorAmount));
        txtBookingMovementParkingName.setText(viewModel.getParkingName());
        // The description line only switches between the booking payment wording and the refund
        // wording.
        if (viewModel.isRefund()) {
            txtBookingMovementDescription.setText(R.string.booking_payment_refund);
        } else {
            txtBookingMovementDescription.setText(R.string.booking_payment);
        }
        txtMovementDate.setText(viewModel.getMovementDate());
        txtBookingMovementBookingPeriod.setText(viewModel.getBookingPeriod());
        txtBookingMovementNumberPlate.setText(viewModel.getVehicleNumberPlate());
        txtBookingMovementBrandAndModel.setText(viewModel.getVehicleBrandAndModel());
        // GONE rather than INVISIBLE, so the layout closes the gap when no card read is offered.
        btnReadCrtmCard.setVisibility(viewModel.showReadCrtmCard() ? View.VISIBLE : View.GONE);
        // The author block is filled by the shared base-class helper, using this same view model
        // as its source.
        super.fillMovementAuthorSection(viewWalletMovementAuthor, viewModel);
    }

    @Override
    public void finishView() {
        finish();
    }

    @OnClick(R.id.btnSendReceipt)
    public void sendReceiptClicked() {
        presenter.sendReceiptClicked();
    }

    @OnClick(R.id.btnInfoAboutParking)
    public void infoAboutParkingClicked() {
        presenter.infoAboutParkingClicked();
    }

    @OnClick(R.id.btnReadCrtmCard)
    public void clickeReadCrtmCard() {
        presenter.readCrtmCardClicked();
    }

    /** A transport card held to the phone arrives here while the read is on. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is handed on unchanged, and the presenter decides whether it carries card
        // data.
        presenter.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Runs on every pause, whether or not a read was started, so the presenter has to accept a
        // stop when no read is in progress.
        presenter.stopReadingCrtmCard();
        super.onPause();
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_wallet_movement_detail_booking);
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
    protected int getLayoutId() {
        return R.layout.activity_booking_movement_detail;
    }
}
