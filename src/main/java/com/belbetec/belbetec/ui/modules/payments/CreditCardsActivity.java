/*
 * Lists the wallet's credit cards and lets the user add a card or delete the selected one through
 * CreditCardsPresenter. The adapter reports selection changes back here. Each change swaps the
 * single toolbar right button between add and delete and stores the selected position for the
 * delete tap, while item taps go straight to the presenter. The presenter is attached in onCreate,
 * notified on each onStart, and refills or trims the list through fillCreditCardsList and
 * deleteCreditCardFromList. The wallet id and the pending-payment flag come from the launch intent
 * and go into the injection module.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.CreditCardsActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.CreditCardsPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.adapters.CreditCardsAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CreditCardsActivity extends BaseActivity implements CreditCardsPresenter.View {

    /**
     * Intent extra keys, read by getParamWalletId and getParamPendingPayment.
     */
    public static final String PARAM_WALLET_ID = "param_wallet_id";
    public static final String PARAM_PENDING_PAYMENT = "param_pending_payment";

    @Inject
    CreditCardsPresenter presenter;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ToolBarManager toolBarManager;

    private CreditCardsAdapter creditCardsAdapter;

    private WaitView waitView;

    public enum ToolbarButtons {
        ADD_CREDIT_CARD, DELETE_CREDIT_CARD
    }

    /**
     * -1 means no card is selected; only the adapter's selection listener changes the value.
     */
    private int positionSelected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before initView hands it to the RecyclerView, and both are ready
        // before attachView, so the presenter's first fill finds them.
        initAdapter();
        initView();
        presenter.attachView(this);
    }

    private void initAdapter() {
        creditCardsAdapter = new CreditCardsAdapter();
        creditCardsAdapter.setOnChangeSelectedListener(new CreditCardsAdapter.OnChangeSelectedListener() {
            @Override
            public void onChangeSelected(int position) {
                // Any negative position counts as no selection and brings back the add button. For
                // example, selecting row 2 shows delete and stores 2, and a later negative value
                // shows add again.
                if (position < 0) {
                    changeToolbarButton(ToolbarButtons.ADD_CREDIT_CARD);
                } else {
                    changeToolbarButton(ToolbarButtons.DELETE_CREDIT_CARD);
                }
                positionSelected = position;
            }
        });
        creditCardsAdapter.setOnClickItemListener(new CreditCardsAdapter.OnClickItemListener() {
            @Override
            public void onAddCreditCardClicked() {
                presenter.clickedAddCreditCard();
            }

            @Override
            public void onCreditCardClicked(int position) {
                presenter.clickedCreditCard(position);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, not just the first, so the presenter hears about each return to
        // this screen.
        presenter.onStart();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(creditCardsAdapter);
    }

    private void configureToolbar() {
        // toolBarManager is assigned before changeToolbarButton runs, because that method uses it.
        toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.pay_method), ToolBarManager.LeftOption.BACK);
        changeToolbarButton(ToolbarButtons.ADD_CREDIT_CARD);
    }

    private void changeToolbarButton(ToolbarButtons toolbarButton) {
        // Clearing first leaves only the newly chosen right button after each switch.
        toolBarManager.clearRighButtons();
        switch (toolbarButton) {
            case ADD_CREDIT_CARD:
                toolBarManager.addRightButton(ToolBarManager.RightOption.ADD_BLUE_CROSS, this, new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.clickedAddCreditCard();
                    }
                });
                break;
            case DELETE_CREDIT_CARD:
                toolBarManager.addRightButton(ToolBarManager.RightOption.DELETE, this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // positionSelected is read when the button is tapped, not when the
                        // listener is created, so the tap uses the latest selection.
                        presenter.clickedDeleteCreditCard(positionSelected);
                    }
                });
                break;
        }
    }

    @Override
    protected List<Object> getModules() {
        // Arrays.asList is copied into an ArrayList, so the returned list can still be added to.
        List<Object> list = new ArrayList<>(Arrays.asList(
            new CreditCardsActivityModule(getParamWalletId(),
                getParamPendingPayment())));
        return list;
    }

    private Long getParamWalletId() {
        // A missing extra yields 0, boxed into the Long.
        return getIntent().getLongExtra(PARAM_WALLET_ID, 0);
    }

    private boolean getParamPendingPayment() {
        return getIntent().getBooleanExtra(PARAM_PENDING_PAYMENT, false);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_list_credit_methods);
    }

    @Override
    public void fillCreditCardsList(List<CreditCardViewModel> creditCardViewModels) {
        // clear followed by addAll replaces the whole list, so repeated fills do not duplicate
        // cards.
        creditCardsAdapter.clear();
        creditCardsAdapter.addAll(creditCardViewModels);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20: request code of the add credit card screen
        if (requestCode == 20) {
            // Only RESULT_OK reaches the presenter; a cancelled add leaves the list as it is.
            if(resultCode == Activity.RESULT_OK) {
                presenter.creditCardAddedOk();
            }
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void deleteCreditCardFromList(int position) {
        // position must be a valid adapter index for the card the presenter removed.
        creditCardsAdapter.removeAt(position);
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
        return R.layout.activity_credit_cards;
    }
}
