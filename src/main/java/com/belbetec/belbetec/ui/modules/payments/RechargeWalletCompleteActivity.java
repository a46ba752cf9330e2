/*
 * Shows the confirmation screen after a wallet recharge. The recharged Money arrives as an intent
 * extra and is passed to the dependency module in getModules; the presenter then calls
 * fillRechargeAmount, which formats the amount and plays a check animation. The accept, close and
 * back actions only notify the presenter. The presenter calls finishRecharge, which either returns
 * to an activity class that the caller passed in the intent or simply finishes.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RechargeWalletCompleteActivityModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.payments.RechargeWalletCompletePresenter;
import com.belbetec.belbetec.ui.components.customviews.animcheckbox.AnimCheckBox;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RechargeWalletCompleteActivity extends BaseActivity implements
    RechargeWalletCompletePresenter.View {

  /**
   * Intent extra key; its value must be a Serializable Money.
   */
  public static final String PARAM_RECHARGE_AMOUNT = "param_recharge_amount";
  /**
   * Intent extra key; its value is an activity Class to go back to, and leaving it out means
   * finishRecharge just finishes.
   */
  public static final String PARAM_ACTIVITY_TO_RETURN = "param_activity_to_return";

  /**
   * Pause in milliseconds before the check animates, so the user sees the animation after the view
   * appears.
   */
  public static final int DELAY_MILLIS = 250;

  //region FIELDS

  @Inject
  RechargeWalletCompletePresenter presenter;

  @Inject
  CurrencyCollaborator currencyCollaborator;

  @BindView(R.id.txtRechargeAmount)
  TextView txtRechargeAmount;

  @BindView(R.id.animCheck)
  AnimCheckBox animCheckBox;
  //endregion

  //region INITIALIZATION

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The injected presenter is used here, so injection must be complete by the time
    // super.onCreate returns.
    presenter.attachView(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recharge_wallet_complete;
  }

  @Override
  protected List<Object> getModules() {
    List<Object> modules = new LinkedList<>();

    // The amount is read from the intent while the module list is built, so the extra must be
    // present before injection runs; if it is absent, the module receives null.
    modules.add(new RechargeWalletCompleteActivityModule(getParamRechargeAmount()));

    return modules;
  }

  @Override
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_recharge_wallet);
  }

  private Money getParamRechargeAmount() {
    return (Money) getIntent().getSerializableExtra(PARAM_RECHARGE_AMOUNT);
  }

  private Class getActivityToReturn() {
    getIntent();
    // Returns null when the key is absent, which finishRecharge treats as the plain-finish case.
    return (Class) getIntent().getExtras().getSerializable(PARAM_ACTIVITY_TO_RETURN);
  }
  //endregion

  //region METHODS

  @Override
  public void fillRechargeAmount(Money rechargeAmount) {
    txtRechargeAmount.setText(currencyCollaborator.getMoneyAmountFormattedWithSymbol(rechargeAmount));
    showCheckWithAnimation();
  }

  private void showCheckWithAnimation() {
    // The check is only a display: it is made unclickable and reset to unchecked with the false
    // flag, so it can animate into the checked state afterwards.
    animCheckBox.setClickable(false);
    animCheckBox.setVisibility(View.VISIBLE);
    animCheckBox.setChecked(false, false);

    // The Handler binds to the looper of the calling thread, so the delayed call runs on the UI
    // thread and, after 250 ms, sets the check with the animating flag.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        animCheckBox.setChecked(true, true);
      }
    }, DELAY_MILLIS);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    // The presenter is told only after the default back handling has run.
    presenter.onBackPresed();
  }
  //endregion

  //region USER INTERFACE EVENTS

  @OnClick(R.id.btnAccept)
  public void onAcceptClicked() {
    presenter.onAcceptClicked();
  }

  @OnClick(R.id.btnClose)
  public void onCloseClicked() {
    presenter.onCloseClicked();
  }
  //endregion

  //region NAVIGATION

  @Override
  public void finishRecharge() {
    Intent intent;

    Class redirectTo = getActivityToReturn();

    if (redirectTo != null) {
      intent = new Intent(this, redirectTo);
      // If the return activity is already in the task, CLEAR_TOP removes every activity above it,
      // including this one, and SINGLE_TOP hands the intent to that existing instance through
      // onNewIntent instead of creating a new one.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
    } else {
      finish();
    }
  }

  //endregion
}
