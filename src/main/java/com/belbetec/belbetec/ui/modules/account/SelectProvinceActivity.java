/*
 * Lets the user pick a province of the country whose id arrives in the launch intent, then returns
 * the pick to the caller as an activity result. Text typed in the search box and taps on list
 * items are forwarded to SelectProvincePresenter. The presenter fills and clears the list through
 * the View methods and ends the screen through finishAndSendResult. The country id is read only in
 * getModules, which passes it to SelectProvinceActivityModule.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectProvinceActivityModule;
import com.belbetec.belbetec.presentation.modules.account.SelectProvincePresenter;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.ProvinceViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.account.adapters.ProvincesAdapter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectProvinceActivity extends BaseActivity implements SelectProvincePresenter.View {

    @Inject
    SelectProvincePresenter presenter;

    private WaitView waitView;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txtSearch)
    EditText txtSearch;

    private ProvincesAdapter provincesAdapter;

    /**
     * Callers put the country id under COUNTRY_ID_PARAM and read the result extras under the two
     * RESULT keys, which hold a long id and a name string.
     */
    public static final String COUNTRY_ID_PARAM = "param_country_id";
    public static final String RESULT_PROVINCE_SELECTED_IDD = "provinceSelectedIdd";
    public static final String RESULT_PROVINCE_SELECTED_NAME = "provinceSelectedName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait view and adapter are created before initView attaches the adapter and before
        // attachView, so presenter callbacks find both ready.
        init();
        initAdapter();
        initView();
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes the current search text on each start, so the presenter receives whatever filter
        // is still in the box each time the screen becomes visible.
        presenter.onStart(txtSearch.getText().toString());
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void initAdapter() {
        provincesAdapter = new ProvincesAdapter();
    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(provincesAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the adapter position is passed to the presenter, not the item itself.
                presenter.selectProvince(position);
            }
        }));
    }

    @OnTextChanged(R.id.txtSearch)
    protected void txtSearchChangeText(CharSequence text) {
        // Fires on every edit, so each keystroke sends the full current text.
        presenter.searchTextChanged(text.toString());
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_select_province);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_province;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> result = new ArrayList<>();
        result.add(new SelectProvinceActivityModule(getParamCountryId()));
        return result;
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    private Long getParamCountryId() {
        Intent intent = getIntent();
        // Without the extra the id is -1, which is autoboxed to a non-null Long.
        Long result = intent.getLongExtra(COUNTRY_ID_PARAM, -1);
        return result;
    }

    @Override
    public void fillProvinceList(List<ProvinceViewModel> provinceViewModelList) {
        // Hands the list to the adapter's addAll; emptying the list is the separate
        // clearProvinceList call.
        provincesAdapter.addAll(provinceViewModelList);
    }

    @Override
    public void clearProvinceList() {
        provincesAdapter.clear();
    }

    @Override
    public void finishAndSendResult(Long aProvinceIdd, String aProvinceName) {
        Bundle bundle = new Bundle();
        // putLong unboxes aProvinceIdd, so it must not be null.
        bundle.putLong(RESULT_PROVINCE_SELECTED_IDD, aProvinceIdd);
        bundle.putString(RESULT_PROVINCE_SELECTED_NAME, aProvinceName);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Sets RESULT_OK with the bundle as extras; closing through btnClose calls finish without
        // setResult, which leaves the caller with RESULT_CANCELED and no data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btnClose)
    public void clickedClose() {
        finish();
    }
}
