/*
 * Shows one wallet recharge movement. The presenter, attached in onCreate, calls
 * fillRechargeMovementDetailInfo with a view model. That method sets a title chosen from the
 * refund flag and the entity type, the amount colored by sign, the date, and the card number and
 * icon. Send-receipt clicks are forwarded to the presenter, which can also drive the modal wait
 * view and close the screen. getModules passes the movement id and type into the dependency
 * module, so the presenter is built for that movement.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RechargeMovementDetailActivityModule;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.presentation.modules.payments.RechargeMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RechargeMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RechargeMovementDetailActivity extends BaseMovementDetailActivity implements RechargeMovementDetailPresenter.View {

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txtMovementAmount) TextView txtMovementAmount;
    @BindView(R.id.txtMovementDate) TextView txtMovementDate;
    @BindView(R.id.txtRechargeMovementTitle) TextView txtRechargeMovementTitle;
    @BindView(R.id.txtRechargeMovementCardNumber) TextView txtRechargeMovementCardNumber;
    @BindView(R.id.imgRechargeMovementCard) ImageView imgRechargeMovementCard;

    /**
     * Injected, so it must be set by the time onCreate calls attachView.
     */
    @Inject RechargeMovementDetailPresenter presenter;

    /**
     * Created in init before the presenter is attached, so it is ready if the presenter shows it
     * right away.
     */
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        configureToolbar();
        presenter.attachView(this);
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // Empty title; the toolbar only offers going back.
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // Movement id as a Long plus movement type, the same pair the post-refuel detail screen
        // uses, so the presenter loads this one movement.
        modules.add(new RechargeMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()), getWalletMovementTypeParam()));
        return modules;
    }

    //region View

    @Override
    public void fillRechargeMovementDetailInfo(RechargeMovementDetailViewModel viewModel) {
        fillTitle(viewModel);
        txtMovementAmount.setText(viewModel.getMovementAmount());
        // Negative movements use the deactivated color and all others use blue.
        int colorResId = viewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
        txtMovementAmount.setTextColor(ContextCompat.getColor(this, colorResId));
        txtMovementDate.setText(viewModel.getMovementDate());
        txtRechargeMovementCardNumber.setText(viewModel.getRechargeMovementCardNumber());
        // The card icon is a drawable resource id supplied by the view model and resolved here
        // against this activity.
        imgRechargeMovementCard.setImageDrawable(ContextCompat.getDrawable(this, viewModel.getRechargeMovementCardIcon()));
    }

    private void fillTitle(RechargeMovementDetailViewModel viewModel) {
        // The refund flag is checked first, so a refund gets the refund title whatever its entity
        // type; for example, a depositauto refund shows the refund title, not the automatic one.
        if (viewModel.isRefund()) {
            txtRechargeMovementTitle.setText(R.string.recharge_movement_refund);
        } else if (viewModel.getWalletMovement().getEntityType().equals(WalletMovement.EntityType.depositauto)) {
            txtRechargeMovementTitle.setText(R.string.recharge_movement_auto);
        } else if (viewModel.getWalletMovement().getEntityType().equals(WalletMovement.EntityType.depositautoforcefully)
                || viewModel.getWalletMovement().getEntityType().equals(WalletMovement.EntityType.depositwalletdebt)) {
            txtRechargeMovementTitle.setText(R.string.recharge_movement_adjust);
        } else {
            // Every other entity type falls back to the plain recharge title.
            txtRechargeMovementTitle.setText(R.string.recharge_movement);
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @OnClick(R.id.btnSendReceipt)
    public void sendReceiptClicked() {
        presenter.sendReceiptClicked();
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    //endregion

    //region Getters

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_movement_detail;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_wallet_movement_detail_recharge);
    }

    //endregion
}
