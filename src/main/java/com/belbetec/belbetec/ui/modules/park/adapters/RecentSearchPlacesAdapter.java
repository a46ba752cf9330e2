/*
 * Shows places searched before as RecentSearchPlaceCell rows in the order they were added. It has
 * no tap handling of its own.
 */
package com.belbetec.belbetec.ui.modules.park.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.common.viewmodels.RecentSearchPlaceViewModel;
import com.belbetec.belbetec.ui.modules.park.customviews.RecentSearchPlaceCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Places searched before, one RecentSearchPlaceCell each. Taps are handled by the list's owner.
 */
public class RecentSearchPlacesAdapter extends RecyclerView.Adapter<RecentSearchPlacesAdapter.ViewHolder> {

    /**
     * Display order matches insertion order.
     */
    private final List<RecentSearchPlaceViewModel> recentSearchPlaces = new ArrayList<>();

    public void addAll(List<RecentSearchPlaceViewModel> recentSearchPlaceViewModels) {
        // Appends to what is already there; call clear first to replace the list.
        recentSearchPlaces.addAll(recentSearchPlaceViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        recentSearchPlaces.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return recentSearchPlaces.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecentSearchPlaceCell cell = new RecentSearchPlaceCell(parent.getContext());
        // Full width so each row spans the list; height follows the cell's content.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cell.fillData(recentSearchPlaces.get(position));
    }

    /**
     * Static, since the holder only keeps its cell and needs nothing from the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final RecentSearchPlaceCell cell;

        ViewHolder(RecentSearchPlaceCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
