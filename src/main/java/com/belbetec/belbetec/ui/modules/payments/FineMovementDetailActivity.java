/*
 * Shows the detail of one fine-related movement from the wallet. The activity follows the same
 * lifecycle as the deposit detail screen: it creates the wait view, sets a back-only toolbar and
 * attaches to the injected presenter built from the movement id and type. The presenter then calls
 * fillFineMovementDetailInfo. That method sets the title for a refund or a cancellation, the
 * coloured amount and date, the bulletin number, the optional issue-date and vehicle sections,
 * location, reported fact and local law. It passes the author section to the base class's
 * fillMovementAuthorSection. Taps on the send-receipt button only go to the presenter.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.FineMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.FineMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.FineMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class FineMovementDetailActivity extends BaseMovementDetailActivity
    implements FineMovementDetailPresenter.View {

  @Inject FineMovementDetailPresenter presenter;

  @BindView(R.id.rootView) ViewGroup rootView;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.txtMovementAmount) TextView txtMovementAmount;
  @BindView(R.id.txtMovementDate) TextView txtMovementDate;

  @BindView(R.id.txtFineMovementTitle) TextView txtFineMovementTitle;
  @BindView(R.id.txtFineMovementBulletinNumber) TextView txtFineMovementBulletinNumber;
  /**
   * Held as a plain View because only its visibility changes. The date text itself lives in
   * txtFineIssueDate.
   */
  @BindView(R.id.viewFineIssueDate) View viewFineIssueDate;
  @BindView(R.id.txtFineIssueDate) TextView txtFineIssueDate;
  @BindView(R.id.lnlFineMovementVehicleContainer) LinearLayout lnlFineMovementVehicleContainer;
  @BindView(R.id.txtFineMovementNumberPlate) TextView txtFineMovementNumberPlate;
  @BindView(R.id.txtFineMovementBrandAndModel) TextView txtFineMovementBrandAndModel;
  @BindView(R.id.txtFineMovementLocationTitle) TextView txtFineMovementLocationTitle;
  @BindView(R.id.txtFineMovementLocationDescription) TextView txtFineMovementLocationDescription;
  @BindView(R.id.txtFineMovementReportedFact) TextView txtFineMovementReportedFact;
  @BindView(R.id.txtFineMovementLocalLawTitle) TextView txtFineMovementLocalLawTitle;
  @BindView(R.id.txtFineMovementLocalLaw) TextView txtFineMovementLocalLaw;

  /**
   * Filled by the base class in fillMovementAuthorSection rather than field by field here.
   */
  @BindView(R.id.viewWalletMovementAuthor) WalletMovementAuthorView viewWalletMovementAuthor;

  /**
   * Set only in init, so the wait view calls depend on onCreate having run first.
   */
  private WaitView waitView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
    configureToolbar();
    // Attached last so every view this activity touches exists before the presenter can call back.
    presenter.attachView(this);
  }

  private void init() {
    waitView = new ModalWaitViewImp(this);
  }

  private void configureToolbar() {
    ToolBarManager toolBarManager = new ToolBarManager(toolbar);
    // The empty title leaves only the back arrow on the toolbar.
    toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
  }

  @Override protected List<Object> getModules() {
    List<Object> modules = new LinkedList<>();
    // Both params come from the base class. The id is wrapped with Long.valueOf before being
    // passed to the module that configures the presenter.
    modules.add(new FineMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()),
        getWalletMovementTypeParam()));
    return modules;
  }

  @Override public void fillFineMovementDetailInfo(FineMovementDetailViewModel fineMovementDetail) {
    // One view model serves both cases, and the flag only picks the title string: a refund gets
    // fine_cancel_refund, otherwise fine_cancel.
    if (fineMovementDetail.isRefund()) {
      txtFineMovementTitle.setText(R.string.fine_cancel_refund);
    } else {
      txtFineMovementTitle.setText(R.string.fine_cancel);
    }

    txtMovementAmount.setText(fineMovementDetail.getMovementAmount());
    // Amount colour is chosen the same way as on the deposit detail screen: the deactivated colour
    // when the model flags a negative display, blue otherwise.
    final int colorId =
        fineMovementDetail.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
    txtMovementAmount.setTextColor(ContextCompat.getColor(this, colorId));
    txtMovementDate.setText(fineMovementDetail.getMovementDate());

    txtFineMovementBulletinNumber.setText(fineMovementDetail.getBulletinNumber());
    // GONE removes the issue-date row from the layout entirely when there is no date. The text
    // below is still set either way, so the row shows the right value if it becomes visible.
    viewFineIssueDate.setVisibility(fineMovementDetail.hasIssueDate() ? View.VISIBLE : View.GONE);
    txtFineIssueDate.setText(fineMovementDetail.getIssueDate());
    // Plate and brand texts are written only when a vehicle exists. Without one, the whole
    // container is hidden and those texts keep whatever they held before.
    if (fineMovementDetail.hasVehicle()) {
      lnlFineMovementVehicleContainer.setVisibility(View.VISIBLE);
      txtFineMovementNumberPlate.setText(fineMovementDetail.getVehicleNumberPlate());
      txtFineMovementBrandAndModel.setText(fineMovementDetail.getVehicleBrandAndModel());
    } else {
      lnlFineMovementVehicleContainer.setVisibility(View.GONE);
    }
    txtFineMovementLocationTitle.setText(fineMovementDetail.getFineLocationTitle());
    txtFineMovementLocationDescription.setText(fineMovementDetail.getFineLocationDescription());
    txtFineMovementReportedFact.setText(fineMovementDetail.getReportedFact());
    txtFineMovementLocalLawTitle.setText(fineMovementDetail.getLocalLawTitle());
    txtFineMovementLocalLaw.setText(fineMovementDetail.getLocalLaw());

    // Called after the fine-specific fields so the shared author block is filled from the same
    // view model in one pass.
    super.fillMovementAuthorSection(viewWalletMovementAuthor, fineMovementDetail);
  }

  @Override public void finishView() {
    finish();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_fine_movement_detail;
  }

  @OnClick(R.id.btnSendReceipt) public void sendReceiptClicked() {
    presenter.sendReceiptClicked();
  }

  @Override protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_wallet_movement_detail_fine);
  }

  @Override public void showWaitView() {
    waitView.show(rootView);
  }

  @Override public void hideWaitView() {
    waitView.hide(rootView);
  }
}
