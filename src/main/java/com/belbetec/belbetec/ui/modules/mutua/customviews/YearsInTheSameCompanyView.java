/*
 * A compound view that lists years-in-the-same-company options in a vertical RecyclerView and
 * reports the user's choice. Construction inflates the selector layout, binds the list, creates
 * the adapter and adds row spacing. The adapter's selection callback is forwarded through an
 * anonymous class to an optional outer listener, and fillData, setSelected and getSelected
 * delegate to the adapter.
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
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.YearsInTheSameCompanyCellViewModel;
import com.belbetec.belbetec.ui.modules.mutua.adapters.YearsInTheSameCompanyAdapter;
import com.belbetec.belbetec.util.recyclerview.VerticalSpaceItemDecoration;

import java.util.List;

public class YearsInTheSameCompanyView extends RelativeLayout {
    @BindView(R.id.view_years_in_the_same_company_recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in initAdapter during every constructor, so it is set before any public method can
     * run.
     */
    private YearsInTheSameCompanyAdapter yearsInTheSameCompanyAdapter;
    /**
     * Null until setOnChangeSelectedListener is called; while null, selection changes are not
     * reported.
     */
    private OnChangeSelectedListener onChangeSelectedListener;

    public YearsInTheSameCompanyView(Context context) {
        super(context);
        initView(context);
    }

    public YearsInTheSameCompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YearsInTheSameCompanyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public YearsInTheSameCompanyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    private View initView(Context context) {
        View view = inflate(context, R.layout.view_years_in_the_same_company_selector,this);
        // Fills the recyclerView field, which initRecyclerView needs, so the order of these two
        // calls matters.
        ButterKnife.bind(this,view);
        initRecyclerView(context);
        return view;
    }

    private void initRecyclerView(Context context) {
        // Creates the adapter before setAdapter uses it just below.
        initAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(yearsInTheSameCompanyAdapter);

        // Resource dimensions come back as float pixels and are truncated by the cast; at density
        // 3.0, 16dp gives 48 px and 8dp gives 24 px.
        int verticalSpaceHeight = (int) getResources().getDimension(R.dimen.margin_16dp);
        int leftSpaceHeight = (int) getResources().getDimension(R.dimen.margin_16dp);
        int rightSpaceHeight = (int) getResources().getDimension(R.dimen.margin_8dp);
        // The decoration takes right, left and vertical spacing in that order, here 8dp, 16dp and
        // 16dp.
        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(rightSpaceHeight, leftSpaceHeight, verticalSpaceHeight);
        recyclerView.addItemDecoration(verticalSpaceItemDecoration);
    }

    private void initAdapter(Context context) {
        yearsInTheSameCompanyAdapter = new YearsInTheSameCompanyAdapter();
        yearsInTheSameCompanyAdapter.setOnChangeSelectedListener(new YearsInTheSameCompanyAdapter.OnChangeSelectedListener() {
            @Override
            public void yearsInTheSameCompanySelectionChange(MutuaEstimate.YearsInTheSameCompany selectedYearsInTheSameCompany) {
                // The null check runs on each event, so replacing or clearing the outer listener
                // later needs no change to the adapter.
                if(onChangeSelectedListener!=null){
                    onChangeSelectedListener.yearsInTheSameCompanySelectionChange(selectedYearsInTheSameCompany);
                }
            }
        });
    }

    public void setOnChangeSelectedListener(OnChangeSelectedListener onChangeSelectedListener) {
        this.onChangeSelectedListener = onChangeSelectedListener;
    }

    public void setSelected(MutuaEstimate.YearsInTheSameCompany yearsInTheSameCompany) {
        yearsInTheSameCompanyAdapter.setSelected(yearsInTheSameCompany);
    }

    public MutuaEstimate.YearsInTheSameCompany getSelected() {
       return yearsInTheSameCompanyAdapter.getSelected();
    }

    public void fillData(List<YearsInTheSameCompanyCellViewModel> yearsInTheSameCompanyCellViewModelList) {
        // Each call swaps the whole list, since the adapter is emptied before the new view models
        // are added.
        yearsInTheSameCompanyAdapter.clear();
        yearsInTheSameCompanyAdapter.addAll(yearsInTheSameCompanyCellViewModelList);
    }

    /**
     * Callers implement this to learn which option the user picked in the list.
     */
    public interface OnChangeSelectedListener{
        void yearsInTheSameCompanySelectionChange(MutuaEstimate.YearsInTheSameCompany selectedYearsInTheSameCompany);
    }

}
