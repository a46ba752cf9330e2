/*
 * Shows a parking's price and distance with a separator image between them. After inflation and
 * binding, callers fill each part on its own. The price and the separator are shown and hidden
 * together, while this class only ever switches the distance container to visible.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class ParkingPriceAndDistanceView extends LinearLayout {

    @BindView(R.id.view_parking_price_and_distance_distanceContainer)
    ViewGroup distanceContainer;
    @BindView(R.id.view_parking_price_and_distance_txtDistance)
    TextView txtDistance;
    @BindView(R.id.view_parking_price_and_distance_txtPrice)
    TextView txtPrice;
    @BindView(R.id.view_parking_price_and_distance_distanceSeparator)
    ImageView distanceSeparator;

    public ParkingPriceAndDistanceView(Context context) {
        super(context);
        init(context);
    }

    public ParkingPriceAndDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingPriceAndDistanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_parking_price_and_distance, this);
        ButterKnife.bind(this);
    }

    /**
     * Also shows the separator, which undoes an earlier hideParkingPrice.
     */
    public void fillPrice(String txtPrice) {
        this.txtPrice.setText(txtPrice);
        this.txtPrice.setVisibility(View.VISIBLE);
        distanceSeparator.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing here hides the distance again, so its first visibility comes from the layout.
     */
    public void fillDistance(String distance) {
        distanceContainer.setVisibility(View.VISIBLE);
        txtDistance.setText(distance);
    }

    /**
     * Hides the separator with the price, so no divider is left when only the distance shows.
     */
    public void hideParkingPrice(){
        txtPrice.setVisibility(View.GONE);
        distanceSeparator.setVisibility(View.GONE);
    }
}
