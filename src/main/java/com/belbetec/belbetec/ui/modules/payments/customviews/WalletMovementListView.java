/*
 * Paged, scrollable list of wallet movements that acts as the view side of
 * WalletMovementListPresenter. At construction it injects the presenter through the hosting
 * BaseActivity, inflates and binds the layout, wires the adapter, and attaches itself to the
 * presenter. Callers start a load with loadMovementsForWallet. The presenter then pushes rows
 * through populateMovements and clearMovements, asks for more pages via the scroll listener, and
 * reports load progress, which is passed on to an optional LoadDataListener. The view attaches to
 * the presenter again whenever it enters a window and tells it to detach when it leaves.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.WalletMovementListViewModule;
import com.belbetec.belbetec.presentation.modules.payments.WalletMovementListPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletMovementViewModel;
import com.belbetec.belbetec.ui.components.listeners.EndlessRecyclerViewScrollListener;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.adapters.WalletMovementsAdapter;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WalletMovementListView extends RelativeLayout implements WalletMovementListPresenter.View {

    /**
     * Given lblEmpty as its empty view in initAdapter.
     */
    @BindView(R.id.view_wallet_movement_list_recyclerView)
    EmptyRecyclerView emptyRecyclerView;

    @BindView(R.id.view_wallet_movement_list_lblEmpty)
    TextView lblEmpty;

    @Inject
    WalletMovementListPresenter presenter;

    /**
     * Created once in initAdapter. Rows are only ever appended or cleared through it.
     */
    private WalletMovementsAdapter adapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Optional. A null value makes the three load callbacks do nothing.
     */
    private LoadDataListener loadDataListener;

    public WalletMovementListView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public WalletMovementListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WalletMovementListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * defStyleRes reaches only the superclass. init receives the same arguments as in the
     * three-argument constructor.
     */
    public WalletMovementListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Order matters: presenter is null until initDi runs. The adapter listeners only call the
     * presenter later, on scroll or touch, but attachView needs it at once.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initDi();
        initView(context, attrs, defStyleAttr);
        presenter.attachView(this);
    }

    /**
     * Requires the view's context to be a BaseActivity, or the cast throws ClassCastException.
     * Inflating this view from any other context fails here.
     */
    void initDi() {
        List<Object> modules = new ArrayList<>();
        modules.add(new WalletMovementListViewModule());
        ((BaseActivity) getContext()).plus(modules).inject(this);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.view_wallet_movement_list, this);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new WalletMovementsAdapter();
        emptyRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        emptyRecyclerView.setLayoutManager(layoutManager);
        emptyRecyclerView.setEmptyView(lblEmpty);
        // The sticky header decoration draws its headers from the same adapter that supplies the
        // rows.
        emptyRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));

        // The page and item count passed to onLoadMore are ignored. The presenter keeps its own
        // paging position.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.loadMore();
            }
        };
        emptyRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        emptyRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the raw adapter position. The presenter maps it to a movement.
                presenter.clickedMovement(position);
            }
        }));
    }

    /**
     * Only forwards the wallet id. Whether earlier rows are cleared first is left to the
     * presenter, which can call clearMovements.
     */
    public void loadMovementsForWallet(Long walletId) {
        presenter.loadMovementsForWallet(walletId);
    }

    @Override
    public void populateMovements(List<WalletMovementViewModel> walletMovementsViewModel) {
        // Appends to the rows already shown. Each page from the presenter adds to the list rather
        // than replacing it.
        adapter.addAll(walletMovementsViewModel);
    }

    @Override
    public void clearMovements() {
        adapter.clear();
    }

    /**
     * The presenter calls this to reset the scroll listener's loading status, so scrolling can
     * trigger another onLoadMore.
     */
    @Override
    public void scrollCanLoadMore() {
        endlessRecyclerViewScrollListener.resetLoadingStatus();
    }

    @Override
    public void errorLoadingData() {
        if (loadDataListener != null) {
            loadDataListener.errorLoadingData();
        }
    }

    @Override
    public void startLoadData() {
        if (loadDataListener != null) {
            loadDataListener.startLoadData();
        }
    }

    @Override
    public void endLoadData() {
        if (loadDataListener != null) {
            loadDataListener.endLoadData();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attachView was already called in init, so it also runs on every reattach after a detach,
        // for example when the view is taken out of the hierarchy and added back.
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.viewDetached();
    }

    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    /**
     * Callbacks for a host that shows loading or error state. Each one is forwarded unchanged from
     * the presenter callback of the same name.
     */
    public interface LoadDataListener {

        void errorLoadingData();

        void startLoadData();

        void endLoadData();

    }

}
