/*
 * Shows one detail row of an auto-open notification, an icon beside a description text. Its only
 * constructor takes a Context, so it is built in code; the constructor inflates and binds, so
 * fillData can be called straight after.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class AutoOpenNotificationDetailCell extends LinearLayout {

    @BindView(R.id.auto_open_detail_icon)
    ImageView icon;

    @BindView(R.id.auto_open_detail_text)
    TextView txtDescription;

    public AutoOpenNotificationDetailCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_auto_open_notification_detail_cell, this);
        ButterKnife.bind(this);
    }

    /**
     * drawable is a drawable resource id passed to setImageResource, not a Drawable object.
     */
    public void fillData(final int drawable, final String description) {
        icon.setImageResource(drawable);
        txtDescription.setText(description);
    }
}
