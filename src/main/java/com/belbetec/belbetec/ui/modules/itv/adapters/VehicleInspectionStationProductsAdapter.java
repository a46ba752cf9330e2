/*
 * Holds a copy of the product view models and one selected index, and binds each product to a
 * VehicleInspectionStationProductCell built in code. Each cell is told to draw itself selected
 * when its position equals that index. setProducts replaces the list and the index together and
 * redraws every row, so a new selection shows only through another setProducts call.
 */
package com.belbetec.belbetec.ui.modules.itv.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationProductCellViewModel;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleInspectionStationProductCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of a station's inspection products, with at most one shown selected.
 */
public class VehicleInspectionStationProductsAdapter
        extends RecyclerView.Adapter<VehicleInspectionStationProductsAdapter.ViewHolder> {

    /**
     * The caller's list is copied in here, so later changes to it are not seen until setProducts
     * runs again.
     */
    private final List<VehicleInspectionStationProductCellViewModel> products = new ArrayList<>();
    /**
     * NO_POSITION is -1, which matches no row, so no card is selected until setProducts says
     * otherwise. For example, selectedPosition 2 with four products marks only the third card.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Replaces the list; selectedPosition -1 selects none.
     */
    public void setProducts(List<VehicleInspectionStationProductCellViewModel> productViewModels, int selectedPosition) {
        products.clear();
        products.addAll(productViewModels);
        this.selectedPosition = selectedPosition;
        // Both the contents and the selected row can change in one call, so every visible row is
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleInspectionStationProductCell cell = new VehicleInspectionStationProductCell(parent.getContext());
        // The cell is created in code rather than inflated, so RecyclerView layout params are set
        // here: full width, with height from the content.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cell.fillData(products.get(position), position == selectedPosition);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final VehicleInspectionStationProductCell cell;

        ViewHolder(VehicleInspectionStationProductCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
