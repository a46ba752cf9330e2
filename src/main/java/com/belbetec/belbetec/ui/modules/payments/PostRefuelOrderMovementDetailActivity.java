/*
 * Shows one post-refuel order wallet movement. The presenter, attached in onCreate, pushes a view
 * model into fillPostRefuelOrderMovementDetailInfo, which fills the amount, date, station, type
 * and total, plus one cell per ordered item. Clicks on refund and send-receipt go straight to the
 * presenter. The presenter can in turn show or hide the modal wait view and close the screen
 * through finishView. getModules passes the movement id and type into the dependency module, so
 * the injected presenter is built for that one movement.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PostRefuelOrderMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.PostRefuelOrderMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PostRefuelOrderMovementDetailViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PostRefuelOrderItemViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.refuel.cells.PostRefuelOrderItemCell;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class PostRefuelOrderMovementDetailActivity extends BaseMovementDetailActivity implements PostRefuelOrderMovementDetailPresenter.View {

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txtMovementAmount) TextView txtMovementAmount;
    @BindView(R.id.txtMovementDate) TextView txtMovementDate;
    @BindView(R.id.txtMovementDateTitle) TextView txtMovementDateTitle;
    @BindView(R.id.txtPetrolStationName) TextView txtPetrolStationName;
    @BindView(R.id.txtMovementType) TextView txtMovementType;
    @BindView(R.id.viewItemsContainer) ViewGroup viewItemsContainer;
    @BindView(R.id.txtTotalPrice) TextView txtTotalPrice;
    @BindView(R.id.btnRefund) ViewGroup btnRefund;

    /**
     * Injected rather than created here, so it must already be set when onCreate reaches
     * attachView.
     */
    @Inject PostRefuelOrderMovementDetailPresenter presenter;

    /**
     * Modal overlay created in init and shown over rootView while the presenter reports work in
     * progress.
     */
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wait view is created before attachView, so a showWaitView call made during
        // attachment finds the field already set.
        init();
        configureToolbar();
        presenter.attachView(this);
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // Empty title, so the toolbar offers only the back option.
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // A single module carrying the movement id as a Long and the movement type, which ties the
        // injected presenter to this movement.
        modules.add(new PostRefuelOrderMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()), getWalletMovementTypeParam()));
        return modules;
    }

    //region View

    @Override
    public void fillPostRefuelOrderMovementDetailInfo(PostRefuelOrderMovementDetailViewModel viewModel) {
        txtMovementAmount.setText(viewModel.getMovementAmount());
        // Negative movements use the deactivated color and all others use blue.
        int colorResId = viewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
        txtMovementAmount.setTextColor(ContextCompat.getColor(this, colorResId));
        txtMovementDate.setText(viewModel.getMovementDate());
        txtMovementDateTitle.setText(viewModel.getMovementDateTitle());
        txtMovementType.setText(viewModel.getMovementTypeDescription());
        txtPetrolStationName.setText(viewModel.getPetrolStationName());
        fillItems(viewModel);
        txtTotalPrice.setText(viewModel.getTotalPrice());
        // GONE rather than INVISIBLE, so the layout closes the gap when no refund is offered.
        btnRefund.setVisibility(viewModel.showRefundButton() ? View.VISIBLE : View.GONE);
    }

    private void fillItems(PostRefuelOrderMovementDetailViewModel viewModel) {
        // Clearing first keeps cells from piling up if the presenter fills the view more than
        // once; an empty item list leaves the container empty.
        viewItemsContainer.removeAllViews();
        for (PostRefuelOrderItemViewModel itemVM : viewModel.getItems()) {
            // A new cell per item, filled from that item's view model, so the container holds
            // exactly as many rows as getItems returns.
            PostRefuelOrderItemCell cell = new PostRefuelOrderItemCell(this);
            cell.fillData(itemVM);
            viewItemsContainer.addView(cell);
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

    @OnClick(R.id.btnRefund)
    public void refundClicked() {
        presenter.refundClicked();
    }

    //endregion

    //region Getters

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_refuel_order_movement_detail;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_wallet_movement_detail_post_refuel_order);
    }

    //endregion
}
