/*
 * Compound view that inflates a DateTimePicker with back, close and accept buttons and forwards
 * them to one Listener. Every constructor inflates and binds the layout first. The limit and date
 * setters pass straight to the picker, while setCyclic walks the picker's view tree instead. Back
 * and close share one handler, so the listener cannot tell them apart.
 */
package com.belbetec.belbetec.ui.modules.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.datetimepicker.DateTimePicker;

import java.util.Date;

/**
 * Bottom-sheet content for picking a date and time between optional limits. Accept reports the
 * picked date; the close and back buttons report a close.
 */
public class SelectDateTimeBottomView extends LinearLayout {

    public interface Listener {
        void onCloseClicked();

        void onDateSelected(Date date);
    }

    @BindView(R.id.customview_select_date_time_bottom_btnBack)
    View btnBack;
    @BindView(R.id.customview_select_date_time_bottom_btnClose)
    View btnClose;
    @BindView(R.id.customview_select_date_time_bottom_dateTimePicker)
    DateTimePicker dateTimePicker;

    private Listener listener;

    public SelectDateTimeBottomView(Context context) {
        super(context);
        initView(context);
    }

    public SelectDateTimeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectDateTimeBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_select_date_time_bottom, this);
        // Binding follows the inflate so the @BindView fields resolve to views in that layout.
        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void showBackButton(boolean show) {
        btnBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCloseButton(boolean show) {
        btnClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the picker wheels wrap around from their last value to their first.
     */
    public void setCyclic(boolean cyclic) {
        // Applies only to the NumberPickers inside the picker at the moment of the call; wheels
        // created later keep their own setting.
        setWrapSelectorWheel(dateTimePicker, cyclic);
    }

    public void setMinDate(Date minDate) {
        dateTimePicker.setMinDate(minDate);
    }

    public void setMaxDate(Date maxDate) {
        dateTimePicker.setMaxDate(maxDate);
    }

    public void setDate(Date date) {
        dateTimePicker.setDate(date);
    }

    /**
     * Depth-first walk. A NumberPicker is set and not searched further, any other ViewGroup has
     * each child visited in turn, and plain views are left alone.
     */
    private static void setWrapSelectorWheel(View view, boolean wrap) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setWrapSelectorWheel(wrap);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setWrapSelectorWheel(group.getChildAt(i), wrap);
            }
        }
    }

    /**
     * Both buttons land here, so either one sends the same onCloseClicked.
     */
    @OnClick({R.id.customview_select_date_time_bottom_btnClose, R.id.customview_select_date_time_bottom_btnBack})
    void clickedClose() {
        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    @OnClick(R.id.customview_select_date_time_bottom_btnAccept)
    void clickedAccept() {
        if (listener != null) {
            // The date is read from the picker at the moment of the tap, so it reflects any wheel
            // changes made since setDate.
            listener.onDateSelected(dateTimePicker.getDate());
        }
    }
}
