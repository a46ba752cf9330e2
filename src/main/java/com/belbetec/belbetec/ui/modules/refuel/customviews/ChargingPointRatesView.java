/*
 * Inflates a layout holding a title and a container. fillData turns each rate String into a
 * TextView line, stacked vertically, and hides the whole view when the list is empty.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointRatesViewModel;

/**
 * Rates of a charging point under a title, one line per rate. Hidden when there are no rates.
 */
public class ChargingPointRatesView extends LinearLayout {

    @BindView(R.id.customview_charging_point_rates_ratesContainer)
    ViewGroup ratesContainer;

    public ChargingPointRatesView(Context context) {
        super(context);
        init(context);
    }

    public ChargingPointRatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChargingPointRatesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_charging_point_rates, this);
        ButterKnife.bind(this);
    }

    /**
     * Replaces the lines of a previous fill.
     */
    public void fillData(ChargingPointRatesViewModel chargingPointRatesViewModel) {
        // Clearing first stops repeated fills from stacking lines: filling with two rates and then
        // three leaves three lines.
        ratesContainer.removeAllViews();
        for (String rate : chargingPointRatesViewModel.getRates()) {
            TextView lblRate = new TextView(getContext());
            lblRate.setText(rate);
            // Full width and wrapped height, one under another in the container.
            ratesContainer.addView(lblRate, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // GONE, not INVISIBLE, so an empty rate list takes no space, title included. getRates is
        // read twice and must return the same list both times.
        setVisibility(chargingPointRatesViewModel.getRates().isEmpty() ? GONE : VISIBLE);
    }
}
