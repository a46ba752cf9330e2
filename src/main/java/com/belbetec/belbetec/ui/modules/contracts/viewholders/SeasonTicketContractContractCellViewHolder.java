/*
 * Wraps a SeasonTicketContractCell as a RecyclerView row and relays its title, open button, more
 * button and door-state events to listeners held in this holder. The relays are attached to the
 * cell once in the constructor and read the listener fields at event time. Listeners set later
 * through the setters therefore take effect without touching the cell again, and a missing
 * listener turns the event into a no-op. configureCell fills the cell from a view model that has
 * to be a SeasonTicketContractCellViewModel.
 */
package com.belbetec.belbetec.ui.modules.contracts.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SeasonTicketContractCellViewModel;
import com.belbetec.belbetec.ui.modules.contracts.cells.SeasonTicketContractCell;

public class SeasonTicketContractContractCellViewHolder extends RecyclerView.ViewHolder {

    private SeasonTicketContractCell cell;
    private OnOpenButtonClickListener openButtonClickListener;
    private OnTitleClickListener titleClickListener;
    private OnMoreButtonClickListener buttonMoreClickListener;
    private OnStateChangedListener stateChangedListener;

    public SeasonTicketContractContractCellViewHolder(final SeasonTicketContractCell cell) {
        super(cell);

        this.cell = cell;

        // Each relay checks its field for null on every event, so a holder whose listeners were
        // never set, or were set back to null, simply ignores taps.
        cell.setTitleClickListener(() -> {
            if (titleClickListener != null) {
                titleClickListener.onTitleClicked();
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

        // The ParkingContractDoorState from the cell reaches the listener as the same object.
        cell.setOnStateChangedListener(parkingContractDoorState -> {
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(parkingContractDoorState);
            }
        });
    }

    /**
     * The cast throws ClassCastException if this holder is handed a view model of another contract
     * type, so view types and view models must be matched before this is called.
     */
    public void configureCell(ContractCellViewModel contractCellViewModel) {
        cell.fillData((SeasonTicketContractCellViewModel) contractCellViewModel);
    }

    public void setOpenButtonClickListener(OnOpenButtonClickListener openButtonClickListener) {
        this.openButtonClickListener = openButtonClickListener;
    }

    public void setTitleClickListener(OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setButtonMoreClickListener(OnMoreButtonClickListener buttonMoreClickListener) {
        this.buttonMoreClickListener = buttonMoreClickListener;
    }

    /**
     * Only one state listener is kept, and setting a new one replaces the previous one.
     */
    public void setStateChangedListener(OnStateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    public interface OnTitleClickListener {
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
