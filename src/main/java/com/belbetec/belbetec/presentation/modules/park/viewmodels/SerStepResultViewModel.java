package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import com.belbetec.belbetec.domain.entities.SerStep;

import java.util.ArrayList;
import java.util.List;

/**
 * The parking durations offered for a SER zone, one step per duration in minutes, the one
 * preselected, and an optional notice about free minutes.
 */
public class SerStepResultViewModel {

    private final List<SerStep> steps;
    private final int defaultMinute;
    private final String minutesDiscountTitle;
    private final String minutesDiscountDescription;

    /**
     * @param steps         in increasing order of minutes
     * @param defaultMinute duration preselected; a value with no step selects the nearest step
     */
    public SerStepResultViewModel(List<SerStep> steps, int defaultMinute, String minutesDiscountTitle,
                                  String minutesDiscountDescription) {
        this.steps = steps == null ? new ArrayList<>() : steps;
        this.defaultMinute = defaultMinute;
        this.minutesDiscountTitle = minutesDiscountTitle;
        this.minutesDiscountDescription = minutesDiscountDescription;
    }

    public List<Integer> getStepsMinutes() {
        List<Integer> minutes = new ArrayList<>(steps.size());
        for (SerStep step : steps) {
            minutes.add(step.getMinute());
        }
        return minutes;
    }

    /**
     * The step of exactly that duration or, failing that, the one closest to it; null without steps.
     */
    public SerStep getStepForMinutes(int minutes) {
        SerStep closest = null;
        for (SerStep step : steps) {
            if (step.getMinute() == minutes) {
                return step;
            }
            if (closest == null || Math.abs(step.getMinute() - minutes) < Math.abs(closest.getMinute() - minutes)) {
                closest = step;
            }
        }
        return closest;
    }

    public int getDefaultMinute() {
        SerStep step = getStepForMinutes(defaultMinute);
        return step == null ? defaultMinute : step.getMinute();
    }

    public boolean hasMinutesDiscount() {
        return minutesDiscountTitle != null && !minutesDiscountTitle.trim().isEmpty();
    }

    public String getMinutesDiscountTitle() {
        return minutesDiscountTitle;
    }

    public String getMinutesDiscountDescription() {
        return minutesDiscountDescription;
    }
}
