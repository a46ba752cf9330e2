/*
 * Flattens a list of contract view models into RecyclerView rows, inserting a header row before
 * the first contract and wherever the active-now flag changes from one contract to the next. Two
 * parallel lists hold the rows: the model for each row, and the contract's index in the given list
 * or HEADER. A contract row's view type is the index of its model's class in CELL_MODELS. Rotation
 * and season ticket rows get dedicated view holders, and the rest get a plain holder around a cell
 * chosen by view type. Binding fills the cell and wires its callbacks to the listener with the
 * contract's index.
 */
package com.belbetec.belbetec.ui.modules.contracts.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookedParkingPassCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookingCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ChargingPointBookingCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkSiteInfoCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RefuelTicketCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RotationCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SeasonTicketContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SerTicketCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.VehicleInspectionBookingCellViewModel;
import com.belbetec.belbetec.ui.modules.contracts.cells.BookedParkingPassCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.BookingCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.ChargingPointBookingCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.ContractHeaderCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.ParkSiteInfoCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.RefuelTicketCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.RotationCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.SeasonTicketContractCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.SerTicketCell;
import com.belbetec.belbetec.ui.modules.contracts.cells.VehicleInspectionBookingCell;
import com.belbetec.belbetec.ui.modules.contracts.viewholders.RotationCellViewHolder;
import com.belbetec.belbetec.ui.modules.contracts.viewholders.SeasonTicketContractContractCellViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The contracts' cells, under a header where those in force begin and another where the others
 * begin. The listener gets the contract's position in the list given, headers aside.
 */
public class ContractsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every callback receives the contract's index in the list last passed to setContracts, never
     * the adapter row, so callers can look the contract up in that list directly.
     */
    public interface Listener {
        void clickedContract(int position);

        void clickedOpen(int position);

        void clickedExtend(int position);

        /**
         * Reported by rotation, season ticket, booking and booked parking pass cells when their
         * door state changes.
         */
        void doorStateChanged(int position, ParkingContractDoorState state);
    }

    /**
     * Serves as both the view type of header rows and the position stored for them. It is kept
     * negative so it differs from every index of CELL_MODELS.
     */
    private static final int HEADER = -1;
    /**
     * The order defines the view types: the case labels in createCell and the index checks in
     * onCreateViewHolder depend on each class's position here, so reordering or inserting entries
     * means updating them. For example, SerTicketCellViewModel is 4 and maps to case 4.
     */
    private static final List<Class<?>> CELL_MODELS = Arrays.asList(BookingCellViewModel.class, RotationCellViewModel.class,
            SeasonTicketContractCellViewModel.class, BookedParkingPassCellViewModel.class, SerTicketCellViewModel.class,
            ParkSiteInfoCellViewModel.class, RefuelTicketCellViewModel.class, ChargingPointBookingCellViewModel.class,
            VehicleInspectionBookingCellViewModel.class);

    private final Context context;
    private final Listener listener;
    /**
     * A header row holds the same model as the contract row right after it, and ContractHeaderCell
     * fills itself from that model.
     */
    private final List<ContractCellViewModel> rows = new ArrayList<>();
    /** The contract's position for each row; HEADER for a header row. */
    private final List<Integer> positions = new ArrayList<>();

    public ContractsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Rebuilds both lists from scratch. For contracts [A active, B active, C not active], rows
     * become A, A, B, C, C with positions HEADER, 0, 1, HEADER, 2. An empty list gives no rows and
     * no headers.
     */
    public void setContracts(List<ContractCellViewModel> contracts) {
        rows.clear();
        positions.clear();
        for (int i = 0; i < contracts.size(); i++) {
            // The first contract always gets a header, and a later one gets one only when its
            // isActiveNow differs from the previous contract's. An ungrouped list such as active,
            // inactive, active therefore gets three headers.
            if (i == 0 || contracts.get(i).isActiveNow() != contracts.get(i - 1).isActiveNow()) {
                rows.add(contracts.get(i));
                positions.add(HEADER);
            }
            rows.add(contracts.get(i));
            positions.add(i);
        }
        // Everything is rebuilt, so every row is rebound and each listener receives the new
        // positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int row) {
        // Header rows take HEADER whatever their model's class. Contract rows are matched on the
        // exact runtime class, so each model must be an instance of one listed class itself, not a
        // subclass of it.
        return positions.get(row) == HEADER ? HEADER : CELL_MODELS.indexOf(rows.get(row).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rotation and season ticket rows are checked first and get their own view holders, which
        // bind through configureCell. That is why createCell has no case for their indices 1 and
        // 2.
        if (viewType == CELL_MODELS.indexOf(RotationCellViewModel.class)) {
            return new RotationCellViewHolder(new RotationCell(context));
        } else if (viewType == CELL_MODELS.indexOf(SeasonTicketContractCellViewModel.class)) {
            return new SeasonTicketContractContractCellViewHolder(new SeasonTicketContractCell(context));
        }
        View cell = createCell(viewType);
        // Only cells from createCell are given explicit layout params, with match-parent width and
        // wrap-content height.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    private View createCell(int viewType) {
        switch (viewType) {
            case HEADER:
                return new ContractHeaderCell(context);
            case 0:
                return new BookingCell(context);
            case 3:
                return new BookedParkingPassCell(context);
            case 4:
                return new SerTicketCell(context);
            case 5:
                return new ParkSiteInfoCell(context);
            case 6:
                return new RefuelTicketCell(context);
            case 7:
                return new ChargingPointBookingCell(context);
            // Index 8, VehicleInspectionBookingCellViewModel, falls here, and so does any other
            // view type without a case.
            default:
                return new VehicleInspectionBookingCell(context);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int row) {
        ContractCellViewModel model = rows.get(row);
        // Every lambda below captures this value, so clicks report the contract's index from the
        // last setContracts, not a row number that counts headers.
        int position = positions.get(row);
        View cell = holder.itemView;
        // Header rows are detected by position rather than by holder type, because their model is
        // an ordinary contract model.
        if (position == HEADER) {
            ((ContractHeaderCell) cell).fillData(model);
        } else if (holder instanceof RotationCellViewHolder) {
            RotationCellViewHolder rotation = (RotationCellViewHolder) holder;
            rotation.configureCell(model);
            // A cell tap and the more button both report clickedContract. Among the bound cells,
            // only booking and SerTicketCell cells report clickedExtend.
            rotation.setCellClickListener(() -> listener.clickedContract(position));
            rotation.setButtonMoreClickListener(() -> listener.clickedContract(position));
            rotation.setOpenButtonClickListener(() -> listener.clickedOpen(position));
            rotation.setStateChangedListener(state -> listener.doorStateChanged(position, state));
        } else if (holder instanceof SeasonTicketContractContractCellViewHolder) {
            SeasonTicketContractContractCellViewHolder seasonTicket = (SeasonTicketContractContractCellViewHolder) holder;
            seasonTicket.configureCell(model);
            seasonTicket.setTitleClickListener(() -> listener.clickedContract(position));
            seasonTicket.setButtonMoreClickListener(() -> listener.clickedContract(position));
            seasonTicket.setOpenButtonClickListener(() -> listener.clickedOpen(position));
            seasonTicket.setStateChangedListener(state -> listener.doorStateChanged(position, state));
        } else if (cell instanceof BookingCell) {
            BookingCell booking = (BookingCell) cell;
            booking.fillData((BookingCellViewModel) model);
            booking.setCellClickListener(() -> listener.clickedContract(position));
            booking.setButtonMoreClickListener(() -> listener.clickedContract(position));
            booking.setExtendBookingClickListener(() -> listener.clickedExtend(position));
            booking.setOpenButtonClickListener(() -> listener.clickedOpen(position));
            booking.setOnStateChangedListener(state -> listener.doorStateChanged(position, state));
        } else if (cell instanceof BookedParkingPassCell) {
            BookedParkingPassCell pass = (BookedParkingPassCell) cell;
            pass.fillData((BookedParkingPassCellViewModel) model);
            pass.setCellClickListener(() -> listener.clickedContract(position));
            pass.setButtonMoreClickListener(() -> listener.clickedContract(position));
            pass.setOpenButtonClickListener(() -> listener.clickedOpen(position));
            pass.setOnStateChangedListener(state -> listener.doorStateChanged(position, state));
        } else if (cell instanceof SerTicketCell) {
            ((SerTicketCell) cell).fillData((SerTicketCellViewModel) model);
            ((SerTicketCell) cell).setCellClickListener(new SerTicketCell.OnCellClickListener() {
                @Override
                public void onCellClicked() {
                    listener.clickedContract(position);
                }

                @Override
                public void onExtendClicked() {
                    listener.clickedExtend(position);
                }

                @Override
                public void onFinalizeClicked() {
                    listener.clickedExtend(position);
                }
            });
        } else if (cell instanceof ParkSiteInfoCell) {
            ((ParkSiteInfoCell) cell).fillData((ParkSiteInfoCellViewModel) model);
            ((ParkSiteInfoCell) cell).setCellClickListener(() -> listener.clickedContract(position));
        } else if (cell instanceof RefuelTicketCell) {
            ((RefuelTicketCell) cell).fillData((RefuelTicketCellViewModel) model);
            ((RefuelTicketCell) cell).setCellClickListener(() -> listener.clickedContract(position));
        } else if (cell instanceof ChargingPointBookingCell) {
            ((ChargingPointBookingCell) cell).fillData((ChargingPointBookingCellViewModel) model);
            ((ChargingPointBookingCell) cell).setCellClickListener(() -> listener.clickedContract(position));
        } else {
            ((VehicleInspectionBookingCell) cell).fillData((VehicleInspectionBookingCellViewModel) model);
            ((VehicleInspectionBookingCell) cell).setCellClickListener(() -> listener.clickedContract(position));
        }
    }
}
