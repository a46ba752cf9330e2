package com.belbetec.belbetec.ui.modules.purchasebooking.customviews;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One field of a booking service's request form: a label and the value the user enters.
 */
public abstract class DynamicFormFieldView extends LinearLayout {

    public DynamicFormFieldView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public abstract void setLabel(String label);

    /**
     * The value entered, or null when there is none.
     */
    public abstract Object getValue();
}
