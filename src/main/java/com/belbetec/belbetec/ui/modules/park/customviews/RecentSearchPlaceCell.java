/*
 * Row view for a recent search place. The constructor inflates the row layout into this
 * RelativeLayout and binds its two labels, and fillData copies the view model's primary and
 * secondary text into them. Each fill overwrites both labels, so a reused row keeps no earlier
 * text.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.RecentSearchPlaceViewModel;

public class RecentSearchPlaceCell extends RelativeLayout {


    @BindView(R.id.cell_recent_search_place_txtPrimaryText) TextView txtPrimaryText;
    @BindView(R.id.cell_recent_search_place_txtSecondaryText) TextView txtSecondaryText;

    public RecentSearchPlaceCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_recent_search_place, this);
        ButterKnife.bind(this);
    }

    public void fillData(RecentSearchPlaceViewModel recentSearchPlaceViewModel) {
        txtPrimaryText.setText(recentSearchPlaceViewModel.getPlacePrimaryText());
        txtSecondaryText.setText(recentSearchPlaceViewModel.getPlaceSecondaryText());
    }
}
