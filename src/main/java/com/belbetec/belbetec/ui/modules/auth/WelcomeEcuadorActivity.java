/*
 * Shows a welcome screen with login and register buttons, and each tap is forwarded to the
 * injected presenter. The presenter is attached in onCreate, after the base activity's setup.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.os.Bundle;

import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.WelcomeEcuadorActivityModule;
import com.belbetec.belbetec.presentation.modules.auth.WelcomeEcuadorPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class WelcomeEcuadorActivity extends BaseActivity implements WelcomeEcuadorPresenter.View{

  @Inject
  WelcomeEcuadorPresenter welcomeEcuadorPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.welcome_ecuador_activity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    // No views are initialised before attaching, because the screen only relays two taps.
    welcomeEcuadorPresenter.attachView(this);
  }

  @Override
  protected List<Object> getModules() {
    List<Object> BaseAllBelbetecModules = new LinkedList<>();
    // Module that provides this screen's presenter for injection.
    BaseAllBelbetecModules.add(new WelcomeEcuadorActivityModule());
    return BaseAllBelbetecModules;
  }

  @Override
  protected String getTrackingScreenName() {
    // Screen name reported to analytics for this activity.
    return getString(R.string.analytics_name_welcome_ecuador);
  }

  @OnClick(R.id.btnLogin)
  public void btnLoginOnclick() {
    // Tap is routed here by WelcomeEcuadorActivity_ViewBinding and handled by the presenter.
    welcomeEcuadorPresenter.clickedLogin();
  }

  @OnClick(R.id.btnRegister)
  public void btnRegisterOnClick() {
    welcomeEcuadorPresenter.clickedRegister();
  }

}
