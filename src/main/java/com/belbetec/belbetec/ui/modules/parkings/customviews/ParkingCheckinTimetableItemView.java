/*
 * One timetable row showing a days label and an hours label. The layout is inflated and both
 * `TextView`s are bound at construction, then `fillData` sets their texts.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class ParkingCheckinTimetableItemView extends LinearLayout {

    @BindView(R.id.view_parking_checkin_timetable_txtDays)
    TextView txtDays;

    @BindView(R.id.view_parking_checkin_timetable_txtHours)
    TextView txtHours;

    public ParkingCheckinTimetableItemView(Context context) {
        super(context);
        init(context);
    }

    public ParkingCheckinTimetableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingCheckinTimetableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_parking_checkin_timetable_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Both strings are shown exactly as given, with no formatting here.
     * `ParkingCheckinTimeTableView` passes an interval's days and hours, and a later call
     * overwrites both labels.
     */
    public void fillData(String formatedDays, String formatedHours) {
        txtDays.setText(formatedDays);
        txtHours.setText(formatedHours);
    }
}
