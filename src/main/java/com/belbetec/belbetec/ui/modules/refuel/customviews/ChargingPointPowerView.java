/*
 * Shows the power details of a charging point: an optional ray icon, a maximum power label and a
 * charging type label. The only input is fillData, which reads a single view model. The icon's
 * visibility and drawable come from that view model, and both labels are overwritten on every
 * call.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointPowerViewModel;

public class ChargingPointPowerView extends RelativeLayout {

    @BindView(R.id.customview_charging_point_powerImgRay)
    ImageView imgRay;
    @BindView(R.id.customview_charging_point_powerLblChargePower)
    TextView lblChargePower;
    @BindView(R.id.customview_charging_point_powerLblChargeType)
    TextView lblChargeType;

    public ChargingPointPowerView(Context context) {
        super(context);
        initView(context, null);
    }

    public ChargingPointPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChargingPointPowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ChargingPointPowerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Inflated with attachToRoot true, so the returned view is this layout, and bound once here.
     * The attrs parameter is not used.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.customview_charging_point_power, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * The ray icon is shown only when showImageRay returns true, and only then is its drawable set
     * from the view model. When the flag is false the icon becomes GONE and keeps whatever
     * drawable it had before. Both label texts are set on every call, whatever the flag.
     */
    public void fillData(ChargingPointPowerViewModel chargingPointPowerViewModel) {
        if (chargingPointPowerViewModel.showImageRay()) {
            imgRay.setVisibility(VISIBLE);
            // ContextCompat resolves the drawable resource id against this view's context.
            imgRay.setImageDrawable(ContextCompat.getDrawable(getContext(), chargingPointPowerViewModel.getChargingTypeRayIconDrawable()));
        } else {
            imgRay.setVisibility(GONE);
        }
        lblChargePower.setText(chargingPointPowerViewModel.getChargingPointMaxPower());
        lblChargeType.setText(chargingPointPowerViewModel.getChargingPointChargingTypeDescription());
    }
}
