/*
 * Lists the movements of one wallet under a fixed title, while an injected presenter chooses when
 * to load and when to close the screen. The wallet id is read from the intent extras and passed to
 * the activity's module. onCreate creates the wait view, the toolbar and the list listener, then
 * attaches the presenter, which calls loadMovementForWallet, the wait-view methods and finishView.
 * The list's load start and end show and hide the modal wait view, and load errors are reported to
 * the presenter.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.WalletMovementsDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.WalletMovementsDetailPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletMovementListView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class WalletMovementsDetailActivity extends BaseActivity implements WalletMovementsDetailPresenter.View {

    /**
     * Intent extra key for the wallet id, stored as a long.
     */
    public static final String PARAM_WALLET_ID = "param_wallet_id";

    @BindView(R.id.walletMovementListView)
    WalletMovementListView walletMovementListView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @Inject
    WalletMovementsDetailPresenter presenter;

    private WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_movements_detail;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> activityModules = new LinkedList<>();
        // A single module built from the wallet id in the extras bundle.
        activityModules.add(new WalletMovementsDetailActivityModule(getWalletIdParam()));
        return activityModules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_wallet_movements);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the listener are prepared before attaching, because the presenter may ask for
        // the wait view or a load as soon as it has a view.
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
        initWalletMovementListView();
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.movements), ToolBarManager.LeftOption.BACK);
    }

    private void initWalletMovementListView() {
        // Set during onCreate, before the presenter can request a load, so the events of the very
        // first load are caught.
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
    public void loadMovementForWallet(Long walletId) {
        // This load's progress and failure are reported through the listener installed in
        // initWalletMovementListView.
        walletMovementListView.loadMovementsForWallet(walletId);

    }

    @Override
    public void finishView() {
        finish();
    }

    private Long getWalletIdParam() {
        // Reads from the extras bundle with a default, so a bundle without the key yields -1.
        return getIntent().getExtras().getLong(PARAM_WALLET_ID, -1L);
    }

}
