/*
 * Feeds a RecyclerView a list of countries, building one full-width CountryCell per row and
 * filling it with its country and with whether its position equals the selected one. The list and
 * the selected position are the adapter's only state; clear, addAll and setSelectedPosition each
 * change it and then redraw every row.
 */
package com.belbetec.belbetec.ui.components.customviews.countryselector.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;
import com.belbetec.belbetec.ui.components.customviews.countryselector.CountryCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of CountryCell, one per country, with at most one selected row (-1 = none).
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    /**
     * Owned by the adapter: addAll copies the given elements into it, so later changes to the
     * caller's list do not reach it.
     */
    private final List<CountryViewModel> countries = new ArrayList<>();
    private int selectedPosition = -1;

    public void clear() {
        countries.clear();
        // The selection is reset together with the rows, so an old index cannot mark a row of new
        // data.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so call clear() first to swap lists; a null list adds nothing
     * but still redraws.
     */
    public void addAll(List<CountryViewModel> countryViewModels) {
        if (countryViewModels != null) {
            countries.addAll(countryViewModels);
        }
        notifyDataSetChanged();
    }

    /**
     * There is no range check: a value outside the rows, such as -1, leaves every row unselected
     * because no position matches it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CountryCell cell = new CountryCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CountryViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        holder.cell.fillData(countries.get(position), position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {

        private final CountryCell cell;

        CountryViewHolder(CountryCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
