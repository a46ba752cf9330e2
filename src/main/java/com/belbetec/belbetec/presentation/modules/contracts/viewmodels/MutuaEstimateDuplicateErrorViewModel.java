/*
 * Chooses the duplicate-estimate error text and button label from the estimate's status. CONTRATED
 * gets the contracted message and the see-insurance button; every other status gets the generic
 * message and the complete-data button.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.MutuaEstimate;

public class MutuaEstimateDuplicateErrorViewModel {

    private MutuaEstimate mutuaEstimate;

    public MutuaEstimateDuplicateErrorViewModel(MutuaEstimate mutuaEstimate) {
        this.mutuaEstimate = mutuaEstimate;
    }

    public int getErrorMessage() {
        return (mutuaEstimate.getMutuaEstimateStatus() == MutuaEstimate.MutuaEstimateStatus.CONTRATED) ?
                R.string.mutua_estimate_duplicate_error_contrated
                : R.string.mutua_estimate_duplicate_error;
    }

    public int getButtonText() {
        // Uses the same status test as the message, so the text and the button always match.
        return (mutuaEstimate.getMutuaEstimateStatus() == MutuaEstimate.MutuaEstimateStatus.CONTRATED) ?
                R.string.see_my_insurance
                : R.string.complete_data;
    }
}
