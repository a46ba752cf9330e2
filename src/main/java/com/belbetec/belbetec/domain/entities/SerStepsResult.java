package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The steps a vehicle may buy in a street parking rate, as the server offers them for a request,
 * the one to preselect and an optional notice about free minutes. It travels on to the
 * confirmation and the purchase.
 */
public class SerStepsResult implements Serializable {

    private List<SerStep> steps;
    private int defaultMinute;
    private String minutesDiscountTitle;
    private String minutesDiscountDescription;

    public List<SerStep> getSteps() {
        return steps;
    }

    public int getDefaultMinute() {
        return defaultMinute;
    }

    public String getMinutesDiscountTitle() {
        return minutesDiscountTitle;
    }

    public String getMinutesDiscountDescription() {
        return minutesDiscountDescription;
    }
}
