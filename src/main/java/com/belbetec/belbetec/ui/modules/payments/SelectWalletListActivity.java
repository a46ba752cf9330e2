/*
 * Shows the wallet picker as a full screen. It shares the dialog's presenter and dependency
 * module, but reads the preselected wallet id and payment amount from the launching intent and
 * returns the choice as an activity result. onCreate builds the wait view, toolbar and list before
 * attaching to the presenter. onStart starts the presenter each time the screen becomes visible.
 * Row taps reach the presenter by index, and the presenter closes the screen with or without a
 * selection. Unlike the dialog, this screen does not adjust the list height to the number of
 * wallets.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectWalletForPaymentDialogFragmentModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.payments.SelectWalletForPaymentDialogPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SelectWalletViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.adapters.SelectWalletAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectWalletListActivity extends BaseActivity implements SelectWalletForPaymentDialogPresenter.View {

    /**
     * Uses the same key strings as the dialog fragment's arguments;
     * RESULT_PARAM_SELECTED_WALLET_ID names the extra that carries the chosen id back.
     */
    public static final String PARAM_SELECTED_WALLET_ID = "param_selected_wallet_id";
    public static final String PARAM_AMOUNT_TO_PAY = "param_amount_to_pay";
    public static final String RESULT_PARAM_SELECTED_WALLET_ID = "result_param_selected_wallet_id";


    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.lnlFooter) ViewGroup lnlFooter;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.txtCurrencyNotAvaibleInfo) TextView txtCurrencyNotAvaibleInfo;

    @Inject SelectWalletForPaymentDialogPresenter presenter;

    private WaitView waitView;
    private SelectWalletAdapter selectWalletAdapter;

    private ToolBarManager toolBarManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Attaches only after initView, so the adapter and wait view exist before the presenter
        // can call populateWallets or showWaitView.
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void initView(){
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
        configureListView();
    }

    private void configureToolbar(){
        toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.select_wallet), ToolBarManager.LeftOption.BACK);
    }

    private void configureListView(){
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the row index reaches the presenter, so the row order must match the list
                // last passed to populateWallets.
                presenter.clickedWallet(position);

            }
        }));

        selectWalletAdapter = new SelectWalletAdapter();
        recyclerView.setAdapter(selectWalletAdapter);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void populateWallets(List<SelectWalletViewModel> wallets) {
        selectWalletAdapter.clear();
        selectWalletAdapter.addAll(wallets);
    }

    @Override
    public void finishViewWithSelectedWalletId(Long walletId) {
        // Reuses the launching intent as the result, so its original extras, such as the amount,
        // travel back together with the chosen id.
        Intent result = getIntent();
        result.putExtra(RESULT_PARAM_SELECTED_WALLET_ID, walletId);

        // RESULT_OK is set only here; finishView ends the screen without setting a result, so the
        // caller receives the default canceled result.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void showNotValidWalletToPayInfo(String text) {
        txtCurrencyNotAvaibleInfo.setText(text);
        // Once shown, the footer is never hidden again by this class.
        lnlFooter.setVisibility(View.VISIBLE);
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
        // Reuses the dialog's module, so both screens configure the presenter the same way;
        // missing extras give -1 for the id and null for the amount.
        modules.add(new SelectWalletForPaymentDialogFragmentModule(getSelectedWalletIdParam(), getAmountToPay()));

        return modules;
    }

    private long getSelectedWalletIdParam(){
        return getIntent().getLongExtra(PARAM_SELECTED_WALLET_ID, -1);
    }

    private Money getAmountToPay(){
        // Returns null when the extra is absent; a value that is not a Money throws
        // ClassCastException.
        return (Money) getIntent().getSerializableExtra(PARAM_AMOUNT_TO_PAY);
    }

    @OnClick(R.id.btnContactSupport)
    public void onClickBtnContactSupport(){
        presenter.clickedContactSupport();
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_select_wallet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_wallet_list;
    }

}
