/*
 * Renders one country row: each constructor inflates the cell layout and binds the flag, name and
 * selection mark. fillData then copies a CountryViewModel into those views and shows the mark only
 * for the selected row.
 */
package com.belbetec.belbetec.ui.components.customviews.countryselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;

public class CountryCell extends RelativeLayout {

    @BindView(R.id.cell_country_imgFlag)
    ImageView imgFlag;

    @BindView(R.id.cell_country_lblName)
    TextView lblName;

    @BindView(R.id.cell_country_imgSelected)
    ImageView imgSelected;

    public CountryCell(Context context) {
        super(context);
        init(null);
    }

    public CountryCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CountryCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CountryCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * ----------
     * Init
     * ----------
     */

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.cell_country, this, true);
        ButterKnife.bind(this);
    }

    /**
     * ---------------
     * Public methods
     * ---------------
     */

    public void fillData(CountryViewModel countryViewModel, boolean isSelected) {
        // Every call resets all three views, so reusing a cell for another country leaves nothing
        // from the previous one.
        imgFlag.setImageResource(countryViewModel.getImgFlagResourceId());
        lblName.setText(countryViewModel.getName());
        // GONE rather than INVISIBLE lets an unselected row give the mark's space back.
        int selectedVisibility = isSelected ? VISIBLE : GONE;
        imgSelected.setVisibility(selectedVisibility);
    }
}
