/*
 * Shows the insurer options as single-choice cells and keeps track of the chosen insurer. The
 * adapter stores the insurer value itself, not a row position. When rows are bound, a row is
 * checked if its view model's company is that same value. A tap goes from the ViewHolder's click
 * listener to clickedCompany, which stores the row's company, redraws every row and then calls the
 * listener. setSelected changes the same state without calling the listener.
 */
package com.belbetec.belbetec.ui.modules.mutua.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.CurrentInsuranceCompanyCellViewModel;
import com.belbetec.belbetec.ui.modules.mutua.customviews.CurrentInsuranceCompanyCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of current insurers. Tapping an option selects it and reports it.
 */
public class CurrentInsuranceCompanyAdapter extends RecyclerView.Adapter<CurrentInsuranceCompanyAdapter.ViewHolder> {

    public interface OnChangeSelectedListener {
        void currentCompanySelectionChange(MutuaEstimate.CurrentCompany selectedCompany);
    }

    /**
     * Rows in display order; the positions RecyclerView passes in index straight into this list.
     */
    private final List<CurrentInsuranceCompanyCellViewModel> companies = new ArrayList<>();
    /**
     * Null means no row is checked; if it holds a company that no row has, no row is checked
     * either.
     */
    private MutuaEstimate.CurrentCompany selected;
    private OnChangeSelectedListener onChangeSelectedListener;

    public void setOnChangeSelectedListener(OnChangeSelectedListener onChangeSelectedListener) {
        this.onChangeSelectedListener = onChangeSelectedListener;
    }

    /**
     * Marks the option as selected without reporting it; null marks none.
     */
    public void setSelected(MutuaEstimate.CurrentCompany selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public MutuaEstimate.CurrentCompany getSelected() {
        return selected;
    }

    public void addAll(List<CurrentInsuranceCompanyCellViewModel> currentInsuranceCompanyCellViewModels) {
        companies.addAll(currentInsuranceCompanyCellViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        companies.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CurrentInsuranceCompanyCell cell = new CurrentInsuranceCompanyCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CurrentInsuranceCompanyCellViewModel company = companies.get(position);
        // Compared with ==, so it must be the same value as the view model's; the null check stops
        // a row whose company is null from showing as checked when nothing is selected.
        holder.cell.fillData(company, selected != null && selected == company.getCurrentCompany());
    }

    private void clickedCompany(int position) {
        // The whole list is redrawn so the row checked before is unchecked too, and the listener
        // runs after the field is set, so getSelected inside the callback already returns the new
        // choice.
        selected = companies.get(position).getCurrentCompany();
        notifyDataSetChanged();
        if (onChangeSelectedListener != null) {
            onChangeSelectedListener.currentCompanySelectionChange(selected);
        }
    }

    /**
     * Not static, so its click listener can reach clickedCompany and the adapter's list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final CurrentInsuranceCompanyCell cell;

        ViewHolder(CurrentInsuranceCompanyCell cell) {
            super(cell);
            this.cell = cell;
            cell.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the row is being removed or a data
                // change is pending; such taps are dropped instead of indexing the list with -1.
                if (position != RecyclerView.NO_POSITION) {
                    clickedCompany(position);
                }
            });
        }
    }
}
