// Stand-in for the Material calendar view library (com.prolificinteractive.materialcalendarview),
// which no registry serves in an AndroidX form. Only what the app calls.
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Text of the calendar's title for the page that starts on the given day.
 */
public interface TitleFormatter {

    CharSequence format(CalendarDay day);
}
