/*
 * Turns an estimate's answers into display text for the form, reading the estimate on each call.
 * The two answer descriptions reuse the describe helpers of the picker cell view models, so the
 * form and pickers show the same words. The start date is formatted from the value passed in
 * rather than from the estimate.
 */
package com.belbetec.belbetec.presentation.modules.mutua.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * The insurance history entered so far for an estimate. Unanswered questions show as empty text.
 */
public class MoreInsuranceInfoForMutuaEstimateViewModel {

    private final MutuaEstimate mutuaEstimate;
    private final ZonedDateTime insuranceStartDate;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;

    /**
     * @param insuranceStartDate when the new insurance should start; null until chosen
     */
    public MoreInsuranceInfoForMutuaEstimateViewModel(MutuaEstimate mutuaEstimate, ZonedDateTime insuranceStartDate,
                                                      Context context, DateFormatColaborator dateFormatColaborator) {
        this.mutuaEstimate = mutuaEstimate;
        this.insuranceStartDate = insuranceStartDate;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    /**
     * Returned as the enum itself, leaving the option list to show the matching text.
     */
    public MutuaEstimate.VehiclePurchaseYearEstimated getVehiclePurchaseYearEstimated() {
        return mutuaEstimate.getVehiclePurchaseYearEstimated();
    }

    public String getYearsInTheSameCompanyDescription() {
        return YearsInTheSameCompanyCellViewModel.describe(context, mutuaEstimate.getYearsInTheSameCompany());
    }

    public String getCurrentInsuranceCompanyDescription() {
        return CurrentInsuranceCompanyCellViewModel.describe(context, mutuaEstimate.getCurrentCompany());
    }

    public String getInsuranceStartDateFormatted() {
        // Uses the long date format of the shared collaborator.
        return dateFormatColaborator.formatLong(insuranceStartDate);
    }
}
