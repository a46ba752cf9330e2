/*
 * One row of a rate table that pairs a description with a price. The constructor inflates and
 * binds the row, so fillData can set both texts at once.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class ParkingRateTableCell extends RelativeLayout {

    @BindView(R.id.cell_parking_rate_txtDescription)
    TextView txtDescription;
    @BindView(R.id.cell_parking_rate_txtPrice)
    TextView txtPrice;

    public ParkingRateTableCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_parking_rate_table, this);
        ButterKnife.bind(this);
    }

    public void fillData(String description, String price) {
        txtDescription.setText(description);
        txtPrice.setText(price);
    }
}
