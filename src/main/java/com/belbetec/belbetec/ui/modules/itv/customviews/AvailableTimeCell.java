/*
 * A cell for one time slot that shows a preformatted time and restyles its text when selected or
 * deselected.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class AvailableTimeCell extends RelativeLayout {
    @BindView(R.id.cell_available_time_txtTime)
    TextView txtTime;

    public AvailableTimeCell(Context context) {
        super(context);
        initView(context);
    }

    public AvailableTimeCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvailableTimeCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AvailableTimeCell(Context context,
                             AttributeSet attrs,
                             int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The layout is inflated into this view and txtTime is bound. The constructors ignore the
     * returned view.
     */
    private View initView(Context context) {
        View view = inflate(context, R.layout.cell_available_time, this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The string is shown as given, with no formatting done here.
     */
    public void fillTime(String availableTimeFormatted) {
        txtTime.setText(availableTimeFormatted);
    }

    /**
     * Only txtTime is restyled. Selected gives a filled blue rounded background with white text;
     * unselected gives a white background with a blue border and dark grey text. The super call
     * keeps the view's own selected state in step with these styles.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            txtTime.setBackgroundResource(R.drawable.bg_blue_rounded_36);
            txtTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            txtTime.setBackgroundResource(R.drawable.bg_white_border_blue_rounded_36);
            txtTime.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey80));
        }
    }
}
