/*
 * Binds station view models into inflated cell_vehicle_inspection_station rows showing name,
 * address and distance. Each row takes its picked state from its own view model's isSelected, not
 * from an index kept here. setStations copies the list and rebinds all rows, so a change of picked
 * station shows only after setStations is called with updated view models.
 */
package com.belbetec.belbetec.ui.modules.itv.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationCellViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations found for a new inspection booking: name, address and distance, the picked one
 * marked.
 */
public class VehicleInspectionStationsAdapter extends RecyclerView.Adapter<VehicleInspectionStationsAdapter.ViewHolder> {

    private final List<VehicleInspectionStationCellViewModel> stations = new ArrayList<>();

    public void setStations(List<VehicleInspectionStationCellViewModel> stationViewModels) {
        stations.clear();
        stations.addAll(stationViewModels);
        // No per-item notifications are sent. Any change, even to one station's selection, rebinds
        // every visible row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's XML params without adding
        // the view. RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_vehicle_inspection_station, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VehicleInspectionStationCellViewModel station = stations.get(position);
        holder.lblName.setText(station.getName());
        holder.lblAddress.setText(station.getAddress());
        holder.lblDistance.setText(station.getDistance());
        // Both the selected state and the background are set on every bind, including the unpicked
        // case. Recycled rows would otherwise keep the grey20 background of a station bound
        // earlier; white resets them.
        holder.itemView.setSelected(station.isSelected());
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                station.isSelected() ? R.color.grey20 : R.color.white));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView lblName;
        private final TextView lblAddress;
        private final TextView lblDistance;

        /**
         * The labels are looked up once per holder and reused on every bind of that row.
         */
        ViewHolder(View cell) {
            super(cell);
            lblName = cell.findViewById(R.id.cell_vehicle_inspection_station_lblName);
            lblAddress = cell.findViewById(R.id.cell_vehicle_inspection_station_lblAddress);
            lblDistance = cell.findViewById(R.id.cell_vehicle_inspection_station_lblDistance);
        }
    }
}
