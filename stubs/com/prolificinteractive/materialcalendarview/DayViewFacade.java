// Stand-in for the Material calendar view library (com.prolificinteractive.materialcalendarview),
// which no registry serves in an AndroidX form. Only what the app calls.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

/**
 * What a decorator may change on a day: its background, the drawable shown when it is selected,
 * and whether it can be picked.
 */
public class DayViewFacade {

    private Drawable backgroundDrawable;
    private Drawable selectionDrawable;
    private boolean daysDisabled;

    DayViewFacade() {
    }

    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }

    public void setSelectionDrawable(Drawable drawable) {
        this.selectionDrawable = drawable;
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    Drawable getSelectionDrawable() {
        return selectionDrawable;
    }

    boolean areDaysDisabled() {
        return daysDisabled;
    }
}
