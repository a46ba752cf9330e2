/*
 * Renders a map marker bitmap for a charging point by reusing one inflated layout. createBitmap
 * restyles the bubble background, the ray image and the plug icon for a plug type and selection
 * state. It then hands the layout to DrawableFromViewHelper, which draws it into a Bitmap. Because
 * the same child views are reused, each call first resets what an earlier call may have set.
 * Instances come from the injector, which supplies the context and helper.
 */
package com.belbetec.belbetec.ui.modules.homev2.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.ChargingPlug;
import com.belbetec.belbetec.ui.DrawableFromViewHelper;

import javax.inject.Inject;

public class MarkerForHomeChargingPointCreator extends RelativeLayout {

    private DrawableFromViewHelper drawableFromViewHelpers;

    @BindView(R.id.view_marker_for_home_chargingpoint_rootView)
    ViewGroup rootView;
    @BindView(R.id.view_marker_for_home_chargingpoint_imgSingleRay)
    ImageView imgSingleRay;
    @BindView(R.id.view_marker_for_home_chargingpoint_imgDoubleRay)
    ImageView imgDoubleRay;
    @BindView(R.id.view_marker_for_home_chargingpoint_imgPlug)
    ImageView imgPlug;

    @Inject
    public MarkerForHomeChargingPointCreator(Context context, DrawableFromViewHelper drawableFromViewHelpers) {
        super(context);
        this.drawableFromViewHelpers = drawableFromViewHelpers;
        inflate(context, R.layout.view_marker_for_home_chargingpoint, this);
        ButterKnife.bind(this);
    }

    /**
     * type must not be null, since equals is called on it. For example, FAST with selected true
     * gives the selected bubble, the visible double ray in its selected form and the main-colour
     * plug. Any type other than FAST or MEDIUMFAST shows no ray at all.
     */
    public Bitmap createBitmap(ChargingPlug.Type type, boolean selected) {

        rootView.setBackgroundResource(selected ? R.drawable.bubble_selected_parking : R.drawable.bubble_unselected_parking);

        // Both rays are hidden first so that a FAST marker drawn earlier does not leave its double
        // ray on a later MEDIUMFAST or other marker.
        imgDoubleRay.setVisibility(View.GONE);
        imgSingleRay.setVisibility(View.GONE);

        if (type.equals(ChargingPlug.Type.FAST)) {
            imgDoubleRay.setVisibility(View.VISIBLE);
            imgDoubleRay.setImageResource(selected ? R.drawable.dray_bubble_selected_parking : R.drawable.dray_bubble_unselected_parking);
        } else if (type.equals(ChargingPlug.Type.MEDIUMFAST)) {
            imgSingleRay.setVisibility(View.VISIBLE);
            imgSingleRay.setImageResource(selected ? R.drawable.ray_bubble_selected_parking : R.drawable.ray_bubble_unselected_parking);
        }

        imgPlug.setImageResource(selected ? R.drawable.ic_plug_maincolor : R.drawable.ic_plug);
        return drawableFromViewHelpers.createDrawableFromView(this);
    }
}
