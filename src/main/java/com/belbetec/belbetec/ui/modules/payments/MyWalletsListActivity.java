/*
 * Shows the user's wallets in a vertical list and hands taps and lifecycle events to the injected
 * presenter. The presenter drives the screen back through populateWallets, the wait-view methods
 * and finishView. Setup runs once in onCreate and ends by attaching the view to the presenter;
 * each onStart then notifies the presenter again.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MyWalletsListActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.MyWalletsListPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.adapters.MyWalletListAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyWalletsListActivity extends BaseActivity implements MyWalletsListPresenter.View {

  @Inject
  MyWalletsListPresenter presenter;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rootView)
  RelativeLayout rootView;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private ToolBarManager toolBarManager;
  private MyWalletListAdapter adapter;
  private WaitView waitView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses presenter, toolbar and recyclerView, which must already be set when this runs.
    initView();
  }

  private void initView() {
    waitView = new ModalWaitViewImp(this);
    configureToolbar();
    configureListView();
    // Attached last, so any callback the presenter makes straight away finds the wait view,
    // toolbar and adapter ready.
    presenter.attachView(this);
  }

  private void configureToolbar() {
    this.toolBarManager = new ToolBarManager(toolbar);
    this.toolBarManager.configureToolbar(this, getString(R.string.my_wallets),
            ToolBarManager.LeftOption.BACK);
  }

  private void configureListView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.addOnItemTouchListener(
            new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
              @Override
              public void onItemClick(View view, int position) {
                // Only the adapter position reaches the presenter, so it must match the index in
                // the list last passed to populateWallets.
                presenter.clickedWallet(position);
              }
            })
    );

    adapter = new MyWalletListAdapter();
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Called on every start, not just the first, so the presenter hears about each return to this
    // screen.
    presenter.onStart();
  }

  @Override
  public void populateWallets(List<WalletViewModel> walletViewModelList) {
    // Clearing first makes each call replace the list rather than append to it; an empty list
    // leaves the screen empty.
    adapter.clear();
    adapter.addAll(walletViewModelList);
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

  @Override
  protected List<Object> getModules() {
    List<Object> modules = new ArrayList<>();
    // The one activity-specific module; the @Inject presenter field depends on what it provides.
    modules.add(new MyWalletsListActivityModule());
    return modules;
  }

  @Override
  protected String getTrackingScreenName() {
    // Screen name for analytics, taken from a string resource.
    return getString(R.string.analytics_my_wallets_list);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_wallets_list;
  }
}
