/*
 * A card that inflates its own layout and shows one timetable string handed in by the caller. It
 * does no formatting of its own.
 */
package com.belbetec.belbetec.ui.modules.contracts.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

/**
 * Card with the parking's opening hours, given as finished text.
 */
public class ParkingTimetableCardView extends LinearLayout {

    @BindView(R.id.customview_parking_timetable_card_lblTimetable)
    TextView lblTimetable;

    public ParkingTimetableCardView(Context context) {
        super(context);
        initView(context);
    }

    public ParkingTimetableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ParkingTimetableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here. Binding must come after the inflate call, so that the label
     * exists in this view's hierarchy when ButterKnife looks it up.
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_parking_timetable_card, this);
        ButterKnife.bind(this);
    }

    public void fillData(String timetable) {
        lblTimetable.setText(timetable);
    }
}
