/*
 * Shows the vehicles as SelectVehicleCell rows, with a check on at most one row, chosen by
 * position. Taps are only reported as positions through VehicleClickedListener. The owner decides
 * the selection and sets it back through setPositionSelected, which redraws every row.
 */
package com.belbetec.belbetec.ui.modules.park.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.ui.modules.park.customviews.SelectVehicleCell;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's vehicles with a check mark on the selected one. A tap reports the row's position.
 */
public class SelectVehicleAdapter extends RecyclerView.Adapter<SelectVehicleAdapter.ViewHolder> {

    public interface VehicleClickedListener {
        void vehicleClicked(int position);
    }

    private final List<VehicleInfoViewModel> vehicles = new ArrayList<>();
    /**
     * Null means no row is checked; a value outside 0..size-1 also checks none.
     */
    private Integer positionSelected;
    private VehicleClickedListener vehicleClickedListener;

    public void setVehicleClickedListener(VehicleClickedListener vehicleClickedListener) {
        this.vehicleClickedListener = vehicleClickedListener;
    }

    /**
     * Replaces the rows; no row is selected afterwards.
     */
    public void setVehicles(List<VehicleInfoViewModel> vehicleInfoViewModels) {
        vehicles.clear();
        vehicles.addAll(vehicleInfoViewModels);
        // Positions refer to the old rows, so the selection is dropped with them.
        positionSelected = null;
        notifyDataSetChanged();
    }

    public void setPositionSelected(Integer positionSelected) {
        this.positionSelected = positionSelected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectVehicleCell cell = new SelectVehicleCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is an int, so positionSelected is unboxed and compared by number; with 2
        // selected, only the row at position 2 is checked.
        boolean selected = positionSelected != null && positionSelected == position;
        holder.cell.fillData(vehicles.get(position), selected);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final SelectVehicleCell cell;

        ViewHolder(SelectVehicleCell cell) {
            super(cell);
            this.cell = cell;
            cell.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // A tap is dropped when the row has no adapter position or no listener is set; the
                // selection is not changed here.
                if (position != RecyclerView.NO_POSITION && vehicleClickedListener != null) {
                    vehicleClickedListener.vehicleClicked(position);
                }
            });
        }
    }
}
