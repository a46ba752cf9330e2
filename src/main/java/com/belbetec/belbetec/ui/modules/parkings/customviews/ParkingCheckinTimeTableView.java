/*
 * Shows a parking timetable as stacked rows, one `ParkingCheckinTimetableItemView` per interval,
 * in list order. `fillData` first clears the container, so each call replaces the rows rather than
 * adding to them. An empty list leaves no rows.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.TimeTableIntervalViewModel;

import java.util.List;

public class ParkingCheckinTimeTableView extends LinearLayout {

    @BindView(R.id.parking_checkin_timetable_lnlItemsContainer)
    LinearLayout lnlItemsContainer;

    public ParkingCheckinTimeTableView(Context context) {
        super(context);
        init(context);
    }

    public ParkingCheckinTimeTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingCheckinTimeTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_parking_checkin_timetable, this);
        ButterKnife.bind(this);
    }

    /**
     * Each interval's days and hours strings are passed through unchanged to a new row. A null
     * list throws `NullPointerException` at the loop, but only after the old rows are already
     * removed.
     */
    public void fillData(List<TimeTableIntervalViewModel> timeTableIntervals) {
        clearView();
        for (TimeTableIntervalViewModel interval : timeTableIntervals) {
            ParkingCheckinTimetableItemView itemView = new ParkingCheckinTimetableItemView(getContext());
            itemView.fillData(interval.getIntervalOfDays(), interval.getHours());
            lnlItemsContainer.addView(itemView);
        }
    }

    /**
     * Only the inner container is emptied; the inflated layout around it stays in place.
     */
    private void clearView() {
        lnlItemsContainer.removeAllViews();
    }
}
