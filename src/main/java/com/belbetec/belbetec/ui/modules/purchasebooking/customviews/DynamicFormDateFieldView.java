/*
 * Shows a label and a tappable value; tapping opens a DatePickerDialog that starts on the current
 * choice. The picked day is stored in date and written to lblValue in the locale's medium date
 * style. getValue hands out the stored Date, which stays null until the user confirms a day in the
 * dialog.
 */
package com.belbetec.belbetec.ui.modules.purchasebooking.customviews;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Form field for a date, picked from a calendar dialog. Its value is the chosen day (a Date at the
 * start of that day), or null while none is chosen.
 */
public class DynamicFormDateFieldView extends DynamicFormFieldView {

    @BindView(R.id.customview_dynamic_form_date_field_lblLabel)
    TextView lblLabel;
    @BindView(R.id.customview_dynamic_form_date_field_lblValue)
    TextView lblValue;

    /**
     * Null until the first pick, and set only through setDate.
     */
    private Date date;

    public DynamicFormDateFieldView(Context context) {
        super(context);
        inflate(context, R.layout.customview_dynamic_form_date_field, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setLabel(String label) {
        lblLabel.setText(label);
    }

    @Override
    public Object getValue() {
        return date;
    }

    @OnClick(R.id.customview_dynamic_form_date_field_lblValue)
    void clickedValue() {
        Calendar calendar = Calendar.getInstance();
        // With no choice yet, the dialog opens on today, since Calendar.getInstance starts at the
        // current time.
        if (date != null) {
            calendar.setTime(date);
        }
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // clear drops the time of day, so the Date falls at midnight in the default time zone.
            // The month comes 0-based from the dialog, which is what Calendar expects.
            picked.clear();
            picked.set(year, month, dayOfMonth);
            setDate(picked.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void setDate(Date date) {
        this.date = date;
        // Medium style in the default locale, so the shown wording follows the device language.
        lblValue.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date));
    }
}
