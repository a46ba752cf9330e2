/*
 * Keeps its own list of plug view models. addAll appends and announces only the new range, clear
 * empties the list, and each row is a ChargingPlugCell filled from the item at its position.
 */
package com.belbetec.belbetec.ui.modules.refuel.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugViewModel;
import com.belbetec.belbetec.ui.modules.refuel.cells.ChargingPlugCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugs of a charging point, one ChargingPlugCell each, sized to their content for a
 * horizontal list.
 */
public class ChargingPlugsAdapter extends RecyclerView.Adapter<ChargingPlugsAdapter.ViewHolder> {

    /**
     * Elements are added to this list rather than keeping the caller's list, so later changes to
     * the caller's list do not reach the adapter.
     */
    private final List<ChargingPlugViewModel> items = new ArrayList<>();

    public void addAll(List<ChargingPlugViewModel> viewModels) {
        // Start index taken before appending. With 2 items, adding 3 notifies positions 2 to 4.
        int start = items.size();
        items.addAll(viewModels);
        notifyItemRangeInserted(start, viewModels.size());
    }

    public void clear() {
        items.clear();
        // Full refresh, since every row is gone.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChargingPlugCell cell = new ChargingPlugCell(parent.getContext());
        // Wrap content in both directions, so each cell is only as wide as its plug in a
        // horizontal list.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cell.fillData(items.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed reference, so binding needs no cast of itemView.
         */
        private final ChargingPlugCell cell;

        ViewHolder(ChargingPlugCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
