/*
 * Shows the detail of one regulated-parking ticket wallet movement. The presenter is injected for
 * the movement id and type, and it pushes a view model into fillSerTicketMovementDetailInfo, which
 * writes the values into bound text views. Send-receipt taps and wait-view show or hide requests
 * pass between this screen and the presenter through its View interface. onCreate sets up the wait
 * view and toolbar before attaching the presenter, so the presenter's calls find them ready.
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
import com.belbetec.belbetec.di.activities.SerTicketMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.SerTicketMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SerTicketMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SerTicketMovementDetailActivity extends BaseMovementDetailActivity implements SerTicketMovementDetailPresenter.View {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rootView)
  ViewGroup rootView;
  @BindView(R.id.txtMovementAmount)
  TextView txtMovementAmount;
  @BindView(R.id.txtMovementDate)
  TextView txtMovementDate;
  @BindView(R.id.txtTicketMovementTitle)
  TextView txtTicketMovementTitle;
  @BindView(R.id.txtTicketMovementZoneName)
  TextView txtTicketMovementZone;
  @BindView(R.id.txtTicketMovementRate)
  TextView txtTicketMovementRate;
  @BindView(R.id.txtTicketMovementCity)
  TextView txtTicketMovementCity;
  @BindView(R.id.txtTicketMovementNumberPlate)
  TextView txtTicketMovementNumberPlate;
  @BindView(R.id.txtTicketMovementBrandAndModel)
  TextView txtTicketMovementBrandAndModel;
  @BindView(R.id.txtTicketMovementStartDate)
  TextView txtTicketMovementInitDate;
  @BindView(R.id.txtTicketMovementEndDate)
  TextView txtTicketMovementEndDate;
  @BindView(R.id.txtTicketMovementDuration)
  TextView txtTicketMovementDuration;
  @BindView(R.id.viewWalletMovementAuthor)
  WalletMovementAuthorView viewWalletMovementAuthor;

  @Inject
  SerTicketMovementDetailPresenter presenter;
  /**
   * Modal overlay created in init; it is null until onCreate has run, so showWaitView and
   * hideWaitView depend on that.
   */
  private WaitView waitView;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // Runs first because the toolbar and presenter are used right below, so the base setup must
    // already have bound and injected them.
    super.onCreate(savedInstanceState);
    init();
    configureToolbar();
    // Attached last so any immediate callback from the presenter finds the wait view and toolbar
    // in place.
    presenter.attachView(this);
  }

  private void init() {
    waitView = new ModalWaitViewImp(this);
  }

  private void configureToolbar() {
    // Empty title, with a back arrow as the left option.
    new ToolBarManager(toolbar).configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
  }

  @Override
  protected List<Object> getModules() {

    List<Object> modules = new LinkedList<>();
    // The module receives the movement id as a Long together with the movement type, which tells
    // the injected presenter which movement to load.
    modules.add(new SerTicketMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()), getWalletMovementTypeParam()));
    return modules;
  }

  @Override
  public void fillSerTicketMovementDetailInfo(final SerTicketMovementDetailViewModel ticketMovementDetailViewModel) {
    // Refund movements get the refund title: isRefund() true shows regulated_parking_refund,
    // otherwise regulated_parking.
    if (ticketMovementDetailViewModel.isRefund()) {
      txtTicketMovementTitle.setText(R.string.regulated_parking_refund);
    }
    else {
      txtTicketMovementTitle.setText(R.string.regulated_parking);
    }
    txtMovementAmount.setText(ticketMovementDetailViewModel.getMovementAmount());
    // Amounts flagged for negative display use the deactivated color and all others blue; the
    // resource id is resolved to an actual color against this context.
    int amountTextColor = ticketMovementDetailViewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
    txtMovementAmount.setTextColor(ContextCompat.getColor(this, amountTextColor));
    txtMovementDate.setText(ticketMovementDetailViewModel.getMovementDate());
    txtTicketMovementZone.setText(ticketMovementDetailViewModel.getMovementZone());
    txtTicketMovementRate.setText(ticketMovementDetailViewModel.getSerRate());
    txtTicketMovementCity.setText(ticketMovementDetailViewModel.getTicketMovementCity());
    txtTicketMovementNumberPlate.setText(ticketMovementDetailViewModel.getVehicleNumberPlate());
    txtTicketMovementBrandAndModel.setText(ticketMovementDetailViewModel.getVehicleBrandAndModel());
    txtTicketMovementInitDate.setText(ticketMovementDetailViewModel.getStartDate());
    txtTicketMovementEndDate.setText(ticketMovementDetailViewModel.getEndDate());
    txtTicketMovementDuration.setText(ticketMovementDetailViewModel.getStayDuration());
    // The author section is filled by the base class, the same call the unpark screen makes.
    super.fillMovementAuthorSection(viewWalletMovementAuthor, ticketMovementDetailViewModel);
  }

  @Override
  public void finishView() {
    // Closes the screen when the presenter asks it to.
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_ser_ticket_movement_detail;
  }

  @OnClick(R.id.btnSendReceipt)
  public void sendReceiptClicked() {
    // Receipt sending is decided entirely by the presenter; the screen only forwards the tap.
    presenter.sendReceiptClicked();
  }

  @Override
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_wallet_movement_detail_ser_ticket);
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
