/*
 * Row view for a suggested place. The constructor inflates its layout and binds the single label,
 * and fillData puts the suggestion's search title there, replacing any earlier text.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.PlaceSuggestedViewModel;

public class SelectPlaceSuggestionCell extends RelativeLayout {

    @BindView(R.id.cell_select_place_suggestion_txtLocation) TextView txtLocation;

    public SelectPlaceSuggestionCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_select_place_suggestion, this);
        ButterKnife.bind(this);
    }

    public void fillData(PlaceSuggestedViewModel placeSuggestedViewModel) {
        txtLocation.setText(placeSuggestedViewModel.getSearchTitle());
    }
}
