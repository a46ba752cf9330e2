// Stand-in for the Material calendar view library (com.prolificinteractive.materialcalendarview),
// which no registry serves in an AndroidX form. Only what the app calls.
package com.prolificinteractive.materialcalendarview;

/**
 * What one page of the calendar shows.
 */
public enum CalendarMode {
    MONTHS
}
