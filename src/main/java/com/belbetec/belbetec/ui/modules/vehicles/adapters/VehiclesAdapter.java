/*
 * Lists the user's vehicles as VehicleInfoView rows plus a trailing add row, and tracks one
 * selected row in positionSelected, with NO_SELECTION meaning none. Apart from removeAt, every
 * selection change goes through changeSelection, which redraws only the rows involved and then
 * reports the new position. Holders forward taps and long presses to private adapter methods,
 * which use the current selection to decide between changing it and requesting a detail. removeAt
 * and clear reset the selection, while addAll leaves it as it is.
 */
package com.belbetec.belbetec.ui.modules.vehicles.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleCellViewModel;
import com.belbetec.belbetec.ui.modules.vehicles.customviews.VehicleInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's vehicles, followed by an "add vehicle" row while there is at least one vehicle (an
 * empty list has no rows, so the list's empty view shows). A long press selects a vehicle, or
 * clears the selection when it is already selected; a tap while a vehicle is selected clears the
 * selection, any other tap asks for the vehicle's detail. Selection changes report the position,
 * or -1 when cleared. Item ids are the vehicle ids.
 */
public class VehiclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnChangeSelectedListener {
        void onChangeSelected(int position);
    }

    public interface OnClickItemListener {
        void onAddVehicleClicked();

        void onVehicleDetailClicked(int position);
    }

    private static final int TYPE_VEHICLE = 0;
    private static final int TYPE_ADD_VEHICLE = 1;
    /**
     * Also the value reported to OnChangeSelectedListener when the selection is cleared.
     */
    private static final int NO_SELECTION = -1;

    private final List<VehicleCellViewModel> vehicles = new ArrayList<>();
    private int positionSelected = NO_SELECTION;
    private OnChangeSelectedListener onChangeSelectedListener;
    private OnClickItemListener onClickItemListener;

    public void setOnChangeSelectedListener(OnChangeSelectedListener onChangeSelectedListener) {
        this.onChangeSelectedListener = onChangeSelectedListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void addAll(List<VehicleCellViewModel> vehicleCellViewModels) {
        vehicles.addAll(vehicleCellViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        vehicles.clear();
        // The list is emptied first, so changeSelection skips redrawing the old row and only
        // reports NO_SELECTION if something was selected; notifyDataSetChanged then redraws
        // everything.
        changeSelection(NO_SELECTION);
        notifyDataSetChanged();
    }

    /**
     * Removes the vehicle row at the position and clears the selection.
     */
    public void removeAt(int position) {
        if (position < 0 || position >= vehicles.size()) {
            return;
        }
        vehicles.remove(position);
        // The rows after the removed one shift up by one, so the old index would mark a different
        // vehicle. It is reset directly rather than through changeSelection, so the listener is
        // told NO_SELECTION even when nothing was selected.
        positionSelected = NO_SELECTION;
        notifyDataSetChanged();
        if (onChangeSelectedListener != null) {
            onChangeSelectedListener.onChangeSelected(NO_SELECTION);
        }
    }

    /**
     * The vehicle id of the row, or RecyclerView.NO_ID for the add row or a position out of range.
     */
    @Override
    public long getItemId(int position) {
        // With 3 vehicles, position 3 is the add row and gets NO_ID here.
        if (position < 0 || position >= vehicles.size()) {
            return RecyclerView.NO_ID;
        }
        return vehicles.get(position).getVehicleId();
    }

    @Override
    public int getItemCount() {
        // For example, 0 vehicles give 0 rows, and 3 give 4 rows, with positions 0 to 2 as
        // vehicles and 3 as the add row.
        return vehicles.isEmpty() ? 0 : vehicles.size() + 1;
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
        VehicleInfoView vehicleInfoView = new VehicleInfoView(parent.getContext());
        vehicleInfoView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VehicleViewHolder(vehicleInfoView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VehicleViewHolder) {
            VehicleInfoView vehicleInfoView = ((VehicleViewHolder) holder).vehicleInfoView;
            vehicleInfoView.fillData(vehicles.get(position));
            // Both branches are set on every bind because holders are reused, so a recycled row
            // never keeps a stale grey background or selected state.
            boolean selected = position == positionSelected;
            vehicleInfoView.setSelected(selected);
            vehicleInfoView.setBackgroundResource(selected ? R.color.grey20 : R.color.white);
        }
    }

    private void clickedVehicle(int position) {
        // While any row is selected, a tap on any vehicle, selected or not, only clears the
        // selection and opens no detail.
        if (positionSelected != NO_SELECTION) {
            changeSelection(NO_SELECTION);
        } else if (onClickItemListener != null) {
            onClickItemListener.onVehicleDetailClicked(position);
        }
    }

    private void longClickedVehicle(int position) {
        // A long press on the selected row clears it; on another row it moves the selection there,
        // for example from 1 to 3.
        changeSelection(position == positionSelected ? NO_SELECTION : position);
    }

    private void clickedAddVehicle() {
        if (onClickItemListener != null) {
            onClickItemListener.onAddVehicleClicked();
        }
    }

    private void changeSelection(int newPosition) {
        int oldPosition = positionSelected;
        // Returning early means a request for the current state neither redraws nor notifies the
        // listener again.
        if (oldPosition == newPosition) {
            return;
        }
        positionSelected = newPosition;
        // The old row is redrawn only while it is still below the vehicle count, which is no
        // longer the case after clear.
        if (oldPosition != NO_SELECTION && oldPosition < vehicles.size()) {
            notifyItemChanged(oldPosition);
        }
        if (newPosition != NO_SELECTION) {
            notifyItemChanged(newPosition);
        }
        if (onChangeSelectedListener != null) {
            onChangeSelectedListener.onChangeSelected(newPosition);
        }
    }

    class VehicleViewHolder extends RecyclerView.ViewHolder {

        private final VehicleInfoView vehicleInfoView;

        VehicleViewHolder(VehicleInfoView vehicleInfoView) {
            super(vehicleInfoView);
            this.vehicleInfoView = vehicleInfoView;
            vehicleInfoView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    clickedVehicle(position);
                }
            });
            vehicleInfoView.setOnLongClickListener(view -> {
                int position = getAdapterPosition();
                // Returns false so an unplaced row leaves the long press unconsumed; returning
                // true otherwise stops the press from also firing the click listener.
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                longClickedVehicle(position);
                return true;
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
