/*
 * Payment screen for a parking ticket. The code from the intent goes into the presenter's module.
 * The presenter fills in the parking, the stay's dates and the total, and hands the amount to pay
 * to the wallet view. The pay button sends the presenter the recharge amount and wallet chosen at
 * the moment of the press. presenter.onStart runs on every start, and on the first start it
 * follows attachView.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PayByAppTicketConfirmActivityModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.parkings.PayByAppTicketConfirmPresenter;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.PayByAppTicketViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.BottomWalletForPaymentView;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentPayButtonView;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pays the ticket of a stay in a parking by its code (the String extra PARAM_TICKET_CODE): the
 * parking, the stay and its price, and the wallet to pay from, recharged first when short.
 */
public class PayByAppTicketConfirmActivity extends BaseActivity implements PayByAppTicketConfirmPresenter.View {

    public static final String PARAM_TICKET_CODE = "param_ticket_code";

    @Inject
    PayByAppTicketConfirmPresenter presenter;

    @BindView(R.id.pay_by_app_confirm_rootView) ViewGroup rootView;
    @BindView(R.id.pay_by_app_confirm_lblParking) TextView lblParking;
    @BindView(R.id.pay_by_app_confirm_lblDates) TextView lblDates;
    @BindView(R.id.pay_by_app_confirm_lblTotal) TextView lblTotal;
    @BindView(R.id.pay_by_app_confirm_walletForPaymentView) BottomWalletForPaymentView walletForPaymentView;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        // The button view receives two labels, one for paying straight away and one for recharging
        // before paying.
        WalletForPaymentPayButtonView payButton = new WalletForPaymentPayButtonView(this, getString(R.string.confirm_and_pay),
                getString(R.string.recharge_and_pay));
        // The lambda reads the selected recharge amount and wallet id when the button is pressed,
        // not when it is set up.
        walletForPaymentView.setPayButtonView(payButton, () -> presenter.clickedPay(
                walletForPaymentView.getSelectedAmountForRecharge(), walletForPaymentView.getSelectedWalletId()));
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs every time the screen comes back to the foreground, not only the first time.
        presenter.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_by_app_ticket_confirm;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // getStringExtra gives null when the code is missing.
        modules.add(new PayByAppTicketConfirmActivityModule(getIntent().getStringExtra(PARAM_TICKET_CODE)));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_confirm_pay_by_app_ticket);
    }

    @Override
    public void fillPayByAppTicketInfo(PayByAppTicketViewModel payByAppTicketViewModel) {
        lblParking.setText(payByAppTicketViewModel.getParkingName());
        // The start and end strings from the view model are joined with a spaced en dash.
        lblDates.setText(payByAppTicketViewModel.getStartDate() + " – " + payByAppTicketViewModel.getEndDate());
        lblTotal.setText(payByAppTicketViewModel.getTotalAmount());
    }

    @Override
    public void fillWalletAmountToPay(Money amount) {
        walletForPaymentView.initWithAmountToPay(amount);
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
}
