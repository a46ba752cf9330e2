/*
 * Renders a VehicleInspectionBookingCellViewModel as a list cell. fillData picks the background
 * from whether the booking is active now, writes the station, plate and vehicle texts, and shows
 * either the dated label or the no-date label. The one click target is the main container, and
 * taps there reach an optional listener set through setCellClickListener.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.VehicleInspectionBookingCellViewModel;

public class VehicleInspectionBookingCell extends LinearLayout {
    @BindView(R.id.cell_vehicle_inspection_booking_mainContainer)
    ViewGroup mainContainer;
    @BindView(R.id.cell_vehicle_inspection_booking_lblStationName)
    TextView lblStationName;
    @BindView(R.id.cell_vehicle_inspection_booking_lblBookingWithoutDate)
    TextView lblBookingWithoutDate;
    @BindView(R.id.cell_vehicle_inspection_booking_lblBookingDate)
    TextView lblBookingDate;
    @BindView(R.id.cell_vehicle_inspection_booking_lblVehicleNumberPlate)
    TextView lblVehicleNumberPlate;
    @BindView(R.id.cell_vehicle_inspection_booking_lblVehicleBrandAndModel)
    TextView lblVehicleBrandAndModel;

    private OnCellClickListener cellClickListener;

    public VehicleInspectionBookingCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_vehicle_inspection_booking, this);
        // bind must follow inflate so that the annotated views can be found under this view.
        ButterKnife.bind(this);
    }

    public void fillData(VehicleInspectionBookingCellViewModel vehicleInspectionBookingCellViewModel) {
        setBackground(vehicleInspectionBookingCellViewModel);
        lblStationName.setText(vehicleInspectionBookingCellViewModel.getVehicleInspectionStationName());
        // Exactly one of the two date labels ends up visible. In the no-date branch the dated
        // label keeps its old text but is GONE, so it neither shows nor takes space.
        if (vehicleInspectionBookingCellViewModel.showBookingDate()) {
            lblBookingWithoutDate.setVisibility(View.GONE);
            lblBookingDate.setVisibility(View.VISIBLE);
            lblBookingDate.setText(vehicleInspectionBookingCellViewModel.getDate());
        } else {
            lblBookingWithoutDate.setVisibility(View.VISIBLE);
            lblBookingDate.setVisibility(View.GONE);
        }
        lblVehicleNumberPlate.setText(vehicleInspectionBookingCellViewModel.getVehicleNumberPlate());
        lblVehicleBrandAndModel.setText(vehicleInspectionBookingCellViewModel.getVehicleBrandAndModel());
    }

    private void setBackground(VehicleInspectionBookingCellViewModel vehicleInspectionBookingCellViewModel) {
        // Saving the padding here keeps the container's insets, because setting a new background
        // resource can replace them with the drawable's own padding.
        int paddingStart = mainContainer.getPaddingLeft();
        int paddingTop = mainContainer.getPaddingTop();
        int paddingEnd = mainContainer.getPaddingRight();
        int paddingBottom = mainContainer.getPaddingBottom();
        // When isActiveNow is true the active drawable is used, and otherwise the plain
        // contract-cell drawable.
        mainContainer.setBackgroundResource(vehicleInspectionBookingCellViewModel.isActiveNow()
               ? R.drawable.bg_contract_cell_active : R.drawable.bg_contract_cell);

        mainContainer.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    /**
     * Wired by the binding to the main container. When no listener is set, the tap is ignored.
     */
    @OnClick(R.id.cell_vehicle_inspection_booking_mainContainer)
    public void onTitleButtonClicked() {
        if (cellClickListener != null) {
            cellClickListener.onCellClicked();
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops the forwarding.
     */
    public void setCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public interface OnCellClickListener{
        void onCellClicked();
    }
}
