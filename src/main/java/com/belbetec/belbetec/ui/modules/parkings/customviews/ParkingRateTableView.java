/*
 * Builds a parking rate table as a stack of ParkingRateTableCell rows. The constructors inflate
 * the layout and bind the row container. fillParkingRateTable clears that container, adds one row
 * per rate step in the order getRateSteps returns them, and then adds a final full-day row.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingRateStepViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingRateViewModel;

public class ParkingRateTableView extends LinearLayout {

    @BindView(R.id.view_rate_table_lnlParkingRateTable)
    LinearLayout lnlParkingRateTable;

    public ParkingRateTableView(Context context) {
        super(context);
        init(context);
    }

    public ParkingRateTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingRateTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_parking_rate_table, this);
        ButterKnife.bind(this);
    }

    public void fillParkingRateTable(ParkingRateViewModel parkingRateViewModel) {
        // Clearing first lets the table be filled again without doubling its rows.
        lnlParkingRateTable.removeAllViews();
        for (ParkingRateStepViewModel parkingRateStepViewModel : parkingRateViewModel.getRateSteps()) {
            ParkingRateTableCell parkingRateTableCell = new ParkingRateTableCell(getContext());
            parkingRateTableCell.fillData(parkingRateStepViewModel.getStepDescription(), parkingRateStepViewModel.getStepPrice());
            lnlParkingRateTable.addView(parkingRateTableCell);
        }
        // The full-day row is always added last, even when there are no steps: two steps give a
        // table of three rows, and none gives one row.
        ParkingRateTableCell parkingRateTableCell = new ParkingRateTableCell(getContext());
        parkingRateTableCell.fillData(parkingRateViewModel.getFullDayDescription(), parkingRateViewModel.getFullDayPrice());
        lnlParkingRateTable.addView(parkingRateTableCell);
    }
}
