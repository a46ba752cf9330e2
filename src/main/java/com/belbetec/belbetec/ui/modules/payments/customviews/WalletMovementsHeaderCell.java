/*
 * Header row for the movement list: it inflates its layout, binds the single label, and shows
 * whatever title string it is given.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class WalletMovementsHeaderCell extends FrameLayout {

    @BindView(R.id.cell_movement_header_lblDay)
    TextView lblTitle;

    public WalletMovementsHeaderCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_header_movements, this);
        ButterKnife.bind(this);
    }

    /**
     * No formatting is done here. The string is shown exactly as passed.
     */
    public void setTitle(String title) {
        lblTitle.setText(title);
    }
}
