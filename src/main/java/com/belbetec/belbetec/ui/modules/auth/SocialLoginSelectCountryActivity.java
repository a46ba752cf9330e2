/*
 * Lets the user pick a country for a sign-in whose social type, token, code and email arrive as
 * intent extras; those extras are handed to the DI module in getModules. onCreate builds a modal
 * wait view and a country selector hosted in an action sheet, then attaches to the presenter,
 * which supplies the country list and any preselection. Both user picks in the selector and
 * presenter calls go through updateViewWithSelectedCountry. That method stores the position in
 * selectedCountryPosition (-1 means none), refreshes the country view and reports the position
 * back to the presenter. Tapping the country view shows the action sheet in an expanded bottom
 * sheet, and confirm sends the stored position.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SocialLoginSelectCountryActivityModule;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;
import com.belbetec.belbetec.presentation.modules.auth.SocialLoginSelectCountryPresenter;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;
import com.belbetec.belbetec.ui.components.customviews.actionsheetview.ActionSheetView;
import com.belbetec.belbetec.ui.components.customviews.countryselector.CountrySelectorView;
import com.belbetec.belbetec.ui.components.customviews.countryview.CountryView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.LoggedZoneActionCommand;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SocialLoginSelectCountryActivity extends BaseActivity
  implements SocialLoginSelectCountryPresenter.View {

  @BindView(R.id.countryView) CountryView countryView;
  @BindView(R.id.rootView) RelativeLayout rootView;
  @BindView(R.id.btnTos) Button btnTos;

  @Inject
  SocialLoginSelectCountryPresenter presenter;

  private WaitView waitView;
  private CountrySelectorView countrySelectorView;
  private ActionSheetView actionSheetView;
  private BottomSheetDialog bottomSheetDialog;

  /**
   * Same list handed to the selector, so a position from the selector or the presenter indexes
   * straight into it.
   */
  private List<CountryViewModel> countryList;
  /**
   * -1 means no country chosen; confirm passes it unchanged to the presenter.
   */
  private int selectedCountryPosition = -1;

  /**
   * Intent extra keys read by the getParam helpers when building the DI module.
   */
  public static final String PARAM_SOCIAL_TYPE = "social_type";
  public static final String PARAM_EMAIL = "email";
  public static final String PARAM_SOCIAL_TOKEN = "social_token";
  public static final String PARAM_SOCIAL_CODE = "social_code";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_socialloginselectcountryactivity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    // Attached last so any presenter callbacks during attach, such as fillSelectableCountries,
    // find the selector already created.
    presenter.attachView(this);
  }

  private void initView() {
    waitView = new ModalWaitViewImp(this);

    countryView.setDarkStyle(false);

    initCountrySelectorView();
    // The selector must exist first because the action sheet takes it as its content view.
    initActionSheetView(countrySelectorView);
    customizeAppNameInStrings();
  }

  private void customizeAppNameInStrings() {
    // Inserts the app name into the terms-of-service string as its format argument.
    btnTos.setText(String.format(getString(R.string.tos), getString(R.string.general_app_name)));
  }

  private void initCountrySelectorView() {
    countrySelectorView = new CountrySelectorView(this);
    countrySelectorView.setOnSelectionChangeListener(new CountrySelectorView.OnSelectionChangeListener() {
      @Override
      public void selectionChanged() {
        // Reads the selector's current position and sends it through the same update path that
        // presenter calls use.
        updateViewWithSelectedCountry(countrySelectorView.getSelectedCountryPosition());
      }
    });
  }

  private void initActionSheetView(CountrySelectorView countrySelectorView) {
    actionSheetView = new ActionSheetView(this);
    actionSheetView.setCloseButtonText(getString(R.string.change_country));
    actionSheetView.setContentView(countrySelectorView);
    actionSheetView.setListener(new ActionSheetView.Listener() {
      @Override
      public void clickedClose() {
        closeBottomViewDialog();
      }
    });
  }

  @Override
  public void fillSelectableCountries(List<CountryViewModel> countries) {
    countryList = countries;
    countrySelectorView.setCountries(countries);
  }

  @Override
  public void setSelectedCountryAtPosition(int position) {
    // Moves the selector and then refreshes the country view and notifies the presenter directly.
    countrySelectorView.setSelectedCountryAtPosition(position);
    updateViewWithSelectedCountry(position);
  }

  @Override
  public void navigateToLoggedZone() {
    new LoggedZoneActionCommand(this).execute();
    // finishAffinity also finishes the activities beneath this one that share its affinity, so
    // Back does not return to this flow.
    finishAffinity();
  }

  /**
   * Example: position 2 shows countryList.get(2) and reports 2, while -1 clears the view and
   * reports -1; the presenter is notified in both cases.
   */
  private void updateViewWithSelectedCountry(int position) {
    selectedCountryPosition = position;
    if (position == -1) {
      countryView.clear();
    } else {
      CountryViewModel selectedCountry = countryList.get(position);
      countryView.fillWithCountry(selectedCountry);
    }
    presenter.countrySelectionChange(selectedCountryPosition);
  }

  private void closeBottomViewDialog() {
    if (bottomSheetDialog != null) {
      ((ViewGroup) actionSheetView.getParent()).removeView(actionSheetView);
      bottomSheetDialog.cancel();
      // Cleared so a later close with no open dialog is a no-op.
      bottomSheetDialog = null;
    }
  }

  @OnClick(R.id.countryView)
  public void clickedCountryView() {
    // Closes any dialog still holding the action sheet before it is placed in a new one.
    closeBottomViewDialog();
    bottomSheetDialog = new BottomSheetDialog(this);
    bottomSheetDialog.setContentView(actionSheetView);
    // After setContentView the sheet's parent is the bottom-sheet container, whose behavior is set
    // to open fully and skip the collapsed state.
    BottomSheetBehavior behavior = BottomSheetBehavior.from((View) actionSheetView.getParent());
    behavior.setSkipCollapsed(true);
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    bottomSheetDialog.show();
  }

  @OnClick(R.id.btnConfirm)
  public void clickedConfirm() {
    presenter.clickedConfirm(selectedCountryPosition);
  }

  @OnClick(R.id.btnTos)
  public void clickedTos() {
    presenter.clickedTermsOfService();
  }

  @Override
  protected List<Object> getModules() {
    List<Object> BaseAllBelbetecModules = new LinkedList<>();
    // The four extras go into the module; getStringExtra and getSerializableExtra return null for
    // any extra that is absent.
    BaseAllBelbetecModules.add(new SocialLoginSelectCountryActivityModule(
      getParamSocialCode(), getParamSocialToken(), getParamSocialType(), getParamEmail()
    ));
    return BaseAllBelbetecModules;
  }

  private SocialLoginUseCase.TypeSocialLogin getParamSocialType() {
    return (SocialLoginUseCase.TypeSocialLogin)getIntent().getSerializableExtra(PARAM_SOCIAL_TYPE);
  }

  private String getParamEmail() {
    return getIntent().getStringExtra(PARAM_EMAIL);
  }

  private String getParamSocialToken() {
    return getIntent().getStringExtra(PARAM_SOCIAL_TOKEN);
  }

  private String getParamSocialCode() {
    return getIntent().getStringExtra(PARAM_SOCIAL_CODE);
  }

  @Override
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_social_login_select_country);
  }

  @Override
  public void showWaitView() {
    // The modal wait view covers rootView until hideWaitView is called.
    waitView.show(rootView);
  }

  @Override
  public void hideWaitView() {
    waitView.hide(rootView);
  }
}
