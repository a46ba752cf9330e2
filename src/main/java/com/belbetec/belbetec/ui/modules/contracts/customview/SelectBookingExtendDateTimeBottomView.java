/*
 * A picker panel that, once its start date is set, lets the user move the date forward and hands
 * the result to one listener. The caller sets the listener and the start date. After that, the two
 * buttons only forward to the listener, and confirm reads the picker at the moment of the tap.
 */
package com.belbetec.belbetec.ui.modules.contracts.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.datetimepicker.DateTimePicker;

import java.util.Date;

/**
 * Bottom-sheet content for picking the new end of a booking. The picker starts at, and cannot go
 * before, the date the extension starts from. Confirm reports the picked date; close reports a
 * close.
 */
public class SelectBookingExtendDateTimeBottomView extends LinearLayout {

    /**
     * Whoever shows the sheet implements this; the view does nothing else on either click.
     */
    public interface Listener {
        void onCloseClicked();

        void onDateSelected(Date date);
    }

    @BindView(R.id.customview_select_booking_extend_date_time_bottom_dateTimePicker)
    DateTimePicker dateTimePicker;

    private Listener listener;

    public SelectBookingExtendDateTimeBottomView(Context context) {
        super(context);
        initView(context);
    }

    public SelectBookingExtendDateTimeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectBookingExtendDateTimeBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_select_booking_extend_date_time_bottom, this);
        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The minimum and the shown date are set to the same value, minimum first, so an untouched
     * picker confirms exactly the start date.
     */
    public void setStartDateForExtension(Date startDateForExtension) {
        dateTimePicker.setMinDate(startDateForExtension);
        dateTimePicker.setDate(startDateForExtension);
    }

    @OnClick(R.id.customview_select_booking_extend_date_time_bottom_btnClose)
    void clickedClose() {
        // With no listener set, a click does nothing.
        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    @OnClick(R.id.customview_select_booking_extend_date_time_bottom_btnConfirm)
    void clickedConfirm() {
        if (listener != null) {
            // The date is read at click time, so it reflects any change the user made since
            // setStartDateForExtension.
            listener.onDateSelected(dateTimePicker.getDate());
        }
    }
}
