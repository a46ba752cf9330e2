/*
 * Lets the user search for a fine town, pick one and return the choice to the caller as an
 * activity result. Typed text and list taps go to the injected presenter. The presenter answers
 * through the View callbacks: it clears and fills the adapter, toggles the modal wait view, and in
 * the end calls finishAndSendResult. onCreate builds the wait view and adapter and wires the list,
 * and only then attaches the presenter. Each onStart hands the presenter the current search text.
 * The close button finishes without calling setResult.
 */
package com.belbetec.belbetec.ui.modules.fines;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectFineTownActivityModule;
import com.belbetec.belbetec.presentation.modules.fines.SelectFineTownPresenter;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineTownViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.fines.adapters.FineTownsAdapter;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectFineTownActivity extends BaseActivity implements SelectFineTownPresenter.View {

    /// Result parameters
    public static final int    RESULT_FINE_TOWN_SELECTED_CODE = 1;
    /**
     * These are the extra keys under which the caller reads the chosen town, with the id stored as
     * a long and the name as a string.
     */
    public static final String RESULT_FINE_TOWN_SELECTED_IDD  = "fineTownSelectedIdd";
    public static final String RESULT_FINE_TOWN_SELECTED_NAME = "fineTownSelectedName";

    /// Binded views
    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.recyclerViewEmptyView)
    View recyclerViewEmptyView;

    @BindView(R.id.txtSearch)
    EditText txtSearch;

    /// Injected components
    @Inject
    SelectFineTownPresenter presenter;

    /// Views
    private WaitView waitView;

    /// Adapter
    private FineTownsAdapter fineTownsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        // The adapter must exist before initView runs, because initView attaches it to the list.
        initAdapter();
        initView();
        // Attached after the list is wired, so towns the presenter delivers on attach have an
        // adapter to go to.
        this.presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including a return to this screen, with whatever text the search
        // box holds at that moment.
        this.presenter.onStart(this.txtSearch.getText().toString());
    }

    private void init() {
        this.waitView = new ModalWaitViewImp(this);
    }

    private void initAdapter() {
        this.fineTownsAdapter = new FineTownsAdapter();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.fineTownsAdapter);
        this.recyclerView.setEmptyView(recyclerViewEmptyView);
        // Taps are reported by adapter position, and the presenter maps the position to a town, so
        // its list must match what the adapter shows.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.selectFineTown(position);
            }
        }));
    }

    @OnTextChanged(R.id.txtSearch)
    protected void txtSearchChangeText(CharSequence value) {
        // Fires on every edit, including deletions, with the full current text rather than just
        // the change.
        this.presenter.searchTextChanged(value.toString());
    }

    @Override
    protected List<Object> getModules() {
        List<Object> result = new ArrayList<>();

        result.add(new SelectFineTownActivityModule());

        return result;
    }

    @Override
    public void fillFineTownList(List<FineTownViewModel> fineTowns) {
        // This only passes the towns on to the adapter; clearing old entries is the separate
        // clearFineTownList call from the presenter.
        this.fineTownsAdapter.addAll(fineTowns);
    }

    @Override
    public void clearFineTownList() {
        this.fineTownsAdapter.clear();
    }

    @Override
    public void finishAndSendResult(Long fineTownId, String fineTownName) {
        Bundle b = new Bundle();
        // putLong unboxes fineTownId, so a null id throws NullPointerException here.
        b.putLong(RESULT_FINE_TOWN_SELECTED_IDD, fineTownId);
        b.putString(RESULT_FINE_TOWN_SELECTED_NAME, fineTownName);

        Intent result = new Intent();
        result.putExtras(b);

        // The caller gets RESULT_OK with the bundle, and finish follows so the result goes back as
        // this screen closes.
        setResult(RESULT_OK, result);
        finish();
    }

    @OnClick(R.id.btnClose)
    public void clickedClose() {
        finish();
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_search_town_fine);
    }

    @Override
    public void showWaitView() {
        this.waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        this.waitView.hide(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_fine_town;
    }
}
