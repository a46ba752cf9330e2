/*
 * Turns price data into a marker bitmap by reusing one inflated layout. Each createBitmap call
 * sets the price text, the instant-access icon, the text colour and the bubble background, then
 * hands this whole view to the injected helper for conversion. Each call overwrites what the
 * previous one set, so the result reflects only the current arguments.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.DrawableFromViewHelper;

import javax.inject.Inject;

public class MarkerForRotationCreator  extends RelativeLayout {
    private Context context;
    private DrawableFromViewHelper drawableFromViewHelpers;

    @BindView(R.id.view_marker_for_rotation_rootView) ViewGroup rootView;
    @BindView(R.id.view_marker_for_rotation_imgInstantAccess) ImageView imgInstantAccess;
    @BindView(R.id.view_marker_for_rotation_txtPrice) TextView txtPrice;

    @Inject
    public MarkerForRotationCreator(Context context, DrawableFromViewHelper drawableFromViewHelpers) {
        super(context);
        this.drawableFromViewHelpers = drawableFromViewHelpers;
        // Inflates straight into this layout. The binding below must follow it, because it looks
        // the bound views up in the inflated hierarchy.
        inflate(context, R.layout.view_marker_for_rotation, this);
        ButterKnife.bind(this);
    }

    public Bitmap createBitmap(String price, boolean selected, boolean showInstantAccess) {
        txtPrice.setText(price);
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the bubble.
        imgInstantAccess.setVisibility(showInstantAccess ? View.VISIBLE : View.GONE);

        // Selected markers get white text on the selected bubble; unselected ones get dark grey
        // text on the plain bubble.
        txtPrice.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.white : R.color.darkGrey));
        rootView.setBackgroundResource(
                selected ?
                        R.drawable.marker_bubble_selected : R.drawable.marker_bubble);

        return drawableFromViewHelpers.createDrawableFromView(this);
    }


}
