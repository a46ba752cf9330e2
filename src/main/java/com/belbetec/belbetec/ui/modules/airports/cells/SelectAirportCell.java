/*
 * List cell for one airport. It shows the airport name marked up against the current filter text
 * and hides its separator on the last row.
 */
package com.belbetec.belbetec.ui.modules.airports.cells;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.airports.viewmodels.AirportViewModel;
import com.belbetec.belbetec.util.StringUtils;

public class SelectAirportCell extends RelativeLayout {

    @BindView(R.id.cell_select_airport_lblName)
    TextView lblName;

    @BindView(R.id.cell_select_airport_separator)
    View separator;

    public SelectAirportCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_select_airport, this);
        ButterKnife.bind(this);
    }

    public void fillData(AirportViewModel airportViewModel, String filterText, boolean lastCell) {
        // getStringHighlighted builds a string from the name and the filter text, and this string
        // is parsed as HTML here, so its markup appears as styling on the label instead of as
        // literal tags.
        lblName.setText(Html.fromHtml(StringUtils.getStringHighlighted(airportViewModel.getName(), filterText)));
        // GONE rather than INVISIBLE, so the last cell reserves no space for a separator.
        separator.setVisibility(lastCell ? View.GONE : View.VISIBLE);
    }
}
