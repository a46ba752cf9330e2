/*
 * Lists the movements of one mobe in a paged recycler view with sticky headers and an empty-state
 * layout. The mobe id from the intent extras goes into the DI module. The injected
 * MobeMovementsPresenter adds pages through populateMovements, empties the list with
 * clearMovements and re-arms paging with scrollCanLoadMore. Scrolling near the end asks the
 * presenter for more. Tapping a row passes its adapter position back to the presenter.
 */
package com.belbetec.belbetec.ui.modules.viat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MobeMovementsDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletMovementViewModel;
import com.belbetec.belbetec.presentation.modules.viat.MobeMovementsPresenter;
import com.belbetec.belbetec.ui.components.listeners.EndlessRecyclerViewScrollListener;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.adapters.WalletMovementsAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MobeMovementsActivity extends BaseActivity implements MobeMovementsPresenter.View {

    //region @BindViews
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.lnlEmptyList)
    ViewGroup lnlEmptyList;
    //endregion

    //region variables privadas
    private WalletMovementsAdapter adapter;
    private WaitView waitView;
    /**
     * listener de les crides per carregar més elements.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    //endregion

    //region Static Variables
    public static final String PARAM_MOBE_ID = "param_mobe_id";
    //endregion

    //region Dependency Injection
    @Inject
    MobeMovementsPresenter presenter;
    //endregion

    //region metodos del ciclo de vida
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // attachView comes after initView because the adapter, the scroll listener and the wait
        // view it may use right away are all created there.
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // onStop is the only lifecycle event after creation that this activity forwards to the
        // presenter, and it goes after the superclass call.
        presenter.onStop();
    }
    //endregion

    //region configuracio i personalizacio de la vista
    private void initView() {

        waitView = new ModalWaitViewImp(this);

        adapter = new WalletMovementsAdapter();
        emptyRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        emptyRecyclerView.setLayoutManager(layoutManager);
        emptyRecyclerView.setEmptyView(lnlEmptyList);

        //region adder al scroll listener per saber quan es carrega mes contingut.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.loadMore();
            }
        };

        emptyRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        //endregion

        //region injecció del header decoration
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        emptyRecyclerView.addItemDecoration(headersDecoration);
        //endregion

        //region adder del clickListener per la recyclerView.
        emptyRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position is an index into the adapter's current contents, so after
                        // clearMovements and new pages it refers to the rows now shown.
                        presenter.clickedMovement(position);
                    }
                }));
        //endregion

        configureToolbar();
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.my_viat_movements), ToolBarManager.LeftOption.BACK);
    }

    //endregion

    //region overrides de BaseActivity
    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The mobe id is passed to the module only, not stored on the activity.
        modules.add(new MobeMovementsDetailActivityModule(getMobeIdParam()));
        return modules;
    }

    private Long getMobeIdParam() {
        // Unlike the detail screen, the id is read through getExtras(). The result is -1 when the
        // key is absent.
        return getIntent().getExtras().getLong(PARAM_MOBE_ID, -1);
    }

    //endregion

    //region Implementacio de la view del presenter
    @Override
    public void populateMovements(List<WalletMovementViewModel> movements) {
        // Rows go to the adapter through addAll. Emptying the list is the separate clearMovements
        // call.
        adapter.addAll(movements);
    }

    @Override
    public void clearMovements() {
        adapter.clear();
    }

    @Override
    public void scrollCanLoadMore() {
        // Lets the presenter reset the scroll listener's loading status, which governs when
        // onLoadMore may fire again.
        endlessRecyclerViewScrollListener.resetLoadingStatus();
    }

    @Override
    public void finishView() {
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

    //region overrides protected
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobe_movements;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_mobe_movements);
    }
    //endregion
}
