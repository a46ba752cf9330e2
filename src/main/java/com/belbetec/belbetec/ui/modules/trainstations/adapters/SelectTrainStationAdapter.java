/*
 * Shows train station names in a RecyclerView, each name passed through
 * StringUtils.getStringHighlighted with the current search text and rendered as HTML. The owner
 * feeds rows with addAll and clear and updates the search text with setHighlightedText; each of
 * these calls notifyDataSetChanged, so every visible row rebinds with the new data or highlight.
 */
package com.belbetec.belbetec.ui.modules.trainstations.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.trainstations.viewmodels.TrainStationViewModel;
import com.belbetec.belbetec.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Train stations by name, with the searched text highlighted. Taps are handled by the list's
 * owner.
 */
public class SelectTrainStationAdapter extends RecyclerView.Adapter<SelectTrainStationAdapter.ViewHolder> {

    private final List<TrainStationViewModel> trainStations = new ArrayList<>();
    private String highlightedText = "";

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so to show a new result set call clear first. Rebinding all
     * rows also refreshes the separator of the row that was last before the append.
     */
    public void addAll(List<TrainStationViewModel> trainStationViewModels) {
        trainStations.addAll(trainStationViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        trainStations.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trainStations.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_select_train_station, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The helper's result is parsed by Html.fromHtml, so any tags in it are rendered as
        // formatting rather than shown as text.
        holder.lblName.setText(Html.fromHtml(StringUtils.getStringHighlighted(trainStations.get(position).getName(), highlightedText)));
        // The last row has no separator below it.
        holder.separator.setVisibility(position == trainStations.size() - 1 ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView lblName;
        private final View separator;

        ViewHolder(View view) {
            super(view);
            lblName = view.findViewById(R.id.cell_select_train_station_lblName);
            separator = view.findViewById(R.id.cell_select_train_station_separator);
        }
    }
}
