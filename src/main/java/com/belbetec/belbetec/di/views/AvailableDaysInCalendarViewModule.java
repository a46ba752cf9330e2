package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.itv.customviews.AvailableDaysInCalendarView;

import dagger.Module;

/**
 * Lets AvailableDaysInCalendarView be injected. What it asks for (DateFormatColaborator) comes
 * from the parent graph.
 */
@Module(
        injects = AvailableDaysInCalendarView.class,
        complete = false,
        library = true
)
public class AvailableDaysInCalendarViewModule {
}
