/*
 * Shows vehicle use types as VehicleUseTypeCell views and marks the ones whose use type equals the
 * field selected. The selection is kept as a use type rather than a row index, so it still marks
 * the right option after clear and addAll reload the list in another order. setSelected only
 * redraws, while a tap goes through clickedUseType, which redraws and also tells the listener.
 */
package com.belbetec.belbetec.ui.modules.vehicles.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleUseTypeCellViewModel;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleUseTypeCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of vehicle use types. Tapping an option selects it and reports its use type.
 */
public class VehicleUseTypeAdapter extends RecyclerView.Adapter<VehicleUseTypeAdapter.ViewHolder> {

    public interface OnChangeSelectedListener {
        void vehicleUseTypeSelectionChange(Vehicle.UseType vehicleUseType);
    }

    private final List<VehicleUseTypeCellViewModel> useTypes = new ArrayList<>();
    private Vehicle.UseType selected;
    private OnChangeSelectedListener onChangeSelectedListener;

    public void setOnChangeSelectedListener(OnChangeSelectedListener onChangeSelectedListener) {
        this.onChangeSelectedListener = onChangeSelectedListener;
    }

    /**
     * Marks the option with this use type as selected, without reporting it; null marks none.
     */
    public void setSelected(Vehicle.UseType selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void addAll(List<VehicleUseTypeCellViewModel> vehicleUseTypeCellViewModels) {
        useTypes.addAll(vehicleUseTypeCellViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        useTypes.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return useTypes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleUseTypeCell cell = new VehicleUseTypeCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VehicleUseTypeCellViewModel useType = useTypes.get(position);
        // A null selection marks no row. Otherwise every row whose use type matches is marked, so
        // two cells sharing a use type would both show as selected.
        holder.cell.fillData(useType, selected != null && selected == useType.getUseType());
    }

    private void clickedUseType(int position) {
        // The selection is updated before the notify, so rows rebind with the new mark. Tapping
        // the option that is already selected still reports it to the listener again.
        selected = useTypes.get(position).getUseType();
        notifyDataSetChanged();
        if (onChangeSelectedListener != null) {
            onChangeSelectedListener.vehicleUseTypeSelectionChange(selected);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final VehicleUseTypeCell cell;

        ViewHolder(VehicleUseTypeCell cell) {
            super(cell);
            this.cell = cell;
            // Reads the position at click time; NO_POSITION, as during a pending update, drops the
            // tap.
            cell.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    clickedUseType(position);
                }
            });
        }
    }
}
