/*
 * Lists a parking's entrances as one inflated row per entrance, rebuilt from scratch on each
 * fillData call. Each row shows the address, bold and selected for the view model's selected
 * entrance, and a distance label only when the view model returns a distance. It also shows a
 * directions button only when the entrance has a location. Clicks on that button go to the one
 * listener held by the view, read at click time.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkingEntrance;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ConvertDimensionToStringColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingEntranceListViewModel;

/**
 * The entrances of a parking, one row each with its address, its distance from the user when
 * known and a directions button. The selected entrance is shown in bold. The directions button
 * reports the entrance's location.
 */
public class ParkingEntrancesView extends LinearLayout {

    /**
     * Receives the location of the entrance whose directions button was tapped; the button is gone
     * for entrances without a location.
     */
    public interface DrivingDirectionsClickListener {
        void clickedDrivingDirections(Location location);
    }

    /**
     * One converter reused for the distance text of every row.
     */
    private final ConvertDimensionToStringColaborator convertDimensionToStringColaborator = new ConvertDimensionToStringColaborator();
    private DrivingDirectionsClickListener drivingDirectionsClickListener;

    public ParkingEntrancesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ParkingEntrancesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ParkingEntrancesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setDrivingDirectionsClickListener(DrivingDirectionsClickListener drivingDirectionsClickListener) {
        this.drivingDirectionsClickListener = drivingDirectionsClickListener;
    }

    /**
     * Replaces the rows with the given entrances.
     */
    public void fillData(ParkingEntranceListViewModel parkingEntranceListViewModel) {
        // Clears the previous rows so that calling fillData again replaces them rather than
        // appending.
        removeAllViews();
        ParkingEntrance selected = parkingEntranceListViewModel.getSelectedParkingEntrance();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ParkingEntrance entrance : parkingEntranceListViewModel.getParkingEntrances()) {
            // Inflated without attaching so the row gets this layout's params; it is added with
            // addView at the end of the loop.
            View row = inflater.inflate(R.layout.customview_parking_entrance_item, this, false);
            TextView lblAddress = row.findViewById(R.id.customview_parking_entrance_item_lblAddress);
            TextView lblDistance = row.findViewById(R.id.customview_parking_entrance_item_lblDistance);
            View btnDirections = row.findViewById(R.id.customview_parking_entrance_item_btnDirections);

            lblAddress.setText(entrance.getAddress());
            // Compared by reference: only the very object returned as selected is bold and
            // selected, not an equal copy.
            lblAddress.setTypeface(null, entrance == selected ? Typeface.BOLD : Typeface.NORMAL);
            row.setSelected(entrance == selected);

            Float distance = parkingEntranceListViewModel.getDistanceTo(entrance);
            // A null distance, when the view model cannot tell it, hides the label instead of
            // showing an empty one.
            if (distance != null) {
                lblDistance.setText(convertDimensionToStringColaborator.convertDistanteToString(distance));
                lblDistance.setVisibility(View.VISIBLE);
            } else {
                lblDistance.setVisibility(View.GONE);
            }

            // Captured per row, so each button reports its own entrance's location.
            final Location location = entrance.getLocation();
            btnDirections.setVisibility(location != null ? View.VISIBLE : View.GONE);
            // Each click reads the listener field at that moment, so a listener set after fillData
            // still receives it, and with no listener the click does nothing.
            btnDirections.setOnClickListener(v -> {
                if (drivingDirectionsClickListener != null) {
                    drivingDirectionsClickListener.clickedDrivingDirections(location);
                }
            });
            addView(row);
        }
    }
}
