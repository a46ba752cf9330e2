/*
 * Shows the details of one rotation wallet movement. The views are filled from a view model that
 * the injected presenter passes to fillRotationMovementDetailInfo. getModules builds the
 * dependency module from the movement id and type parameters. onCreate attaches the presenter only
 * after the wait view and toolbar exist. Button clicks go to the presenter unchanged. The
 * presenter also drives the wait overlay and closes the screen through finishView.
 */
package com.belbetec.belbetec.ui.modules.payments;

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
import com.belbetec.belbetec.di.activities.RotationMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.RotationMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RotationMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's View. The presenter calls back into it to fill data, show or hide the
 * wait overlay, or finish. The base class supplies the layout, the movement parameters and the
 * shared author section.
 */
public class RotationMovementDetailActivity extends BaseMovementDetailActivity implements RotationMovementDetailPresenter.View {

    @Inject
    RotationMovementDetailPresenter presenter;

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txtMovementAmount) TextView txtMovementAmount;
    @BindView(R.id.txtMovementDate) TextView txtMovementDate;
    @BindView(R.id.txtRotationMovementParkingName) TextView txtRotationMovementParkingName;
    @BindView(R.id.txtRotationMovementRotationPeriod) TextView txtRotationMovementRotationPeriod;
    @BindView(R.id.txtRotationMovementDescription) TextView txtRotationMovementDescription;
    @BindView(R.id.txtRotationMovementNumberPlate) TextView txtRotationMovementNumberPlate;
    @BindView(R.id.txtRotationMovementBrandAndModel) TextView txtRotationMovementBrandAndModel;
    @BindView(R.id.lnlAssociateSeasonTicket) ViewGroup lnlAssociateSeasonTicket;
    @BindView(R.id.lnlAssociateBooking) ViewGroup lnlAssociateBooking;
    @BindView(R.id.txtRotationMovementSeasonTicketName) TextView txtRotationMovementSeasonTicketName;
    @BindView(R.id.txtRotationMovementBookingPeriod) TextView txtRotationMovementBookingPeriod;
    @BindView(R.id.viewWalletMovementAuthor) WalletMovementAuthorView viewWalletMovementAuthor;
    @BindView(R.id.btnReadCrtmCard) Button btnReadCrtmCard;

    /**
     * Created in init during onCreate. It is null before that, so showWaitView and hideWaitView
     * must not run any earlier.
     */
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lines after this one use toolbar and presenter. So super.onCreate must already have
        // set the layout, bound the views and injected the presenter.
        super.onCreate(savedInstanceState);

        // The wait view and toolbar are set up before attachView, so they are ready if the
        // presenter calls back at once.
        init();
        configureToolbar();

        presenter.attachView(this);
    }

    @Override
    protected String getTrackingScreenName() {
        // The base class reads this name to report the screen to analytics.
        return getString(R.string.analytics_name_wallet_movement_detail_rotation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rotation_movement_detail;
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        // Gives the toolbar an empty title and a back action on the left.
        new ToolBarManager(toolbar)
                .configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();

        // The module gets the movement id as a Long plus the movement type. Both come from the
        // base-class parameter getters. The list is returned for the base class's dependency
        // setup.
        modules.add(new RotationMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()), getWalletMovementTypeParam()));

        return modules;
    }

    @Override
    public void fillRotationMovementDetailInfo(RotationMovementDetailViewModel rotationMovementDetailViewModel) {
        txtMovementAmount.setText(rotationMovementDetailViewModel.getMovementAmount());

        // Negative movements show in the deactivated color and all others in blue. For example, if
        // showMovementInNegativeColor returns true, the amount is drawn with R.color.deactivated.
        int movementAmountColor = rotationMovementDetailViewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
        txtMovementAmount.setTextColor(ContextCompat.getColor(this, movementAmountColor));

        txtRotationMovementParkingName.setText(rotationMovementDetailViewModel.getParkingName());
        txtRotationMovementDescription.setText(rotationMovementDetailViewModel.getRotationDescription());
        txtMovementDate.setText(rotationMovementDetailViewModel.getMovementDate());
        txtRotationMovementRotationPeriod.setText(rotationMovementDetailViewModel.getRotationPeriod());
        txtRotationMovementNumberPlate.setText(rotationMovementDetailViewModel.getVehicleNumberPlate());
        txtRotationMovementBrandAndModel.setText(rotationMovementDetailViewModel.getVehicleBrandAndModel());

        // The season ticket group wins over the booking group. If both flags are true, only the
        // season ticket group is shown. Neither group is ever hidden here, so when both flags are
        // false the layout's own visibility stays. A group shown by an earlier call also stays
        // visible.
        if (rotationMovementDetailViewModel.hasAssociateSeasonticket()) {
            lnlAssociateSeasonTicket.setVisibility(View.VISIBLE);
            txtRotationMovementSeasonTicketName.setText(rotationMovementDetailViewModel.getSeasonTicketContractName());
        } else if (rotationMovementDetailViewModel.hasAssociateBooking()) {
            lnlAssociateBooking.setVisibility(View.VISIBLE);
            txtRotationMovementBookingPeriod.setText(rotationMovementDetailViewModel.getBookingPeriod());
        }

        // This button's visibility is set both ways, unlike the two groups above. Repeated fills
        // therefore always match the current view model.
        btnReadCrtmCard.setVisibility(rotationMovementDetailViewModel.showReadCrtmCard() ? View.VISIBLE : View.GONE);

        // The base class fills the author block from the same view model. That is why the view
        // model must also be accepted by fillMovementAuthorSection.
        super.fillMovementAuthorSection(viewWalletMovementAuthor, rotationMovementDetailViewModel);

    }

    @Override
    public void finishView() {
        // Lets the presenter close the screen without holding the activity itself.
        finish();
    }

    @Override
    public void showWaitView() {
        // The overlay is shown over rootView, which is the same container that hideWaitView uses.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @OnClick(R.id.btnSendReceipt)
    public void sendReceiptClicked() {
        // Each click handler only forwards to the presenter. The presenter decides what the action
        // does.
        presenter.sendReceiptClicked();
    }

    @OnClick(R.id.btnInfoAboutParking)
    public void infoAboutParkingClicked() {
        presenter.infoAboutParkingClicked();
    }

    @OnClick(R.id.btnReadCrtmCard)
    public void clickeReadCrtmCard() {
        // Reached only when btnReadCrtmCard is visible, which the last fill decided.
        presenter.readCrtmCardClicked();
    }
}
