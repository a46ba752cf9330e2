/*
 * Shows airports in a RecyclerView, one SelectAirportCell per row, each drawn with the current
 * highlight text and told whether it is the last row. The list and the highlight change only
 * through addAll, clear and setHighlightedText, and each change redraws the whole list.
 */
package com.belbetec.belbetec.ui.modules.airports.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.airports.viewmodels.AirportViewModel;
import com.belbetec.belbetec.ui.modules.airports.cells.SelectAirportCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Airports by name, with the searched text highlighted. Taps are handled by the list's owner.
 */
public class SelectAirportAdapter extends RecyclerView.Adapter<SelectAirportAdapter.ViewHolder> {

    /**
     * Kept in the order given to addAll, and duplicates are kept too, so replacing the contents
     * needs clear before addAll.
     */
    private final List<AirportViewModel> airports = new ArrayList<>();
    private String highlightedText = "";

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
        notifyDataSetChanged();
    }

    public void addAll(List<AirportViewModel> airportViewModels) {
        airports.addAll(airportViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        airports.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return airports.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectAirportCell cell = new SelectAirportCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The third argument is true only for the last row: with three airports, only position 2
        // gets true.
        holder.cell.fillData(airports.get(position), highlightedText, position == airports.size() - 1);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SelectAirportCell cell;

        ViewHolder(SelectAirportCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
