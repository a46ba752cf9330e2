/*
 * Lists the user's invoices under sticky date headers with endless scrolling, and leaves loading
 * and item clicks to the presenter. The activity sets up the toolbar, the adapter and then the
 * recycler view, in that order, before attaching itself to the presenter. The presenter feeds
 * pages back through clearAccessList, fillInvoiceList and scrollCanLoadMore. Scrolling asks it for
 * more rows, a tap passes it the row position, and onStop is forwarded to it.
 */
package com.belbetec.belbetec.ui.modules.invoices;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MyInvoicesActivityModule;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.InvoiceViewModel;
import com.belbetec.belbetec.presentation.modules.invoices.MyInvoicesPresenter;
import com.belbetec.belbetec.ui.components.listeners.EndlessRecyclerViewScrollListener;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.invoices.adapters.MyInvoicesAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MyInvoicesActivity extends BaseActivity implements MyInvoicesPresenter.View {

    @BindView(R.id.fragmentRootView)
    ViewGroup rootView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lblEmpty)
    TextView lblEmpty;

    @Inject
    MyInvoicesPresenter presenter;
    private WaitView waitView;
    private MyInvoicesAdapter myInvoicesAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureToolbar();
        // initAdapter must run before initView, because initView hands the adapter to both the
        // recycler view and the header decoration; in the other order they would get null.
        initAdapter();
        initView();

        // Attaching happens only after the adapter, scroll listener and wait view exist, so the
        // presenter's first callbacks can fill or reset them.
        presenter.attachView(this);
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.invoices), ToolBarManager.LeftOption.BACK);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    private void initAdapter() {
        myInvoicesAdapter = new MyInvoicesAdapter();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The listener tracks items through the same layout manager the recycler view uses.
        // onLoadMore ignores the page and count it receives and lets the presenter decide what to
        // load next.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.loadMore();
            }
        };
        emptyRecyclerView.setLayoutManager(linearLayoutManager);
        emptyRecyclerView.setAdapter(myInvoicesAdapter);
        emptyRecyclerView.setEmptyView(lblEmpty);
        // The decoration asks this same adapter for header ids and header views, so the headers
        // follow the adapter's list as rows are appended or cleared.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(myInvoicesAdapter);
        emptyRecyclerView.addItemDecoration(headersDecor);
        emptyRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        emptyRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is that of the tapped row in the adapter's list, which holds
                // exactly the invoices the presenter has supplied so far.
                presenter.clickedInvoice(position);
            }
        }));
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_my_invoices);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new MyInvoicesActivityModule());
        return modules;
    }

    @Override
    public void clearAccessList() {
        // Empties the adapter's list and redraws it, so the next fillInvoiceList call starts from
        // an empty list.
        myInvoicesAdapter.clear();
    }

    @Override
    public void fillInvoiceList(List<InvoiceViewModel> invoiceList) {
        // Appends rather than replaces, so each new page lands after the rows already shown.
        myInvoicesAdapter.addAll(invoiceList);
    }

    @Override
    public void scrollCanLoadMore() {
        // Resets the scroll listener's loading state so that it can trigger onLoadMore again.
        endlessRecyclerViewScrollListener.resetLoadingStatus();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invoices;
    }
}
