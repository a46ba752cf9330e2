/*
 * Shows the detail of an Urbapark wallet, its deposit amount and its list of movements, under the
 * control of an injected presenter. The wallet id comes from the launching intent and is passed
 * into the activity's module. The presenter is attached in onCreate and told about each onStart,
 * and it calls back through fillWalletInfo, loadWalletMovents, the wait-view methods and
 * finishView. Unlike the other wallet screens, the movement list's loading events go to the
 * presenter rather than toggling the wait view here.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.UrbaparkWalletDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.UrbaparkWalletDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletMovementListView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class UrbaparkWalletDetailActivity extends BaseActivity implements UrbaparkWalletDetailPresenter.View {

    /**
     * Intent extra key for the wallet id, stored as a long and read back by getWalletIddParam.
     */
    public static final String PARAM_WALLET_ID = "param_wallet_id";

    @BindView(R.id.walletMovementListView)
    WalletMovementListView walletMovementListView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.lblDepositAmount)
    TextView lblDepositAmount;

    @Inject
    UrbaparkWalletDetailPresenter presenter;

    private WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_urbapark_wallet_detail;
    }

    @Override
    protected List<Object> getModules() {
        // Wraps a single module, built from the wallet id in the intent, in a mutable list.
        return new ArrayList<>(Arrays.asList(new UrbaparkWalletDetailActivityModule(getWalletIddParam())));
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_wallet_urbapark_screen_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // waitView must exist before the presenter is attached, because showWaitView dereferences
        // it and the presenter may call it as soon as it has a view.
        initView();
        configureToolbar();
        presenter.attachView(this);
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every move to the started state, not only the first, so the presenter hears each
        // time the screen becomes visible again.
        presenter.onStart();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
    }

    @Override
    public void fillWalletInfo(WalletViewModel walletViewModel) {
        // The amount arrives already formatted by the view model and is shown as is.
        lblDepositAmount.setText(walletViewModel.getAmountFormated());
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void loadWalletMovents(Long walletId) {
        // The listener is installed before the load starts so that the list's start, end and error
        // events reach the presenter, which owns the wait view on this screen.
        walletMovementListView.setLoadDataListener(new WalletMovementListView.LoadDataListener() {
            @Override
            public void startLoadData() {
                presenter.startLoadWalletMovements();
            }

            @Override
            public void endLoadData() {
                presenter.endLoadWalletMovements();
            }

            @Override
            public void errorLoadingData() {
                presenter.errorLoadingWalletMovements();
            }
        });
        walletMovementListView.loadMovementsForWallet(walletId);
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    private Long getWalletIddParam() {
        // Falls back to -1 when the intent has no wallet id extra, and the result is boxed to Long
        // for the module constructor.
        return getIntent().getLongExtra(PARAM_WALLET_ID, -1L);
    }
}
