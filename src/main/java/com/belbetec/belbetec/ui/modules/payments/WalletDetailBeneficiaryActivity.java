/*
 * Shows a beneficiary's wallet, with its name in the toolbar and its movement list below, while an
 * injected presenter decides what to load. The wallet id from the intent goes into the activity's
 * module. onCreate builds the wait view, the toolbar and the list listener before attaching the
 * presenter. The presenter then calls back through setWalletName, loadWalletMovements, the
 * wait-view methods and finishView. The list's load start and end show and hide the modal wait
 * view directly, and only load errors are passed to the presenter.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.WalletDetailBeneficiaryModule;
import com.belbetec.belbetec.presentation.modules.payments.WalletDetailBeneficiaryPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletMovementListView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class WalletDetailBeneficiaryActivity extends BaseActivity implements WalletDetailBeneficiaryPresenter.View {

    /**
     * Intent extra key for the wallet id, stored as a long.
     */
    public static final String PARAM_WALLET_ID = "param_wallet_id";

    @BindView(R.id.walletMovementListView)
    WalletMovementListView walletMovementListView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @Inject
    WalletDetailBeneficiaryPresenter presenter;

    /**
     * Kept after configureToolbar because setWalletName later retitles the same toolbar through
     * it. It stays null until initView has run.
     */
    private ToolBarManager toolBarManager;
    private WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_detail_beneficiary;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> activityModules = new LinkedList<>();
        // The module receives the wallet id taken from the intent, or -1 when that extra is
        // absent.
        activityModules.add(new WalletDetailBeneficiaryModule(getParamWalletIdd()));
        return activityModules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_wallet_detail_beneficiary);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run first: once attached, the presenter may call setWalletName or
        // showWaitView, and both use fields that initView sets.
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
        initWalletMovementListView();
    }

    private void configureToolbar() {
        toolBarManager = new ToolBarManager(toolbar);
        // Starts with the generic wallet title, which setWalletName replaces once the presenter
        // supplies the real name.
        toolBarManager.configureToolbar(this, getString(R.string.my_wallet), ToolBarManager.LeftOption.BACK);
    }

    private void initWalletMovementListView() {
        // The wait view follows the list's own loading state, so only failures are routed through
        // the presenter.
        walletMovementListView.setLoadDataListener(new WalletMovementListView.LoadDataListener() {
            @Override
            public void startLoadData() {
                showWaitView();
            }

            @Override
            public void endLoadData() {
                hideWaitView();
            }

            @Override
            public void errorLoadingData() {
                presenter.errorLoadingMovementData();
            }
        });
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
    public void setWalletName(String name) {
        toolBarManager.setTitle(this, name);
    }

    @Override
    public void loadWalletMovements(long walletId) {
        // The presenter triggers this load, and the listener set in initView already covers its
        // start, end and error events.
        walletMovementListView.loadMovementsForWallet(walletId);
    }

    @Override
    public void finishView() {
        finish();
    }

    private long getParamWalletIdd() {
        // Returns -1 when the launching intent carries no wallet id extra.
        return getIntent().getLongExtra(PARAM_WALLET_ID, -1L);
    }
}
