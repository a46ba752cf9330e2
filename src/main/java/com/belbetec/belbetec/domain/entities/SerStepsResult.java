package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The steps a vehicle may buy in a street parking rate, as the server offers them for a request,
 * and an optional notice about free minutes. It travels on to the confirmation and the purchase.
 */
public class SerStepsResult implements Serializable {

    private List<SerStep> steps;
    private String minutesDiscountTitle;
    private String minutesDiscountDescription;

    public List<SerStep> getSteps() {
        return steps;
    }

    public String getMinutesDiscountTitle() {
        return minutesDiscountTitle;
    }

    public String getMinutesDiscountDescription() {
        return minutesDiscountDescription;
    }
}
