/*
 * Shows suggested places as SelectPlaceSuggestionCell rows, in the order they were added. Taps are
 * not handled here.
 */
package com.belbetec.belbetec.ui.modules.park.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.ui.modules.park.customviews.SelectPlaceSuggestionCell;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.PlaceSuggestedViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggested places, one SelectPlaceSuggestionCell each. Taps are handled by the list's owner.
 */
public class SelectPlaceSuggestionAdapter extends RecyclerView.Adapter<SelectPlaceSuggestionAdapter.ViewHolder> {

    /**
     * Rows in insertion order; adapter positions index into it.
     */
    private final List<PlaceSuggestedViewModel> suggestions = new ArrayList<>();

    public void addAll(List<PlaceSuggestedViewModel> placeSuggestedViewModels) {
        // Appends; clear must be called first to replace the suggestions.
        suggestions.addAll(placeSuggestedViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        suggestions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectPlaceSuggestionCell cell = new SelectPlaceSuggestionCell(parent.getContext());
        // Full width, with the height taken from the cell's content.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cell.fillData(suggestions.get(position));
    }

    /**
     * Static, because it holds only its cell and needs nothing from the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SelectPlaceSuggestionCell cell;

        ViewHolder(SelectPlaceSuggestionCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
