/*
 * Wraps an EditText under a label. getValue reads the box each time it is called, so the value is
 * whatever has been typed at that moment.
 */
package com.belbetec.belbetec.ui.modules.purchasebooking.customviews;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

/**
 * Form field for free text, on one line unless enableMultiline is called. Its value is the text
 * entered (a String).
 */
public class DynamicFormTextFieldView extends DynamicFormFieldView {

    /**
     * Rows kept visible once multiline is on, even while the box is empty.
     */
    private static final int MULTILINE_MIN_LINES = 3;

    @BindView(R.id.customview_dynamic_form_text_field_lblLabel)
    TextView lblLabel;
    @BindView(R.id.customview_dynamic_form_text_field_txtValue)
    EditText txtValue;

    public DynamicFormTextFieldView(Context context) {
        super(context);
        inflate(context, R.layout.customview_dynamic_form_text_field, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setLabel(String label) {
        lblLabel.setText(label);
    }

    @Override
    public Object getValue() {
        // An empty box gives an empty String.
        return txtValue.getText().toString();
    }

    public void enableMultiline() {
        // The multi-line flag lets the keyboard enter line breaks, and the cap-sentences flag
        // capitalises the first letter of each sentence. setSingleLine(false) then lifts the
        // one-line display limit.
        txtValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        txtValue.setSingleLine(false);
        txtValue.setMinLines(MULTILINE_MIN_LINES);
    }
}
