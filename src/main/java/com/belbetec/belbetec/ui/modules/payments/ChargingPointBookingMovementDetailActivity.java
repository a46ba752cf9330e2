/*
 * Shows the detail of a charging-point booking payment or refund, and forwards the send-receipt
 * tap to ChargingPointBookingMovementDetailPresenter. The screen can be opened with the base
 * class's usual movement extras or from a charging-booking-finished push. For a push, the intent
 * action and the string id extra become the movement id and a payment type before getModules
 * builds the presenter's module. onCreate sets up the wait view and toolbar before attaching to
 * the presenter, which then fills the screen and shows or hides the wait view through the View
 * callbacks.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.ChargingPointBookingMovementDetailActivityModule;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.presentation.modules.payments.ChargingPointBookingMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.ChargingPointBookingMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChargingPointBookingMovementDetailActivity extends BaseMovementDetailActivity
    implements ChargingPointBookingMovementDetailPresenter.View {

  /**
   * Intent action that marks a launch from the finished-charging push; both overrides below
   * compare the intent's action against it.
   */
  public final static String PUSH_ACTION_CHARGING_BOOKING_FINISHED =
      "charging_booking_finished_notification";
  /**
   * Extra key under which the push carries the movement id as a string, not as a long.
   */
  public static final String PUSH_PARAM_WALLET_MOVEMENT_ID = "id";

  @Inject
  ChargingPointBookingMovementDetailPresenter presenter;

  @BindView(R.id.rootView)
  RelativeLayout rootView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.lblChargingPointName)
  TextView lblChargingPointName;

  @BindView(R.id.txtMovementAmount)
  TextView lblMovementAmount;

  @BindView(R.id.txtMovementDate)
  TextView lblMovementDate;

  @BindView(R.id.lblPower)
  TextView lblPower;

  @BindView(R.id.viewWalletMovementAuthor)
  WalletMovementAuthorView viewWalletMovementAuthor;

  @BindView(R.id.lblTypeMovement)
  TextView lblTypeMovement;

  private WaitView waitView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    // Attached last, after the wait view and toolbar exist, since the presenter may call back into
    // them once attached.
    presenter.attachView(this);
  }

  private void initView() {
    initWaitView();
    configureToolbar();
  }

  private void initWaitView() {
    waitView = new ModalWaitViewImp(this);
  }

  private void configureToolbar() {
    ToolBarManager toolBarManager = new ToolBarManager(toolbar);
    toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
  }

  @Override
  public void fillBookingMovementDetailInfo(
      ChargingPointBookingMovementDetailViewModel viewModel) {
    lblChargingPointName.setText(viewModel.getChargingPointName());
    lblMovementAmount.setText(viewModel.getMovementAmount());
    // Negative movements show their amount in the deactivated color, all others in blue.
    int colorAmount = viewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color
        .blue;
    lblMovementAmount.setTextColor(ContextCompat.getColor(this, colorAmount));
    // The type line only switches between the booking wording and the refund wording.
    if (viewModel.isRefund()) {
      lblTypeMovement.setText(R.string.refund_charging_point_booking);
    } else {
      lblTypeMovement.setText(R.string.charging_point_booking);
    }
    lblMovementDate.setText(viewModel.getMovementDate());
    lblPower.setText(viewModel.getChargingPointPower());
    super.fillMovementAuthorSection(viewWalletMovementAuthor, viewModel);
  }

  @Override
  public void finishView() {
    finish();
  }

  @Override
  public void showWaitView() {
    waitView.show(rootView);
  }

  @Override
  public void hideWaitView() {
    waitView.hide(rootView);
  }

  @OnClick(R.id.btnSendReceipt)
  public void clickedSendReceipt() {
    presenter.sendReceiptClicked();
  }

  @Override
  protected List<Object> getModules() {
    List<Object> list = new ArrayList<>();
    // Built from the two overrides below, so a push launch feeds its own id and type into the
    // module.
    list.add(new ChargingPointBookingMovementDetailActivityModule(getWalletMovementIdParam(),
        getWalletMovementTypeParam()));
    return list;
  }

  @Override
  protected long getWalletMovementIdParam() {
    // All four checks must pass. For example, action charging_booking_finished with extra id "42"
    // returns 42, while the same action without the id falls back to the base class's value. A
    // non-numeric id string makes Long.parseLong throw NumberFormatException.
    if (getIntent().getAction()!= null && getIntent().getAction()
        .equals(PUSH_ACTION_CHARGING_BOOKING_FINISHED) && getIntent().getExtras() != null
        && getIntent().getStringExtra(PUSH_PARAM_WALLET_MOVEMENT_ID) != null) {
      return Long.parseLong(getIntent().getStringExtra(PUSH_PARAM_WALLET_MOVEMENT_ID));
    } else {
      return(super.getWalletMovementIdParam());
    }
  }

  @Override
  protected WalletMovement.Type getWalletMovementTypeParam() {
    // Only the action is checked here, so any push launch is treated as a payment, even when the
    // id extra is missing.
    if (getIntent().getAction() != null && getIntent().getAction()
        .equals(PUSH_ACTION_CHARGING_BOOKING_FINISHED)) {
      return(WalletMovement.Type.payment);
    } else {
      return(super.getWalletMovementTypeParam());
    }
  }

  @Override
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_wallet_movement_charging_point_booking);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_charging_point_booking_movement_detail;
  }
}
