/*
 * Inflates its own layout into this vertical LinearLayout and binds the image and the two labels.
 * Three setters fill them from outside. Only showVehicleWithoutLabel makes the vehicle label
 * visible, and nothing in this class hides it again.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

/**
 * Top part of the nearby-parking suggestion popup: an image, the warning text and, when the
 * vehicle is the reason, the vehicle concerned.
 */
public class WarningMessageSuggestParkingView extends LinearLayout {

    @BindView(R.id.customview_warning_message_suggest_parking_imgWarning)
    ImageView imgWarning;
    @BindView(R.id.customview_warning_message_suggest_parking_lblWarning)
    TextView lblWarning;
    @BindView(R.id.customview_warning_message_suggest_parking_lblVehicle)
    TextView lblVehicle;

    public WarningMessageSuggestParkingView(Context context) {
        super(context);
        initView(context);
    }

    public WarningMessageSuggestParkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WarningMessageSuggestParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this as root adds the layout's views as children here. ButterKnife.bind
        // must come after it, so that the bound views exist.
        inflate(context, R.layout.customview_warning_message_suggest_parking, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows the vehicle that has no environmental label.
     */
    public void showVehicleWithoutLabel(String vehicleDescription) {
        lblVehicle.setText(vehicleDescription);
        lblVehicle.setVisibility(View.VISIBLE);
    }

    public void setWarningText(String warningText) {
        lblWarning.setText(warningText);
    }

    public void setImage(int drawableResId) {
        imgWarning.setImageResource(drawableResId);
    }
}
