/*
 * Shows the detail of one unpark wallet movement. The presenter is injected with the movement id
 * and type, and it hands an UnparkMovementDetailViewModel to fillSerTicketMovementDetailInfo. That
 * method copies the amount, date, zone, city, start, end, duration, not-consumed time and vehicle
 * into bound text views. Send-receipt taps and wait-view requests travel through the presenter's
 * View interface. onCreate prepares the wait view and toolbar before attaching the presenter.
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
import com.belbetec.belbetec.di.activities.UnparkMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.UnparkMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.UnparkMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class UnparkMovementDetailActivity extends BaseMovementDetailActivity implements UnparkMovementDetailPresenter.View {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rootView)
  ViewGroup rootView;
  @BindView(R.id.txtMovementAmount)
  TextView txtMovementAmount;
  @BindView(R.id.txtMovementDate)
  TextView txtMovementDate;
  @BindView(R.id.txtUnparkMovementZoneName)
  TextView txtUnparkMovementZoneName;
  @BindView(R.id.txtUnparkMovementCity)
  TextView txtUnparkMovementCity;
  @BindView(R.id.txtUnparkMovementStartDate)
  TextView txtUnparkMovementStartDate;
  @BindView(R.id.txtUnparkMovementEndDate)
  TextView txtUnparkMovementEndDate;
  @BindView(R.id.txtUnparkMovementDuration)
  TextView txtUnparkMovementDuration;
  @BindView(R.id.txtUnparkMovementNotConsumedTime)
  TextView txtUnparkMovementNotConsumedTime;
  @BindView(R.id.txtUnparkMovementNumberPlate)
  TextView txtUnparkMovementNumberPlate;
  @BindView(R.id.txtUnparkMovementBrandAndModel)
  TextView txtUnparkMovementBrandAndModel;
  @BindView(R.id.viewWalletMovementAuthor)
  WalletMovementAuthorView viewWalletMovementAuthor;

  @Inject
  UnparkMovementDetailPresenter presenter;
  /**
   * Created in init and null until onCreate runs, so wait-view calls rely on onCreate having
   * finished.
   */
  private WaitView waitView;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // Must come first, since the toolbar and the injected presenter are used right after it.
    super.onCreate(savedInstanceState);
    init();
    configureToolbar();
    // Attached last so presenter callbacks can already show the wait view or fill the fields.
    presenter.attachView(this);
  }

  private void init() {
    waitView = new ModalWaitViewImp(this);
  }

  private void configureToolbar() {
    new ToolBarManager(toolbar).configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
  }

  @Override
  protected List<Object> getModules() {

    List<Object> modules = new LinkedList<>();
    // The module is given the movement id as a Long together with the movement type, which is how
    // the presenter's setup knows which movement to show.
    modules.add(new UnparkMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()), getWalletMovementTypeParam()));
    return modules;
  }

  @Override
  public void fillSerTicketMovementDetailInfo(final UnparkMovementDetailViewModel unparkMovementDetailViewModel) {
    txtMovementAmount.setText(unparkMovementDetailViewModel.getMovementAmount());
    // Deactivated color for amounts flagged for negative display, blue otherwise:
    // showMovementInNegativeColor() true gives R.color.deactivated.
    int amountTextColor = unparkMovementDetailViewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
    txtMovementAmount.setTextColor(ContextCompat.getColor(this, amountTextColor));
    txtMovementDate.setText(unparkMovementDetailViewModel.getMovementDate());
    txtUnparkMovementZoneName.setText(unparkMovementDetailViewModel.getTicketMovementZone());
    txtUnparkMovementCity.setText(unparkMovementDetailViewModel.getTicketMovementCity());
    txtUnparkMovementStartDate.setText(unparkMovementDetailViewModel.getStartDate());
    txtUnparkMovementEndDate.setText(unparkMovementDetailViewModel.getEndDate());
    txtUnparkMovementDuration.setText(unparkMovementDetailViewModel.getDuration());
    // The value comes preformatted from getNotConsumendTime; the screen does no formatting of its
    // own.
    txtUnparkMovementNotConsumedTime.setText(unparkMovementDetailViewModel.getNotConsumendTime());
    txtUnparkMovementNumberPlate.setText(unparkMovementDetailViewModel.getVehicleNumberPlate());
    txtUnparkMovementBrandAndModel.setText(unparkMovementDetailViewModel.getVehicleBrandAndModel());
    // The base class fills the author view from the same view model.
    super.fillMovementAuthorSection(viewWalletMovementAuthor, unparkMovementDetailViewModel);
  }

  @Override
  public void finishView() {
    // Closes the screen at the presenter's request.
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_unpark_movement_detail;
  }

  @OnClick(R.id.btnSendReceipt)
  public void sendReceiptClicked() {
    // Only forwards the tap; the presenter decides what sending a receipt involves.
    presenter.sendReceiptClicked();
  }

  @Override
  protected String getTrackingScreenName() {
    // The analytics screen name is read from a string resource rather than written inline.
    return getString(R.string.analytics_name_wallet_movement_detail_unpark);
  }

  @Override
  public void showWaitView() {
    waitView.show(rootView);
  }

  @Override
  public void hideWaitView() {
    waitView.hide(rootView);
  }
}
