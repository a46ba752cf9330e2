/*
 * Shows the detail of one deposit movement from the wallet. onCreate builds the modal wait view
 * and a back-only toolbar, then attaches the activity to the injected presenter. The presenter
 * calls back into fillDepositEysaMovementDetailInfo to show the amount and date, and into
 * showWaitView and hideWaitView around its work. getModules supplies a module built from the
 * movement id and type parameters that the base class reads. The send-receipt button only forwards
 * to the presenter.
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
import com.belbetec.belbetec.di.activities.DepositEysaMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.DepositEysaMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.DepositEysaMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class DepositEysaMovementDetailActivity extends BaseMovementDetailActivity
    implements DepositEysaMovementDetailPresenter.View {

  @Inject DepositEysaMovementDetailPresenter presenter;

  @BindView(R.id.rootView) ViewGroup rootView;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.txtMovementAmount) TextView txtMovementAmount;
  @BindView(R.id.txtMovementDate) TextView txtMovementDate;

  /**
   * Set only in init, so showWaitView or hideWaitView called before onCreate has run would throw a
   * NullPointerException.
   */
  private WaitView waitView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
    configureToolbar();
    // Attached last so the wait view and toolbar already exist if the presenter calls back into
    // this view during attachView.
    presenter.attachView(this);
  }

  private void init() {
    waitView = new ModalWaitViewImp(this);
  }

  private void configureToolbar() {
    ToolBarManager toolBarManager = new ToolBarManager(toolbar);
    // The empty title leaves only the back arrow visible, since the movement's data fills the body
    // of the screen.
    toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
  }

  @Override protected List<Object> getModules() {
    List<Object> modules = new LinkedList<>();
    // The id parameter goes through Long.valueOf, and the type parameter is passed as it is, into
    // the module that configures this screen's presenter.
    modules.add(new DepositEysaMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()),
        getWalletMovementTypeParam()));
    return modules;
  }

  @Override public void fillDepositEysaMovementDetailInfo(
      DepositEysaMovementDetailViewModel depositEysaMovementDetail) {
    txtMovementAmount.setText(depositEysaMovementDetail.getMovementAmount());
    // The view model decides the colour. For example, when showMovementInNegativeColor() is true
    // the amount is drawn in the deactivated colour, and otherwise it is drawn in blue. The
    // resource id is resolved to an actual colour on the next line.
    final int colorId =
        depositEysaMovementDetail.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
    txtMovementAmount.setTextColor(ContextCompat.getColor(this, colorId));
    txtMovementDate.setText(depositEysaMovementDetail.getMovementDate());
  }

  @Override public void finishView() {
    finish();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_deposit_eysa_movement_detail;
  }

  @OnClick(R.id.btnSendReceipt) public void sendReceiptClicked() {
    presenter.sendReceiptClicked();
  }

  @Override protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_wallet_movement_detail_recharge_eysa);
  }

  @Override public void showWaitView() {
    waitView.show(rootView);
  }

  @Override public void hideWaitView() {
    waitView.hide(rootView);
  }
}
