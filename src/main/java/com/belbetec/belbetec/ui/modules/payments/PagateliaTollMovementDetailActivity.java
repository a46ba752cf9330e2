/*
 * Shows one toll wallet movement in detail. The movement id and type, read from the base class's
 * parameters, configure the DI module. The injected presenter pushes the detail back through
 * fillPagateliaTollMovementDetailInfo, asks for the modal wait view to be shown or hidden, and
 * receives the send-receipt tap. onCreate builds the wait view and toolbar before attaching to the
 * presenter so that its callbacks find them ready.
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
import com.belbetec.belbetec.di.activities.PagateliaTollMovementDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.PagateliaTollMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PagateliaTollMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class PagateliaTollMovementDetailActivity extends BaseMovementDetailActivity
        implements PagateliaTollMovementDetailPresenter.View {

  @Inject
  PagateliaTollMovementDetailPresenter presenter;

  @BindView(R.id.rootView)
  ViewGroup rootView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.txtMovementAmount)
  TextView txtMovementAmount;

  @BindView(R.id.txtMovementDate)
  TextView txtMovementDate;

  @BindView(R.id.txtPagateliaTollMovementTitle)
  TextView txtPagateliaTollMovementTitle;

  @BindView(R.id.txtPagateliaTollMovementDescription)
  TextView txtPagateliaTollMovementDescription;

  @BindView(R.id.txtPagateliaTollMovementMobePan)
  TextView txtPagateliaTollMovementMobePan;

  @BindView(R.id.txtPagateliaTollMovementNumberPlate)
  TextView txtPagateliaTollMovementNumberPlate;

  @BindView(R.id.txtPagateliaTollMovementBrandAndModel)
  TextView txtPagateliaTollMovementBrandAndModel;

  @BindView(R.id.txtPagateliaTollMovementEntranceDate)
  TextView txtPagateliaTollMovementEntranceDate;

  @BindView(R.id.txtPagateliaTollMovementExitDate)
  TextView txtPagateliaTollMovementExitDate;

  @BindView(R.id.lnlPagateliaTollMovementVehicle)
  ViewGroup lnlPagateliaTollMovementVehicle;

  @BindView(R.id.lnlPagateliaTollMovementExitDate)
  ViewGroup lnlPagateliaTollMovementExitDate;

  @BindView(R.id.viewWalletMovementAuthor)
  WalletMovementAuthorView viewWalletMovementAuthor;

  private WaitView waitView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // init and configureToolbar come before attachView because the presenter may call showWaitView
    // as soon as it is attached.
    init();
    configureToolbar();
    presenter.attachView(this);
  }

  private void init() {
    waitView = new ModalWaitViewImp(this);
  }

  private void configureToolbar() {
    ToolBarManager toolBarManager = new ToolBarManager(toolbar);
    // The toolbar gets an empty title and only a back button; the movement's title is set on
    // txtPagateliaTollMovementTitle in the fill method.
    toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
  }

  @Override
  protected List<Object> getModules() {
    List<Object> modules = new LinkedList<>();
    // The module is built from the movement id, turned into a Long by Long.valueOf, and the
    // movement type, both read from the base class's parameters.
    modules.add(new PagateliaTollMovementDetailActivityModule(Long.valueOf(getWalletMovementIdParam()),
            getWalletMovementTypeParam()));
    return modules;
  }

  @Override
  public void fillPagateliaTollMovementDetailInfo(
          PagateliaTollMovementDetailViewModel pagateliaTollMovementDetailViewModel) {
    // Refund movements get the refund title; every other movement gets the normal transit title.
    if (pagateliaTollMovementDetailViewModel.isRefund()) {
      this.txtPagateliaTollMovementTitle.setText(R.string.viat_transit_refund);
    } else {
      this.txtPagateliaTollMovementTitle.setText(R.string.viat_transit);
    }
    this.txtMovementAmount.setText(pagateliaTollMovementDetailViewModel.getMovementAmount());
    // A movement flagged for negative colour shows its amount in the deactivated colour and any
    // other in blue; the amount string itself is set exactly as given.
    int colorId = pagateliaTollMovementDetailViewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color.blue;
    this.txtMovementAmount.setTextColor(ContextCompat.getColor(this, colorId));
    this.txtMovementDate.setText(pagateliaTollMovementDetailViewModel.getMovementDate());
    this.txtPagateliaTollMovementDescription.setText(pagateliaTollMovementDetailViewModel.getDescription());
    this.txtPagateliaTollMovementMobePan.setText(pagateliaTollMovementDetailViewModel.getMobePan());
    // Without a vehicle the whole vehicle block is hidden rather than left blank; plate and
    // brand/model are written only when a vehicle is present.
    if (pagateliaTollMovementDetailViewModel.hasVehicle()) {
      this.txtPagateliaTollMovementNumberPlate.setText(pagateliaTollMovementDetailViewModel.getVehicleNumberPlate());
      this.txtPagateliaTollMovementBrandAndModel.setText(pagateliaTollMovementDetailViewModel.getVehicleBrandAndModel());
    } else {
      this.lnlPagateliaTollMovementVehicle.setVisibility(View.GONE);
    }
    // The entrance date is always written; only the exit date row is optional.
    this.txtPagateliaTollMovementEntranceDate.setText(pagateliaTollMovementDetailViewModel.getEntranceDate());
    if (pagateliaTollMovementDetailViewModel.hasExitDate()) {
      this.txtPagateliaTollMovementExitDate.setText(pagateliaTollMovementDetailViewModel.getExitDate());
    } else {
      this.lnlPagateliaTollMovementExitDate.setVisibility(View.GONE);
    }
    // The author section is filled by the base class from the same view model.
    super.fillMovementAuthorSection(this.viewWalletMovementAuthor, pagateliaTollMovementDetailViewModel);
  }

  @Override
  public void finishView() {
    finish();
  }

  @OnClick(R.id.btnSendReceipt)
  public void sendReceiptClicked() {
    this.presenter.sendReceiptClicked();
  }

  @Override
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_wallet_movement_detail_pagatelia_toll);
  }

  @Override
  public void showWaitView() {
    waitView.show(rootView);
  }

  @Override
  public void hideWaitView() {
    waitView.hide(rootView);
  }

  @Override
  protected int getLayoutId() {
    // Layout that supplies every id bound above, plus btnSendReceipt.
    return R.layout.activity_pagateliatoll_movement_detail;
  }

}
