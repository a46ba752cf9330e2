/*
 * Shows the two-factor sign-in setting: the presenter fills an explanatory text naming the sending
 * address and sets the switch state. Toggles the user makes on the switch are sent back to the
 * presenter. A view tag marks switch changes made from code, so only changes the user makes reach
 * switchTwoFactorAuthChange.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SecurityActivityModule;
import com.belbetec.belbetec.presentation.modules.account.SecurityPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SecurityActivity extends BaseActivity implements SecurityPresenter.View {

  @Inject
  SecurityPresenter presenter;

  @BindView(R.id.rootView)
  ViewGroup rootView;

  WaitView waitView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.lbl_2fa_explain)
  TextView lbl2faExplain;

  @BindView(R.id.security_2fa_switch)
  Switch switch2fa;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    configureToolbar();
    presenter.attachView(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, not only the first, so the presenter is told each time the screen
    // becomes visible.
    presenter.onStart();
  }

  private void initView() {
    waitView = new ModalWaitViewImp(this);
  }

  private void configureToolbar() {
    ToolBarManager toolBarManager = new ToolBarManager(toolbar);
    toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
  }

  @Override
  public void fillTwoFactorAuthInfoWithSendingEmail(String sendingEmail) {
    // The address is inserted into the resource string and the result is parsed as HTML, so the
    // resource can carry markup.
    lbl2faExplain.setText(Html.fromHtml(getString(R.string.explain_login_2fa, sendingEmail)));
  }

  @Override
  public void fillTwoFactorAuthActive(boolean active) {
    // setChecked calls the change listener synchronously when the state changes, so the tag is
    // true during that call and switch2faChange ignores it; the tag is set back to false
    // afterwards so the user's taps get through.
    switch2fa.setTag(R.id.edit_from_code, true);
    switch2fa.setChecked(active);
    switch2fa.setTag(R.id.edit_from_code, false);
  }

  @OnCheckedChanged(R.id.security_2fa_switch)
  public void switch2faChange(CompoundButton button, boolean isChecked) {
    // Only an explicit FALSE lets the change through; before fillTwoFactorAuthActive first runs
    // the tag is null, so user toggles are ignored until the presenter has set the state.
    if(Boolean.FALSE.equals(switch2fa.getTag(R.id.edit_from_code)) ) {
      presenter.switchTwoFactorAuthChange(isChecked);
    }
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
  protected int getLayoutId() {
    return R.layout.activity_security;
  }

  @Override
  protected List<Object> getModules() {
    return new ArrayList<Object>(Arrays.asList(new SecurityActivityModule()));
  }

  @Override
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_security);
  }
}
