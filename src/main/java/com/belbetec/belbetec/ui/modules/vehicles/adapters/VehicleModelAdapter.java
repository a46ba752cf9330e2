/*
 * Shows vehicle model names in a RecyclerView, each run through StringUtils.getStringHighlighted
 * with the current search text and rendered as HTML. addAll appends, clear empties the list, and
 * setHighlightedText replaces the search text; each of them rebinds every row through
 * notifyDataSetChanged.
 */
package com.belbetec.belbetec.ui.modules.vehicles.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleModelViewModel;
import com.belbetec.belbetec.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vehicle models by name, with the searched text highlighted. Item ids are the model ids. Taps are
 * handled by the list's owner.
 */
public class VehicleModelAdapter extends RecyclerView.Adapter<VehicleModelAdapter.ViewHolder> {

    private final List<VehicleModelViewModel> models = new ArrayList<>();
    private String highlightedText = "";

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
        notifyDataSetChanged();
    }

    public void addAll(List<VehicleModelViewModel> vehicleModelViewModels) {
        models.addAll(vehicleModelViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * The model id of the row, or RecyclerView.NO_ID when the row has none.
     */
    @Override
    public long getItemId(int position) {
        Long idd = models.get(position).getIdd();
        // Unboxed only when not null, so a model without an id yields NO_ID instead of failing.
        return idd == null ? RecyclerView.NO_ID : idd;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_vehicle_model, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.lblName.setText(Html.fromHtml(StringUtils.getStringHighlighted(models.get(position).getName(), highlightedText)));
        // Hides the separator under the last row only: with 3 models, row 2 hides it and rows 0
        // and 1 show it. Because addAll rebinds all rows, the old last row gets its separator back
        // after an append.
        holder.separator.setVisibility(position == models.size() - 1 ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView lblName;
        private final View separator;

        ViewHolder(View view) {
            super(view);
            lblName = view.findViewById(R.id.cell_vehicle_model_lblName);
            separator = view.findViewById(R.id.cell_vehicle_model_separator);
        }
    }
}
