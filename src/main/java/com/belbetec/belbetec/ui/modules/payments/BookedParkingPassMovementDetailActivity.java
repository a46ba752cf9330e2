/*
 * Shows the details of a wallet movement for a booked parking pass. The injected presenter's
 * module is built from the movement id and type supplied by the base class. The presenter pushes
 * one view model into fillBookedParkingPassMovementDetailInfo, which sets the text fields, the
 * amount colour and the author section. The two buttons forward to the presenter, and the wait
 * view covers the root view during presenter work.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.BookedParkingPassMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.BookedParkingPassMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.BookedParkingPassMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * The shared detail behaviour, such as the movement parameters and the author section, comes from
 * BaseMovementDetailActivity.
 */
public class BookedParkingPassMovementDetailActivity extends BaseMovementDetailActivity implements BookedParkingPassMovementDetailPresenter.View {

    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtMovementAmount)
    TextView txtMovementAmount;
    @BindView(R.id.txtMovementDate)
    TextView txtMovementDate;
    @BindView(R.id.txtMovementType)
    TextView txtMovementType;
    @BindView(R.id.txtParkingName)
    TextView txtParkingName;
    @BindView(R.id.txtNumPasses)
    TextView txtNumPasses;
    @BindView(R.id.viewWalletMovementAuthor)
    WalletMovementAuthorView viewWalletMovementAuthor;
    @BindView(R.id.txtNumberPlate)
    TextView txtNumberPlate;
    @BindView(R.id.txtBrandAndModel)
    TextView txtBrandAndModel;

    /**
     * Built from the modules in getModules and attached at the end of onCreate.
     */
    @Inject
    BookedParkingPassMovementDetailPresenter presenter;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait view and toolbar are prepared before attachView, so early presenter callbacks
        // can use them.
        init();
        configureToolbar();
        presenter.attachView(this);
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        ToolBarManager toolbarManager = new ToolBarManager(toolbar);
        // An empty title is passed, so the toolbar shows only the back option.
        toolbarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The movement id and type come from base class getters and are handed to the presenter's
        // module.
        modules.add(new BookedParkingPassMovementDetailActivityModule(getWalletMovementIdParam(), getWalletMovementTypeParam()));
        return modules;
    }

    @Override
    public void fillBookedParkingPassMovementDetailInfo(BookedParkingPassMovementDetailViewModel viewModel) {
        txtMovementAmount.setText(viewModel.getMovementAmount());
        // Negative movements use the deactivated colour and all others use blue.
        int colorResource = viewModel.showMovementInNegativeColor() ?
                                        R.color.deactivated :
                                        R.color.blue;
        txtMovementAmount.setTextColor(ContextCompat.getColor(this, colorResource));
        txtMovementDate.setText(viewModel.getMovementDate());
        txtMovementType.setText(viewModel.getMovementTypeDescription());
        txtParkingName.setText(viewModel.getParkingName());
        txtNumPasses.setText(viewModel.getNumPasses());
        txtNumberPlate.setText(viewModel.getVehicleNumberPlate());
        txtBrandAndModel.setText(viewModel.getVehicleBrandAndModel());
        // The base class fills the author view from the same view model.
        super.fillMovementAuthorSection(viewWalletMovementAuthor, viewModel);
    }

    @Override
    public void finishView() {
        finish();
    }

    @OnClick(R.id.btnSendReceipt)
    public void sendReceiptClicked() {
        // Forwarded to the presenter, which decides how the receipt is sent.
        presenter.sendReceiptClicked();
    }

    @OnClick(R.id.btnInfoAboutParking)
    public void infoAboutParkingClicked() {
        presenter.infoAboutParkingClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booked_parking_pass_movement_detail;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_wallet_movement_detail_booked_parking_pass);
    }

    @Override
    public void showWaitView() {
        // Shows the modal wait view over the root view. hideWaitView removes it from the same
        // view.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }
}
