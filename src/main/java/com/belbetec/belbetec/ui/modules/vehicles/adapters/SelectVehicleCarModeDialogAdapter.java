/*
 * Lists vehicles as number plate and brand-and-model rows, always ending with one extra row for
 * adding a vehicle. Row type comes from position: indexes below the vehicle count are vehicles,
 * and the next one is the add row. Each holder sets its click listener when created and reads the
 * delegate fields at click time, so delegates set after rows exist still receive taps. With no
 * delegate set, taps do nothing.
 */
package com.belbetec.belbetec.ui.modules.vehicles.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Vehicles (plate, brand and model) followed by an "add vehicle" row. A tap on a vehicle reports
 * its row position; a tap on the last row asks to add a vehicle.
 */
public class SelectVehicleCarModeDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AddVehicleDelegate {
        void onAddVehicleClicked();
    }

    public interface OnVehicleClickedDelegate {
        void onVehicleClicked(int position);
    }

    private static final int TYPE_VEHICLE = 0;
    private static final int TYPE_ADD_VEHICLE = 1;

    private final List<VehicleViewModel> vehicles = new ArrayList<>();
    private AddVehicleDelegate addVehicleDelegate;
    private OnVehicleClickedDelegate onVehicleClickedDelegate;

    public void setAddVehicleDelegate(AddVehicleDelegate addVehicleDelegate) {
        this.addVehicleDelegate = addVehicleDelegate;
    }

    public void setOnVehicleClickedDelegate(OnVehicleClickedDelegate onVehicleClickedDelegate) {
        this.onVehicleClickedDelegate = onVehicleClickedDelegate;
    }

    public void addAll(List<VehicleViewModel> vehicleViewModels) {
        vehicles.addAll(vehicleViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        vehicles.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the vehicle count, so the add row shows even with no vehicles: 0 vehicles
        // give 1 row, and 3 give 4 rows with the add row at position 3.
        return vehicles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < vehicles.size() ? TYPE_VEHICLE : TYPE_ADD_VEHICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD_VEHICLE) {
            return new AddVehicleViewHolder(inflater.inflate(R.layout.cell_add_vehicle, parent, false));
        }
        return new VehicleViewHolder(inflater.inflate(R.layout.cell_select_vehicle_car_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Add rows have nothing to bind, so only vehicle holders are filled.
        if (holder instanceof VehicleViewHolder) {
            VehicleViewModel vehicle = vehicles.get(position);
            ((VehicleViewHolder) holder).lblNumberPlate.setText(vehicle.getNumberPlate());
            ((VehicleViewHolder) holder).lblBrandAndModel.setText(vehicle.getBrandAndModel());
        }
    }

    /**
     * Inner rather than static, so its click listener can reach the adapter's delegate field.
     */
    class VehicleViewHolder extends RecyclerView.ViewHolder {

        private final TextView lblNumberPlate;
        private final TextView lblBrandAndModel;

        VehicleViewHolder(View view) {
            super(view);
            lblNumberPlate = view.findViewById(R.id.cell_select_vehicle_car_mode_lblNumberPlate);
            lblBrandAndModel = view.findViewById(R.id.cell_select_vehicle_car_mode_lblBrandAndModel);
            view.setOnClickListener(v -> {
                // The position is read at click time rather than at bind time, so it stays correct
                // after rows move; NO_POSITION, as during a pending update, drops the tap.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onVehicleClickedDelegate != null) {
                    onVehicleClickedDelegate.onVehicleClicked(position);
                }
            });
        }
    }

    class AddVehicleViewHolder extends RecyclerView.ViewHolder {

        AddVehicleViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> {
                if (addVehicleDelegate != null) {
                    addVehicleDelegate.onAddVehicleClicked();
                }
            });
        }
    }
}
