package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import java.util.ArrayList;
import java.util.List;

/**
 * The rates of a charging point, one text line per rate (e.g. "0,35 EUR/kWh").
 */
public class ChargingPointRatesViewModel {

    private final List<String> rates;

    public ChargingPointRatesViewModel(List<String> rates) {
        this.rates = rates == null ? new ArrayList<>() : rates;
    }

    public List<String> getRates() {
        return rates;
    }
}
