/*
 * Shows the detail of a coupon-redemption wallet movement. The movement id and type come from the
 * base class parameters and go into the dependency module, and the attached presenter later pushes
 * a view model that fillRedeemCouponMovementDetailInfo copies into the text views. The
 * send-receipt button is forwarded to the presenter, which can show or hide a modal wait view over
 * the root layout and close the screen through finishView.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RedeemCouponMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.RedeemCouponMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RedeemCouponMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RedeemCouponMovementDetailActivity extends BaseMovementDetailActivity implements
    RedeemCouponMovementDetailPresenter.View {

  //region FIELDS

  @BindView(R.id.rootView)
  ViewGroup rootView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.txtMovementAmount)
  TextView txtMovementAmount;

  @BindView(R.id.txtMovementDate)
  TextView txtMovementDate;

  @BindView(R.id.txtRedeemCouponBussinesName)
  TextView txtRedeemCouponBussinesName;

  @BindView(R.id.txtRedeemCouponCode)
  TextView txtRedeemCouponCode;

  @Inject
  RedeemCouponMovementDetailPresenter presenter;

  private WaitView waitView;
  //endregion

  //region INITIALIZATION

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The wait view and toolbar are set up before attachView, so any showWaitView call the
    // presenter makes while attaching finds waitView already created.
    init();
    configureToolbar();

    presenter.attachView(this);
  }

  private void init() {
    waitView = new ModalWaitViewImp(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_redeem_coupon_movement_detail;
  }

  @Override
  protected List<Object> getModules() {
    List<Object> modules = new LinkedList<>();

    // The id parameter is converted to a Long and passed with the movement type, so the module is
    // built for this specific movement.
    modules.add(new RedeemCouponMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()), getWalletMovementTypeParam()));

    return modules;
  }

  private void configureToolbar() {
    ToolBarManager toolBarManager = new ToolBarManager(toolbar);
    // An empty title leaves only the back button on the toolbar.
    toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
  }
  //endregion

  //region METHODS

  @Override
  public void fillRedeemCouponMovementDetailInfo(RedeemCouponMovementDetailViewModel viewModel) {
    txtMovementAmount.setText(viewModel.getMovementAmount());
    // Amounts that the view model flags as negative use the deactivated color; all others use
    // blue.
    @ColorRes int movementAmountFontColor =
        viewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
    // ContextCompat resolves the color resource against this activity's theme and works across API
    // levels.
    txtMovementAmount.setTextColor(ContextCompat.getColor(this, movementAmountFontColor));
    txtMovementDate.setText(viewModel.getMovementDate());
    txtRedeemCouponBussinesName.setText(viewModel.getBusinessName());
    txtRedeemCouponCode.setText(viewModel.getCouponCode());
  }

  @Override
  public void finishView() {
    finish();
  }
  //endregion

  //region USER INTERFACE EVENTS

  @OnClick(R.id.btnSendReceipt)
  public void sendReceiptClicked() {
    presenter.sendReceiptClicked();
  }
  //endregion

  //region UTILITIES

  @Override
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_wallet_movement_detail_recharge_coupon);
  }

  @Override
  public void showWaitView() {
    // The modal wait view is drawn over rootView, which is why rootView must be bound before the
    // presenter can ask for it.
    waitView.show(rootView);
  }

  @Override
  public void hideWaitView() {
    waitView.hide(rootView);
  }
  //endregion
}
