/*
 * A compound view that lists current-company options in a vertical RecyclerView and reports which
 * one the user picks. Construction inflates the layout, binds the list, then creates the adapter
 * and attaches it with spacing. The adapter's selection events go on to an optional outer
 * listener, while fillData, setSelected and getSelected pass straight through to the adapter.
 */
package com.belbetec.belbetec.ui.modules.mutua.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.CurrentInsuranceCompanyCellViewModel;
import com.belbetec.belbetec.ui.modules.mutua.adapters.CurrentInsuranceCompanyAdapter;
import com.belbetec.belbetec.util.recyclerview.VerticalSpaceItemDecoration;

import java.util.List;

public class CurrentInsuranceCompanyView extends RelativeLayout {
    @BindView(R.id.view_current_insurance_company_recyclerView)
    RecyclerView recyclerView;
    /**
     * Created by initAdapter, which every constructor reaches through initView, so it is set
     * before any public method can run and every public method delegates to it.
     */
    private CurrentInsuranceCompanyAdapter currentInsuranceCompanyAdapter;
    /**
     * Optional; stays null until setOnChangeSelectedListener is called, and while null, selection
     * events are dropped.
     */
    private OnChangeSelectedListener onChangeSelectedListener;

    public CurrentInsuranceCompanyView(Context context) {
        super(context);
        initView(context);
    }

    public CurrentInsuranceCompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CurrentInsuranceCompanyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CurrentInsuranceCompanyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    private View initView(Context context) {
        View view = inflate(context, R.layout.view_current_insurance_company_selector,this);
        // The recyclerView field is filled here, so this has to run before initRecyclerView
        // touches it.
        ButterKnife.bind(this,view);
        initRecyclerView(context);
        return view;
    }

    private void initRecyclerView(Context context) {
        // The adapter is built first so that setAdapter below receives a non-null instance.
        initAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(currentInsuranceCompanyAdapter);

        // getDimension gives pixels as a float and the cast truncates; for example 16dp at density
        // 1.5 is 24 px, and 8dp at density 2.75 is 22 px.
        int verticalSpaceHeight = (int) getResources().getDimension(R.dimen.margin_16dp);
        int leftSpaceHeight = (int) getResources().getDimension(R.dimen.margin_16dp);
        int rightSpaceHeight = (int) getResources().getDimension(R.dimen.margin_8dp);
        // Arguments go in the order right, left, vertical: 8dp on the right, 16dp on the left and
        // 16dp between rows.
        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(rightSpaceHeight, leftSpaceHeight, verticalSpaceHeight);
        recyclerView.addItemDecoration(verticalSpaceItemDecoration);
    }

    private void initAdapter(Context context) {
        currentInsuranceCompanyAdapter = new CurrentInsuranceCompanyAdapter();
        currentInsuranceCompanyAdapter.setOnChangeSelectedListener(selectedCompany -> {
            // The outer listener is looked up at event time, so it can be set, replaced or cleared
            // with null at any point after construction.
            if(onChangeSelectedListener!=null){
                onChangeSelectedListener.currentCompanySelectionChange(selectedCompany);
            }
        });
    }

    public void setOnChangeSelectedListener(OnChangeSelectedListener onChangeSelectedListener) {
        this.onChangeSelectedListener = onChangeSelectedListener;
    }

    public void setSelected(MutuaEstimate.CurrentCompany currentCompany) {
        currentInsuranceCompanyAdapter.setSelected(currentCompany);
    }

    public MutuaEstimate.CurrentCompany getSelected() {
       return currentInsuranceCompanyAdapter.getSelected();
    }

    public void fillData(List<CurrentInsuranceCompanyCellViewModel> currentInsuranceCompanyCellViewModelList) {
        // Clearing before adding makes each call replace the rows instead of appending to them.
        currentInsuranceCompanyAdapter.clear();
        currentInsuranceCompanyAdapter.addAll(currentInsuranceCompanyCellViewModelList);
    }

    public interface OnChangeSelectedListener{
        void currentCompanySelectionChange(MutuaEstimate.CurrentCompany selectedCompany);
    }

}
