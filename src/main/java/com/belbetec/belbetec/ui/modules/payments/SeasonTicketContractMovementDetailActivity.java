/*
 * Shows the details of one season ticket contract wallet movement. The views are filled from a
 * view model that the injected presenter passes to fillSeasonTicketContractMovementDetailInfo.
 * getModules builds the dependency module from the movement id and type parameters. onCreate
 * attaches the presenter after the wait view and toolbar are ready. The send-receipt and
 * parking-info clicks go to the presenter, and the presenter closes the screen through finishView.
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
import com.belbetec.belbetec.di.activities.SeasonTicketContractMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.SeasonTicketContractMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SeasonTicketContractMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's View for this movement kind. Loading and the author section work as
 * they do on the other movement detail screens of the shared base class.
 */
public class SeasonTicketContractMovementDetailActivity extends BaseMovementDetailActivity implements SeasonTicketContractMovementDetailPresenter.View {

    @Inject
    SeasonTicketContractMovementDetailPresenter presenter;

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txtMovementAmount) TextView txtMovementAmount;
    @BindView(R.id.txtMovementDate) TextView txtMovementDate;
    @BindView(R.id.txtSeasonTicketContractMovementDesc) TextView txtSeasonTicketContractMovementDesc;
    @BindView(R.id.txtSeasonTicketContractMovementParkingName) TextView txtSeasonTicketContractMovementParkingName;
    @BindView(R.id.txtSeasonTicketContractMovementName) TextView txtSeasonTicketContractMovementName;
    @BindView(R.id.txtSeasonTicketContractMovementStartDate) TextView txtSeasonTicketContractMovementStartDate;
    @BindView(R.id.txtSeasonTicketContractMovementNumberPlate) TextView txtSeasonTicketContractMovementNumberPlate;
    @BindView(R.id.txtSeasonTicketContractMovementBrandAndModel) TextView txtSeasonTicketContractMovementBrandAndModel;
    @BindView(R.id.viewWalletMovementAuthor) WalletMovementAuthorView viewWalletMovementAuthor;

    /**
     * Created in init. It must exist before the presenter asks to show or hide the overlay.
     */
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The next steps use toolbar and presenter. They need the base class to have set the
        // layout, bound the views and injected the presenter in this call.
        super.onCreate(savedInstanceState);

        init();
        configureToolbar();

        // Attaching comes last, so any callback the presenter makes at once finds the wait view
        // and toolbar set up.
        presenter.attachView(this);
    }

    @Override
    protected String getTrackingScreenName() {
        // The base class reads this name to report this screen to analytics.
        return getString(R.string.analytics_name_wallet_movement_detail_season_ticket_contract);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_season_ticket_contract_movement_detail;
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

        // The module gets the movement id as a Long and the movement type from the base-class
        // getters. The list is handed back for the base class's dependency setup.
        modules.add(new SeasonTicketContractMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()), getWalletMovementTypeParam()));

        return modules;
    }

    @Override
    public void fillSeasonTicketContractMovementDetailInfo(SeasonTicketContractMovementDetailViewModel seasonTicketContractMovementDetailViewModel) {
        txtMovementAmount.setText(seasonTicketContractMovementDetailViewModel.getMovementAmount());

        // Negative movements use the deactivated color and all others blue. For example, a view
        // model that returns false here gives a blue amount.
        int movementAmountColor = seasonTicketContractMovementDetailViewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
        txtMovementAmount.setTextColor(ContextCompat.getColor(this, movementAmountColor));

        // The description comes from fixed string resources, not from the view model. Only the
        // refund flag picks which one is shown. For example, a refund shows
        // season_ticket_payment_refund.
        if (seasonTicketContractMovementDetailViewModel.isRefund()) {
            txtSeasonTicketContractMovementDesc.setText(R.string.season_ticket_payment_refund);
        } else {
            txtSeasonTicketContractMovementDesc.setText(R.string.season_ticket_contract_payment);
        }

        txtSeasonTicketContractMovementParkingName.setText(seasonTicketContractMovementDetailViewModel.getParkingName());
        txtSeasonTicketContractMovementName.setText(seasonTicketContractMovementDetailViewModel.getSeasonTicketContractName());
        txtMovementDate.setText(seasonTicketContractMovementDetailViewModel.getMovementDate());
        // The contract start date is shown next to the movement date. Both are already formatted
        // strings in the view model.
        txtSeasonTicketContractMovementStartDate.setText(seasonTicketContractMovementDetailViewModel.getSeasonTicketContractStartDate());
        txtSeasonTicketContractMovementNumberPlate.setText(seasonTicketContractMovementDetailViewModel.getVehicleNumberPlate());
        txtSeasonTicketContractMovementBrandAndModel.setText(seasonTicketContractMovementDetailViewModel.getVehicleBrandAndModel());

        // The base class fills the author block from the same view model.
        super.fillMovementAuthorSection(viewWalletMovementAuthor, seasonTicketContractMovementDetailViewModel);

    }

    @Override
    public void finishView() {
        // Lets the presenter close the screen when it decides to.
        finish();
    }

    @Override
    public void showWaitView() {
        // The overlay is attached to rootView, which is the same container hideWaitView removes it
        // from.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @OnClick(R.id.btnSendReceipt)
    public void sendReceiptClicked() {
        // Both click handlers only forward to the presenter, which decides what happens.
        presenter.sendReceiptClicked();
    }

    @OnClick(R.id.btnInfoAboutParking)
    public void infoAboutParkingClicked() {
        presenter.infoAboutParkingClicked();
    }

}
