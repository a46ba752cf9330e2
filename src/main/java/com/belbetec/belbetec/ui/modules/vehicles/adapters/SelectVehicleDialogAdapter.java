/*
 * Lists vehicles as SelectVehicleCell views, always followed by one add-vehicle row. The check
 * mark follows positionSelected, a row index that only setPositionSelected and clear change. A tap
 * never moves the mark; it only reports the vehicle id, so the owner decides whether to mark the
 * row. Holders forward clicks to private adapter methods that check for a listener first, so taps
 * are ignored while no listener is set.
 */
package com.belbetec.belbetec.ui.modules.vehicles.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleCellViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.ui.modules.park.customviews.SelectVehicleCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Vehicles to pick from, with a check mark on the selected one, followed by an "add vehicle" row.
 * A tap on a vehicle reports its vehicle id, which rows carry when they are VehicleCellViewModels
 * (any other row reports null).
 */
public class SelectVehicleDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface VehicleSelectedListener {
        void vehicleSelected(Long vehicleId);
    }

    public interface AddVehicleClickedListener {
        void addVehicleClicked();
    }

    private static final int TYPE_VEHICLE = 0;
    private static final int TYPE_ADD_VEHICLE = 1;

    private final List<VehicleInfoViewModel> vehicles = new ArrayList<>();
    /**
     * A row index rather than a vehicle id; addAll leaves it as it is, so appending rows does not
     * move the mark.
     */
    private Integer positionSelected;
    private VehicleSelectedListener vehicleSelectedListener;
    private AddVehicleClickedListener addVehicleClickedListener;

    public void setVehicleSelectedListener(VehicleSelectedListener vehicleSelectedListener) {
        this.vehicleSelectedListener = vehicleSelectedListener;
    }

    public void setAddVehicleClickedListener(AddVehicleClickedListener addVehicleClickedListener) {
        this.addVehicleClickedListener = addVehicleClickedListener;
    }

    public void addAll(List<VehicleInfoViewModel> vehicleInfoViewModels) {
        vehicles.addAll(vehicleInfoViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        vehicles.clear();
        positionSelected = null;
        notifyDataSetChanged();
    }

    /**
     * Marks the row as the selected one; null clears the mark.
     */
    public void setPositionSelected(Integer positionSelected) {
        this.positionSelected = positionSelected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Vehicle count plus the add row: 2 vehicles give rows 0 and 1 as vehicles and row 2 as
        // the add row.
        return vehicles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < vehicles.size() ? TYPE_VEHICLE : TYPE_ADD_VEHICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_VEHICLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_add_vehicle, parent, false);
            return new AddVehicleViewHolder(view);
        }
        // Vehicle cells are built in code, so they get explicit layout params to span the list's
        // width and size to their content.
        SelectVehicleCell cell = new SelectVehicleCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VehicleViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VehicleViewHolder) {
            // Unboxes positionSelected only after the null check; for example, with
            // positionSelected 1, row 1 is checked and every other vehicle row is not.
            boolean selected = positionSelected != null && positionSelected == position;
            ((VehicleViewHolder) holder).cell.fillData(vehicles.get(position), selected);
        }
    }

    private void clickedVehicle(int position) {
        if (vehicleSelectedListener == null) {
            return;
        }
        VehicleInfoViewModel vehicle = vehicles.get(position);
        // Only VehicleCellViewModel rows carry an id; any other VehicleInfoViewModel is reported
        // as null, so the listener must accept a null id.
        Long vehicleId = vehicle instanceof VehicleCellViewModel ? ((VehicleCellViewModel) vehicle).getVehicleId() : null;
        vehicleSelectedListener.vehicleSelected(vehicleId);
    }

    private void clickedAddVehicle() {
        if (addVehicleClickedListener != null) {
            addVehicleClickedListener.addVehicleClicked();
        }
    }

    class VehicleViewHolder extends RecyclerView.ViewHolder {

        private final SelectVehicleCell cell;

        VehicleViewHolder(SelectVehicleCell cell) {
            super(cell);
            this.cell = cell;
            cell.setOnClickListener(view -> {
                // Reads the position at click time; NO_POSITION, as during a pending update, drops
                // the tap.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    clickedVehicle(position);
                }
            });
        }
    }

    class AddVehicleViewHolder extends RecyclerView.ViewHolder {

        AddVehicleViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> clickedAddVehicle());
        }
    }
}
