/*
 * Row view for a place search result, with the matched query highlighted in the primary line. Each
 * fillData call sets the primary text, the secondary text and its visibility, and the separator's
 * visibility.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.PlaceViewModel;
import com.belbetec.belbetec.util.StringUtils;

public class SelectPlaceCell extends RelativeLayout {

    @BindView(R.id.cell_select_place_primaryText) TextView primaryText;
    @BindView(R.id.cell_select_place_secondaryText) TextView secondaryText;
    @BindView(R.id.cell_select_place_separator) View separator;

    public SelectPlaceCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_select_place, this);
        ButterKnife.bind(this);
    }

    public void fillData(PlaceViewModel placeViewModel, String stringToHighlighted, boolean showLastCellSeparator) {
        // The primary text passes through StringUtils.getStringHighlighted and then Html.fromHtml,
        // so the helper's markup is rendered as styled text.
        primaryText.setText(Html.fromHtml(StringUtils.getStringHighlighted(placeViewModel.getPlacePrimaryText(), stringToHighlighted)));
        // The secondary text must be non-null because isEmpty is called on it. An empty string
        // hides the label, but its text is still set.
        secondaryText.setVisibility(placeViewModel.getPlaceSecondaryText().isEmpty() ? GONE : VISIBLE);
        secondaryText.setText(placeViewModel.getPlaceSecondaryText());
        // Passing true hides the separator and passing false shows it.
        separator.setVisibility(showLastCellSeparator ? GONE : VISIBLE);
    }
}
