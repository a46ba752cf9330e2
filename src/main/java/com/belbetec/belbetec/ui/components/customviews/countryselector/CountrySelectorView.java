/*
 * Shows a vertical list of countries with one selected entry, backed by CountryAdapter.
 * setCountries replaces the adapter's items. A tap on a row, detected by a touch listener, stores
 * its position in the adapter and then notifies OnSelectionChangeListener. The listener receives
 * no data; callers read getSelectedCountryPosition, which returns the adapter's stored position.
 */
package com.belbetec.belbetec.ui.components.customviews.countryselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;
import com.belbetec.belbetec.ui.components.customviews.countryselector.adapter.CountryAdapter;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.List;

public class CountrySelectorView extends RelativeLayout {

    @BindView(R.id.customview_country_selector_recyclerView)
    RecyclerView recyclerView;

    private CountryAdapter countryAdapter;

    private OnSelectionChangeListener onSelectionChangeListener;

    public CountrySelectorView(Context context) {
        super(context);
        init(null);
    }

    public CountrySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CountrySelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    public CountrySelectorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * ---------
     * Init
     * ---------
     */

    private void init(AttributeSet attrs) {
        // Binding comes before initRecyclerView so recyclerView is set, and the adapter is created
        // first so it can be attached straight away.
        LayoutInflater.from(getContext()).inflate(R.layout.customview_country_selector, this, true);
        ButterKnife.bind(this);
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        countryAdapter = new CountryAdapter();
    }

    private void initRecyclerView() {
        // A LinearLayoutManager built with only a context lays rows out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(countryAdapter);
        // Taps are detected by a touch listener on the list, and the adapter only records the
        // tapped position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                countryAdapter.setSelectedPosition(position);
                // Updating the adapter before notifying lets the listener read the new position
                // through getSelectedCountryPosition; a null listener means taps only change the
                // selection.
                if (onSelectionChangeListener != null) {
                    onSelectionChangeListener.selectionChanged();
                }
            }
        }));
    }

    /**
     * ----------------
     * Public methods
     * ----------------
     */


    public void setCountries(List<CountryViewModel> countryViewModelList) {
        // Clearing first replaces the list instead of appending to it.
        countryAdapter.clear();
        countryAdapter.addAll(countryViewModelList);
    }

    /**
     * Changes the selection without calling onSelectionChangeListener, unlike a tap.
     */
    public void setSelectedCountryAtPosition(int position) {
        countryAdapter.setSelectedPosition(position);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener onSelectionChangeListener) {
        this.onSelectionChangeListener = onSelectionChangeListener;
    }

    public int getSelectedCountryPosition() {
        return countryAdapter.getSelectedPosition();
    }

    /**
     * --------
     * Listeners
     * --------
     */

    public interface OnSelectionChangeListener {
        /**
         * Fires once per tapped row, including a second tap on the row that is already selected.
         */
        void selectionChanged();
    }
}
