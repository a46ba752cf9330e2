/*
 * Shows the ranges of years spent with the same insurer as single-choice cells and keeps track of
 * the chosen range. The selection is kept as the range value, not a position. A row shows as
 * checked when its view model's range is that same value. A tap runs from the ViewHolder's click
 * listener through clickedOption, which stores the range, redraws all rows and only then notifies
 * the listener. setSelected restores or clears the choice silently, without calling the listener.
 */
package com.belbetec.belbetec.ui.modules.mutua.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.YearsInTheSameCompanyCellViewModel;
import com.belbetec.belbetec.ui.modules.mutua.customviews.YearsInTheSameCompanyCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of year ranges with the current insurer. Tapping an option selects it and
 * reports it.
 */
public class YearsInTheSameCompanyAdapter extends RecyclerView.Adapter<YearsInTheSameCompanyAdapter.ViewHolder> {

    public interface OnChangeSelectedListener {
        void yearsInTheSameCompanySelectionChange(MutuaEstimate.YearsInTheSameCompany yearsInTheSameCompany);
    }

    /**
     * Rows in display order; adapter positions index straight into this list.
     */
    private final List<YearsInTheSameCompanyCellViewModel> options = new ArrayList<>();
    /**
     * Null means nothing is checked; a value that no row carries also leaves every row unchecked.
     */
    private MutuaEstimate.YearsInTheSameCompany selected;
    private OnChangeSelectedListener onChangeSelectedListener;

    public void setOnChangeSelectedListener(OnChangeSelectedListener onChangeSelectedListener) {
        this.onChangeSelectedListener = onChangeSelectedListener;
    }

    /**
     * Marks the option as selected without reporting it; null marks none.
     */
    public void setSelected(MutuaEstimate.YearsInTheSameCompany selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public MutuaEstimate.YearsInTheSameCompany getSelected() {
        return selected;
    }

    public void addAll(List<YearsInTheSameCompanyCellViewModel> yearsInTheSameCompanyCellViewModels) {
        options.addAll(yearsInTheSameCompanyCellViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        options.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YearsInTheSameCompanyCell cell = new YearsInTheSameCompanyCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        YearsInTheSameCompanyCellViewModel option = options.get(position);
        // Identity comparison against the row's range; the null check keeps a row with a null
        // range from looking checked when nothing is selected.
        holder.cell.fillData(option, selected != null && selected == option.getYearsInTheSameCompany());
    }

    private void clickedOption(int position) {
        // Redrawing every row unchecks the row checked before; calling the listener last means
        // getSelected already gives the new range inside the callback.
        selected = options.get(position).getYearsInTheSameCompany();
        notifyDataSetChanged();
        if (onChangeSelectedListener != null) {
            onChangeSelectedListener.yearsInTheSameCompanySelectionChange(selected);
        }
    }

    /**
     * Inner (non-static) class so the click lambda can call clickedOption on the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final YearsInTheSameCompanyCell cell;

        ViewHolder(YearsInTheSameCompanyCell cell) {
            super(cell);
            this.cell = cell;
            cell.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // NO_POSITION is returned for a row being removed or pending a data change;
                // ignoring those taps avoids options.get(-1).
                if (position != RecyclerView.NO_POSITION) {
                    clickedOption(position);
                }
            });
        }
    }
}
