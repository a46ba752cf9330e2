/*
 * Adapts a RotationCell view for a RecyclerView list. The constructor registers one forwarding
 * callback per cell event, and each callback looks up the matching holder listener only when the
 * event fires. Because of that, the setters can install or replace listeners at any time after
 * construction, and an event with no listener set is dropped. configureCell pushes a contract view
 * model into the cell, and that model must be a RotationCellViewModel.
 */
package com.belbetec.belbetec.ui.modules.contracts.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RotationCellViewModel;
import com.belbetec.belbetec.ui.modules.contracts.cells.RotationCell;

public class RotationCellViewHolder extends RecyclerView.ViewHolder {

    private RotationCell cell;
    private OnOpenButtonClickListener openButtonClickListener;
    private OnCellClickListener cellClickListener;
    private OnMoreButtonClickListener buttonMoreClickListener;
    private OnStateChangedListener stateChangedListener;

    public RotationCellViewHolder(final RotationCell cell) {
        super(cell);

        this.cell = cell;

        // These are registered once here rather than in the setters, so rebinding a recycled
        // holder only swaps the listener field and never registers on the cell again. A tap on the
        // cell is reported through onTitleClicked.
        cell.setCellClickListener(() -> {
            if (cellClickListener != null) {
                cellClickListener.onTitleClicked();
            }
        });

        cell.setOpenButtonClickListener(() -> {
            if (openButtonClickListener != null) {
                openButtonClickListener.onOpenButtonClicked();
            }
        });

        cell.setButtonMoreClickListener(() -> {
            if (buttonMoreClickListener != null) {
                buttonMoreClickListener.onMoreButtonClicked();
            }
        });

        // The door state reported by the cell is passed on unchanged.
        cell.setOnStateChangedListener(parkingContractDoorState -> {
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(parkingContractDoorState);
            }
        });
    }

    /**
     * Callers must pass a RotationCellViewModel; any other ContractCellViewModel subtype makes the
     * cast throw ClassCastException.
     */
    public void configureCell(ContractCellViewModel contractCellViewModel) {
        cell.fillData((RotationCellViewModel) contractCellViewModel);
    }

    public void setOpenButtonClickListener(OnOpenButtonClickListener openButtonClickListener) {
        this.openButtonClickListener = openButtonClickListener;
    }

    public void setCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public void setButtonMoreClickListener(OnMoreButtonClickListener buttonMoreClickListener) {
        this.buttonMoreClickListener = buttonMoreClickListener;
    }

    public void setStateChangedListener(OnStateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    public interface OnCellClickListener {
        void onTitleClicked();
    }

    public interface OnOpenButtonClickListener {
        void onOpenButtonClicked();
    }

    public interface OnMoreButtonClickListener {
        void onMoreButtonClicked();
    }

    public interface OnStateChangedListener {
        void onStateChanged(ParkingContractDoorState state);
    }
}
