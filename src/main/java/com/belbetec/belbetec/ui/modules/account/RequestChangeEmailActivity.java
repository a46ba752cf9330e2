/*
 * Provides the screen where the user enters a new email address. It shows the current address when
 * the presenter supplies a ChangeEmailViewModel and hands the typed address to the presenter on
 * the button click. It shows or hides a wait view, or finishes, when the presenter asks.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RequestChangeEmailActivityModule;
import com.belbetec.belbetec.presentation.modules.account.RequestChangeEmailPresenter;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.ChangeEmailViewModel;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.components.waitview.WaitViewImp;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RequestChangeEmailActivity extends BaseActivity implements RequestChangeEmailPresenter.View {

  @Inject
  RequestChangeEmailPresenter presenter;

  @BindView(R.id.rootView)
  ViewGroup rootView;

  WaitView waitView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.txtCurrentEmail)
  TextView txtCurrentEmail;

  @BindView(R.id.txtNewEmail)
  TextView txtNewEmail;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The wait view and toolbar are set up before attachView, so a presenter that responds at once
    // to attachment finds both ready.
    super.onCreate(savedInstanceState);
    initView();
    configureToolbar();
    presenter.attachView(this);
  }

  private void initView() {
    waitView = new WaitViewImp(this);
  }

  private void configureToolbar() {
    ToolBarManager toolBarManager = new ToolBarManager(toolbar);
    toolBarManager.configureToolbar(this, getString(R.string.change_email), ToolBarManager.LeftOption.BACK);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_email;
  }

  @Override
  protected List<Object> getModules() {
    List<Object> result = new ArrayList<>();
    result.add(new RequestChangeEmailActivityModule());
    return result;
  }

  @Override
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_edit_email);
  }

  @Override
  public void populateCurrentEmail(ChangeEmailViewModel aChangeEmailViewModel) {
    // Only the current email is filled; txtNewEmail keeps whatever the user has typed.
    txtCurrentEmail.setText(aChangeEmailViewModel.getCurrentEmail());
  }

  @Override
  public void finishView() {
    finish();
  }

  @OnClick(R.id.btnChangeEmail)
  public void onClickChangeEmail() {
    // Passes the text exactly as typed, untrimmed and possibly empty, with no checking of the
    // address here.
    presenter.clickedChangeEmail(txtNewEmail.getText().toString());
  }

  @Override
  public void showWaitView() {
    // Show and hide both receive rootView, the container held in the bound rootView field.
    waitView.show(rootView);
  }

  @Override
  public void hideWaitView() {
    waitView.hide(rootView);
  }
}
