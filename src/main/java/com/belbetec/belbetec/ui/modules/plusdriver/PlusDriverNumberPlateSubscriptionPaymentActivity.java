/*
 * Payment screen for subscribing a number plate, built on the 3-D Secure payment activity. After
 * attaching, the presenter shows the yearly price and sets the amount to pay on the bottom wallet
 * view. The pay button passes the chosen recharge amount, the wallet id and the typed plate to the
 * presenter. A successful subscription ends the screen with its new id as the activity result.
 * While the soft keyboard is open, the bottom wallet view is hidden.
 */
package com.belbetec.belbetec.ui.modules.plusdriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PlusDriverNumberPlatelSubscriptionPaymentActivityModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverNumberPlateSubscriptionPaymentPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.modules.payments.Payment3dSecureActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.BottomWalletForPaymentView;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentPayButtonView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlusDriverNumberPlateSubscriptionPaymentActivity extends Payment3dSecureActivity implements PlusDriverNumberPlateSubscriptionPaymentPresenter.View {

	/**
	 * Result extra key holding the new subscription id as a long.
	 */
	public static final String RESULT_NEW_SUSCRIPTION_ID = "resultSuscriptionAdded";

	@Inject
	PlusDriverNumberPlateSubscriptionPaymentPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views and listeners are set up before attachView so the presenter can use them at once.
		initView();
		presenter.attachView(this);
	}

	private void initView() {
		waitView = new ModalWaitViewImp(this);
		setWalletForPaymentViewPaymentButton();
		addKeyboardShowHideListener();
		fixScrollHeigth();
		setInputFilterForInputNumberPlate();
	}

	private void setInputFilterForInputNumberPlate() {
		// setFilters replaces the EditText's whole filter array, so filters set in the layout,
		// such as a maximum length, no longer apply.
		txtNumberPlate.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
	}

	private void fixScrollHeigth() {
		// This runs on every layout pass and only ever shrinks the scroll view to its content. For
		// example, content 400px inside a 600px scroll view sets the scroll height to 400; on the
		// next pass the two heights are equal, so nothing changes.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (scrollViewContent.getMeasuredHeight() < scrollView.getMeasuredHeight()) {
					ViewGroup.LayoutParams params = scrollView.getLayoutParams();
					params.height = scrollViewContent.getMeasuredHeight();
					scrollView.setLayoutParams(params);
					scrollView.requestLayout();
				}
			}
		});
	}

	private void setWalletForPaymentViewPaymentButton() {
		// Both labels go to the button view, which decides which one to show.
		WalletForPaymentPayButtonView payButtonView = new WalletForPaymentPayButtonView(this, getApplicationContext().getString(R.string.confirm_and_pay), getApplicationContext().getString(R.string.recharge_and_pay));
		payButtonView.setButtonDrawable(R.drawable.state_list_bg_button_indigo);
		// The lambda reads the amount, wallet id and plate when the button is tapped, not when it
		// is set up.
		bottomWalletForPaymentView.setPayButtonView(payButtonView, () ->
				presenter.clickedPay(bottomWalletForPaymentView.getSelectedAmountForRecharge(), bottomWalletForPaymentView.getSelectedWalletId(), txtNumberPlate.getText().toString()));
	}

	private void addKeyboardShowHideListener() {
		// The stored listener keeps a repeated call from registering a second keyboard listener.
		if (keyboardVisibilityListener == null) {
			keyboardVisibilityListener = KeyboardVisibilityEvent.setEventListener(this,
					new KeyboardVisibilityEventListener() {
						@Override
						public void onVisibilityChanged(boolean isOpen) {
							// The view update is skipped whenever isSafeUpdateView reports false.
							if (isSafeUpdateView()) {
								bottomWalletForPaymentView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
							}
						}
					});
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The presenter is notified on every start, including returns from other screens, not only
		// on creation.
		presenter.onStart();
	}

	@Override
	public void fillSubscriptionPricerPerYear(String subscriptionPricePerYear) {
		lblPricePerYear.setText(subscriptionPricePerYear);
	}

	@Override
	public void fillWalletAmountToPay(Money amount) {
		bottomWalletForPaymentView.initWithAmountToPay(amount);
	}

	@OnClick(R.id.btnClose)
	public void clickedClose() {
		finishView();
	}

	@Override
	protected String getTrackingScreenName() {
		return getString(R.string.analytics_plus_driver_numberplate_subcription_payment_screen_name);
	}

	@Override
	public void finishViewWithResult(Long newSuscriptionId) {
		// Without an id no result is set, so the caller gets whatever result was set before,
		// RESULT_CANCELED by default.
		if (null != newSuscriptionId) {
			Bundle conData = new Bundle();
			conData.putLong(RESULT_NEW_SUSCRIPTION_ID, newSuscriptionId);
			Intent intent = new Intent();
			intent.putExtras(conData);
			setResult(RESULT_OK, intent);
		}
		finishView();
	}

	@Override
	public void finishView() {
		finish();
		// The closing screen slides out downward while the one underneath does not animate.
		overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down);
	}

	@Override
	public void onBackPressed() {
		finishView();
	}

	@BindView(R.id.rootView)
	ViewGroup rootView;
	@BindView(R.id.lblPricePerYear)
	TextView lblPricePerYear;
	@BindView(R.id.txtNumberPlate)
	EditText txtNumberPlate;
	@BindView(R.id.scrollViewContent)
	ViewGroup scrollViewContent;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.walletForPaymentView)
	BottomWalletForPaymentView bottomWalletForPaymentView;
	private WaitView waitView;
	/**
	 * Holds the global layout listener returned by KeyboardVisibilityEvent; while it is non-null,
	 * no second listener is registered.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener;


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
		List<Object> injectionModules = new ArrayList<>();
		injectionModules.add(new PlusDriverNumberPlatelSubscriptionPaymentActivityModule());
		return injectionModules;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_plus_driver_numberplate_subscription_payment;
	}
}
