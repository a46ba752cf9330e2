/*
 * Keeps a list of fine view models and shows each one in a PlusDriverFineCell built in code.
 * addAll appends a page and announces only the inserted range; clear drops every row with a full
 * refresh. Binding passes each model to its cell.
 */
package com.belbetec.belbetec.ui.modules.plusdriver.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverFineCellViewModel;
import com.belbetec.belbetec.ui.modules.plusdriver.customviews.PlusDriverFineCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Fines of a number plate, one PlusDriverFineCell each. Taps are handled by the list's owner.
 */
public class PlusDriverFineAdapter extends RecyclerView.Adapter<PlusDriverFineAdapter.ViewHolder> {

    private final List<PlusDriverFineCellViewModel> items = new ArrayList<>();

    /**
     * Appends to the end. With 5 fines shown and 2 added, positions 5 and 6 are inserted and
     * earlier rows stay bound.
     */
    public void addAll(List<PlusDriverFineCellViewModel> viewModels) {
        int start = items.size();
        items.addAll(viewModels);
        notifyItemRangeInserted(start, viewModels.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlusDriverFineCell cell = new PlusDriverFineCell(parent.getContext());
        // The cell is made in code, not inflated into the parent, so it is given RecyclerView
        // layout params: parent width, height wrapping its content.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into the list, so the list and the rows shown must stay in
        // step.
        holder.cell.fillData(items.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final PlusDriverFineCell cell;

        ViewHolder(PlusDriverFineCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
