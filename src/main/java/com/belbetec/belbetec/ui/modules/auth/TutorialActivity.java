/*
 * Shows the first sign-in choice screen: plain login, registration, and two social sign-in
 * buttons, with each tap forwarded to the presenter. The presenter is attached once the modal wait
 * view exists, so it can show or hide the spinner over rootView. Activity results are passed on to
 * the presenter, so it can handle the reply from any activity it launched for a result.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.TutorialActivityModule;
import com.belbetec.belbetec.presentation.modules.auth.TutorialPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class TutorialActivity extends BaseActivity implements TutorialPresenter.View{

  /**
   * Injected before use in onCreate; its concrete type comes from TutorialActivityModule through
   * getModules.
   */
  @Inject
  TutorialPresenter tutorialPresenter;

  /**
   * Host view that the wait view covers while the presenter is busy.
   */
  @BindView(R.id.rootView) ViewGroup rootView;

  private WaitView waitView;

  @Override
  protected int getLayoutId() {
    return R.layout.mowiztruck_tutorial_activity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    waitView = new ModalWaitViewImp(this);

    // Attached after the wait view is built, so showWaitView calls made during attach have a
    // target.
    tutorialPresenter.attachView(this);
  }

  @Override
  protected List<Object> getModules() {
    List<Object> BaseAllBelbetecModules = new LinkedList<>();
    // Supplies the module that provides this screen's presenter.
    BaseAllBelbetecModules.add(new TutorialActivityModule());
    return BaseAllBelbetecModules;
  }

  @Override
  protected String getTrackingScreenName() {
    // Screen name reported to analytics for this activity.
    return getString(R.string.analytics_name_welcome);
  }

  @Override
  public void showIbuxPartnerLogo() {

  }

  @OnClick(R.id.btnLogin)
  public void btnLoginOnclick() {
    tutorialPresenter.clickedLogin();
  }

  @OnClick(R.id.btnRegister)
  public void btnRegisterOnClick() {
    tutorialPresenter.clickedRegister();
  }

  @OnClick(R.id.btnSocialLoginFacebook)
  public void btnSocialLoginFacebookOnClick() {
    tutorialPresenter.onFacebookButtonTapped();
  }

  @OnClick(R.id.btnSocialLoginGoogle)
  public void btnSocialLoginGoogleOnClick() {
    tutorialPresenter.onGooglePlusButtonTapped();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // super runs first; the presenter then receives the request code, result code and data
    // unchanged.
    tutorialPresenter.onActivityResult(requestCode, resultCode, data);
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
