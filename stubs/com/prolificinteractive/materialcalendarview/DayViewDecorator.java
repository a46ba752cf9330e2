// Stand-in for the Material calendar view library (com.prolificinteractive.materialcalendarview),
// which no registry serves in an AndroidX form. Only what the app calls.
package com.prolificinteractive.materialcalendarview;

/**
 * Changes how chosen days look: decorate runs for every day for which shouldDecorate is true.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
