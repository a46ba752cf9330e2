/*
 * Lets the user pick a wallet for a mobe from a list and returns the choice to the caller as an
 * activity result. An optional wallet id to preselect comes in PARAM_PRESELECT_WALLET_ID and is
 * handed to the DI module. The injected WalletSelectorForMobePresenter fills the list, sets
 * whether the next button is enabled, and reacts to row taps and to next. When it calls
 * finishViewWithResult, the chosen id is returned under RESULT_PARAM_WALLET_SELECTED_ID with
 * RESULT_OK.
 */
package com.belbetec.belbetec.ui.modules.viat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.WalletSelectorForMobeActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletSelectorViewModel;
import com.belbetec.belbetec.presentation.modules.walletselector.WalletSelectorForMobePresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.adapters.WalletSelectorAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WalletSelectorForMobeActivity extends BaseActivity implements WalletSelectorForMobePresenter.View {


    //region static constants
    public static final String PARAM_PRESELECT_WALLET_ID = "PARAM_PRESELECT_WALLET_ID";

    public static final String RESULT_PARAM_WALLET_SELECTED_ID = "RESULT_PARAM_WALLET_SELECTED_ID";
    //endregion

    //region @BindVIews
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //endregion

    //region variables privadas
    private WaitView waitView;
    private WalletSelectorAdapter walletSelectorAdapter;
    //endregion

    //region dependency injection
    @Inject
    WalletSelectorForMobePresenter presenter;
    //endregion

    //region metodos del ciclo de vida
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait view and the adapter are created before initView attaches the adapter to the
        // list. All of this happens before attachView, so the presenter's first callbacks find
        // them ready.
        init();
        initAdapter();
        initView();
        presenter.attachView(this);
    }
    //endregion

    //region configuracio i recuperacio de dades de la vista
    private Long getParamPreselectWalletId() {
        // Yields -1 when the caller passes no wallet to preselect.
        return getIntent().getLongExtra(PARAM_PRESELECT_WALLET_ID, -1);
    }
    //endregion

    //region configuració de la vista
    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void initAdapter() {
        walletSelectorAdapter = new WalletSelectorAdapter();
    }

    private void initView() {
        configureToolbar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(walletSelectorAdapter);

        //region adder del clickListener per la recyclerView.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only the tapped row's adapter position goes to the presenter; the
                        // activity keeps no wallet objects itself.
                        presenter.clickedWalletCell(position);
                    }
                }));
        //endregion
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }
    //endregion

    //region Overrides de BaseActivity
    @Override
    protected List<Object> getModules() {
        // The preselected id, which is -1 when absent, is passed on only through this module.
        List<Object> modules = new ArrayList<Object>();
        modules.add(new WalletSelectorForMobeActivityModule(getParamPreselectWalletId()));
        return modules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_selector_for_mobe;
    }
    //endregion

    //region Implementacio de View de la capa Presenter
    @OnClick(R.id.btnNext)
    public void onClickedNext() {
        // The button only forwards the click to the presenter. Whether it can be pressed is set by
        // the flag given to fillWalletList.
        presenter.clickedNext();
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_viat_select_wallet);
    }

    @Override
    public void clearWalletList() {
        walletSelectorAdapter.clear();
    }

    @Override
    public void fillWalletList(List<WalletSelectorViewModel> wallets, boolean walletButtonEnabled) {
        // The rows and the next button's state are updated together, so in one call the presenter
        // decides whether next can be pressed for the wallets it shows.
        walletSelectorAdapter.addAll(wallets);
        btnNext.setEnabled(walletButtonEnabled);
    }

    @Override
    public void finishViewWithResult(Long walletId) {
        // putExtra returns the launching intent itself, so the result also carries its original
        // extras, such as PARAM_PRESELECT_WALLET_ID, next to the selected id.
        setResult(Activity.RESULT_OK, getIntent().putExtra(RESULT_PARAM_WALLET_SELECTED_ID, walletId));
        finish();
    }

    @Override
    public void showWaitView() {
        waitView.show(this.rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(this.rootView);
    }
    //endregion
}
