/*
 * Shows the detail of a refuel-ticket wallet movement. The movement id and type from the base
 * class parameters build the dependency module, and the presenter, once attached, pushes a view
 * model whose amount, date, date title, movement type, station name and fuel name fill the text
 * views. The send-receipt button is forwarded to the presenter, which drives the modal wait view
 * over the root layout and closes the screen through finishView.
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
import com.belbetec.belbetec.di.activities.RefuelTicketMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.RefuelTicketMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RefuelTicketMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RefueltTicketMovementDetailActivity extends BaseMovementDetailActivity implements
    RefuelTicketMovementDetailPresenter.View {

  @BindView(R.id.rootView)
  ViewGroup rootView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.txtMovementAmount)
  TextView txtMovementAmount;

  @BindView(R.id.txtMovementDate)
  TextView txtMovementDate;

  @BindView(R.id.txtMovementDateTitle)
  TextView txtMovementDateTitle;

  @BindView(R.id.txtPetrolStationName)
  TextView txtPetrolStationName;

  @BindView(R.id.txtMovementType)
  TextView txtMovementType;

  @BindView(R.id.txtFuelType)
  TextView txtFuelType;

  @Inject
  RefuelTicketMovementDetailPresenter presenter;

  private WaitView waitView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Creates the wait view and toolbar before attachView, so the presenter can already call
    // showWaitView when it attaches.
    init();
    configureToolbar();

    presenter.attachView(this);
  }

  private void init() {
    waitView = new ModalWaitViewImp(this);
  }

  private void configureToolbar() {
    ToolBarManager toolBarManager = new ToolBarManager(toolbar);
    // An empty title leaves only a back arrow on the left of the toolbar.
    toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
  }

  @Override
  protected List<Object> getModules() {
    List<Object> modules = new LinkedList<>();

    // The id parameter is converted to a Long and, together with the movement type, tells the
    // module which movement to load.
    modules.add(
        new RefuelTicketMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()),
            getWalletMovementTypeParam()));

    return modules;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_refuel_ticket_movement_detail;
  }

  @Override
  public void fillRefuelTicketMovementDetailInfo(
      RefuelTicketMovementDetailViewModel refuelTicketMovementDetailViewModel) {
    txtMovementAmount.setText(refuelTicketMovementDetailViewModel.getMovementAmount());
    // Negative movements, as the view model reports them, use the deactivated color; every other
    // movement is blue.
    @ColorRes int movementAmountFontColor =
        refuelTicketMovementDetailViewModel.showMovementInNegativeColor() ? R.color.deactivated
            : R.color.blue;
    txtMovementAmount.setTextColor(ContextCompat.getColor(this, movementAmountFontColor));
    txtMovementDate.setText(refuelTicketMovementDetailViewModel.getMovementDate());
    // The date title also comes from the view model, so the label above the date can vary from one
    // movement to another.
    txtMovementDateTitle.setText(refuelTicketMovementDetailViewModel.getMovementDateTitle());
    txtMovementType.setText(refuelTicketMovementDetailViewModel.getMovementTypeDescription());
    txtPetrolStationName.setText(refuelTicketMovementDetailViewModel.getPetrolStationName());
    // The fuel type field shows the ticket's full name, not a separate fuel value.
    txtFuelType.setText(refuelTicketMovementDetailViewModel.getRefuelTicketFullName());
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
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_wallet_movement_detail_refuel_ticket);
  }

  @Override
  public void showWaitView() {
    // The modal wait view covers rootView, so rootView has to be bound before the presenter asks
    // for it.
    waitView.show(rootView);
  }

  @Override
  public void hideWaitView() {
    // hideWaitView must receive the same root view that show used.
    waitView.hide(rootView);
  }
}
