/*
 * Pairs one slot time with the formatter that renders it. getAvailableTime returns the slot
 * itself, and getAvailableTimeFormatted renders it through formatTime.
 */
package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * One free inspection slot of the chosen day, shown as its time ("09:30").
 */
public class AvailableTimeViewModel {

    private final ZonedDateTime availableTime;
    private final DateFormatColaborator dateFormatColaborator;

    public AvailableTimeViewModel(ZonedDateTime availableTime, DateFormatColaborator dateFormatColaborator) {
        this.availableTime = availableTime;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public ZonedDateTime getAvailableTime() {
        return availableTime;
    }

    /**
     * Formats again on each call; nothing is cached.
     */
    public String getAvailableTimeFormatted() {
        return dateFormatColaborator.formatTime(availableTime);
    }
}
