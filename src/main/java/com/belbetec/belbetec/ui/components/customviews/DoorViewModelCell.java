package com.belbetec.belbetec.ui.components.customviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DoorViewModel;

/**
 * List cell that shows a door's name and a colour swatch.
 */
public class DoorViewModelCell extends RelativeLayout {

    @BindView(R.id.cell_door_view_model_lblName) TextView lblTitle;
    @BindView(R.id.cell_door_view_model_imgColor) ImageView imgColor;

    public DoorViewModelCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_door_view_model, this);
        // Bind after inflating into this layout, so the views exist.
        ButterKnife.bind(this);
    }

    public void fillData(DoorViewModel door) {
        lblTitle.setText(door.getName());
        // The swatch background must be a GradientDrawable, or the cast throws. It is mutated so
        // that each cell keeps its own colour instead of the one the resource's cells share.
        GradientDrawable gradientDrawable = (GradientDrawable) imgColor.getBackground().mutate();
        // Takes a colour value, not a resource id.
        gradientDrawable.setColor(door.getColor());
    }
}
