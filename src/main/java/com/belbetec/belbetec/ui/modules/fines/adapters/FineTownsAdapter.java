/*
 * Keeps the town view models for a RecyclerView, adding each new batch to the end with addAll and
 * emptying with clear; each row is a FineTownCell that shows only the town's name.
 */
package com.belbetec.belbetec.ui.modules.fines.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineTownViewModel;
import com.belbetec.belbetec.ui.modules.fines.cells.FineTownCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Towns by name, one FineTownCell each. Taps are handled by the list's owner.
 */
public class FineTownsAdapter extends RecyclerView.Adapter<FineTownsAdapter.ViewHolder> {

    private final List<FineTownViewModel> fineTowns = new ArrayList<>();

    public void addAll(List<FineTownViewModel> fineTownViewModels) {
        // Taken before the append so the notice covers just the new rows: with 10 rows and 5
        // added, positions 10 to 14 are announced.
        int start = fineTowns.size();
        fineTowns.addAll(fineTownViewModels);
        notifyItemRangeInserted(start, fineTownViewModels.size());
    }

    public void clear() {
        fineTowns.clear();
        // Every row is gone, so the whole list is redrawn instead of a range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fineTowns.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FineTownCell cell = new FineTownCell(parent.getContext());
        // The cell is built in code, not inflated, so it gets the list's full width and its own
        // height here.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cell.fillData(fineTowns.get(position).getName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final FineTownCell cell;

        ViewHolder(FineTownCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
