/*
 * Lets the user pay a given amount into a wallet. The wallet id and amount are read from intent
 * extras and passed into the dependency module in getModules. The presenter is attached once in
 * onCreate and notified on every onStart. It calls back to show the amount, to show either the
 * saved card with a change button or an add-payment-method prompt, and to toggle the pay button
 * and wait view. Clicks on pay, change and add are forwarded to the presenter.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RechargeWalletActivityModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.payments.RechargeWalletPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RechargeWalletActivity extends Payment3dSecureActivity implements
        RechargeWalletPresenter.View {

    /**
     * Intent extra keys a caller uses to pass the wallet id, the recharge amount and an activity
     * class.
     */
    public static final String PARAM_WALLET_ID = "param_wallet_id";
    public static final String PARAM_RECHARGE_AMOUNT = "param_recharge_amount";
    public static final String PARAM_ACTIVITY_TO_RETURN = "param_activity_to_return";

    @Inject RechargeWalletPresenter presenter;
    /**
     * Formats the Money amount for lblAmount.
     */
    @Inject CurrencyCollaborator currencyCollaborator;
    @BindView(R.id.lblAmount) TextView lblAmount;
    @BindView(R.id.lblCreditCardInfo) TextView lblCreditCardInfo;
    @BindView(R.id.lblNoCreditCardInfo) TextView lblNoCreditCardInfo;
    @BindView(R.id.buttonChangePayMethod) Button buttonChangePayMethod;
    @BindView(R.id.buttonAddPayMethod) Button buttonAddPayMethod;
    @BindView(R.id.btnPay) Button btnPay;
    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Modal overlay created in initView before attachView, so it is ready if the presenter shows
     * it at once.
     */
    private WaitView waitView;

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
        // Unlike attachView, which runs once per creation, this runs each time the screen becomes
        // visible again, including returns from other screens.
        presenter.onStart();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // Titled from a string resource, unlike the movement detail screens, which leave the title
        // empty.
        toolBarManager.configureToolbar(this, getString(R.string.recharge_money), ToolBarManager.LeftOption.BACK);
    }

    @Override
    public void fillRechargeAmount(Money amount) {
        // Shown with the currency symbol and the minimum number of decimals.
        lblAmount.setText(currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(amount));
    }

    @Override
    public void showCreditCardInfo(CreditCardViewModel creditCardViewModel) {
        lblCreditCardInfo.setVisibility(View.VISIBLE);
        buttonChangePayMethod.setVisibility(View.VISIBLE);
        lblCreditCardInfo.setText(creditCardViewModel.getLastNumbers());
        // The brand icon goes at the start of the label; the zeros leave the other three sides
        // without a drawable.
        lblCreditCardInfo.setCompoundDrawablesWithIntrinsicBounds(creditCardViewModel.getBrandIcon(), 0, 0, 0);
        lblNoCreditCardInfo.setVisibility(View.GONE);
        buttonAddPayMethod.setVisibility(View.GONE);
    }

    @Override
    public void showAddPayMethodButton() {
        lblNoCreditCardInfo.setVisibility(View.VISIBLE);
        buttonAddPayMethod.setVisibility(View.VISIBLE);
        lblCreditCardInfo.setVisibility(View.GONE);
        buttonChangePayMethod.setVisibility(View.GONE);
    }

    @Override
    public void hideButtonRecharge() {
        // INVISIBLE keeps the button's space, so the layout does not shift when showButtonRecharge
        // makes it visible again.
        btnPay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showButtonRecharge() {
        btnPay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @OnClick(R.id.btnPay)
    public void onClickPerformRechargeWallet() {
        presenter.performRechargeWallet();
    }

    @OnClick(R.id.buttonChangePayMethod)
    public void clickedChangePayMethod() {
        presenter.clickedChangePayMethod();
    }

    @OnClick(R.id.buttonAddPayMethod)
    public void clickedAddPayMethod() {
        presenter.clickedAddPayMethod();
    }

    //region Getters

    @Override
    protected List<Object> getModules() {
        // One module carrying the wallet id and recharge amount read from the intent, wrapped in a
        // mutable list.
        return new ArrayList<>(Arrays.asList(new RechargeWalletActivityModule(getParamWalletId(),
                getParamRechargeAmount())));
    }

    private Money getParamRechargeAmount() {
        // Returns null if the caller did not put this extra.
        return (Money) getIntent().getSerializableExtra(PARAM_RECHARGE_AMOUNT);
    }

    private Long getParamWalletId() {
        // Falls back to 0 if the extra is missing; the primitive is boxed into a Long.
        return getIntent().getLongExtra(PARAM_WALLET_ID, 0);
    }

    private Class getActivityToReturn() {
        getIntent();
        return (Class) getIntent().getExtras().getSerializable(PARAM_ACTIVITY_TO_RETURN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_wallet;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_recharge_wallet);
    }

    //endregion
}
