/*
 * Gives the picker text for a current-insurer choice. The static describe is shared with the
 * summary view model, so both show the same words.
 */
package com.belbetec.belbetec.presentation.modules.mutua.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.MutuaEstimate;

/**
 * One option of the current-insurer picker.
 */
public class CurrentInsuranceCompanyCellViewModel {

    private final MutuaEstimate.CurrentCompany currentCompany;
    private final Context context;

    public CurrentInsuranceCompanyCellViewModel(MutuaEstimate.CurrentCompany currentCompany, Context context) {
        this.currentCompany = currentCompany;
        this.context = context;
    }

    public MutuaEstimate.CurrentCompany getCurrentCompany() {
        return currentCompany;
    }

    /**
     * Computes the text through describe on each call.
     */
    public String getgetCurrentCompanyDescription() {
        return describe(context, currentCompany);
    }

    /**
     * Null gives an empty string; only NONE and OTHER have texts, and any other constant also
     * gives an empty string.
     */
    static String describe(Context context, MutuaEstimate.CurrentCompany currentCompany) {
        if (currentCompany == null) {
            return "";
        }
        switch (currentCompany) {
            case NONE:
                return context.getString(R.string.mutua_current_company_none);
            case OTHER:
                return context.getString(R.string.mutua_current_company_other);
            default:
                return "";
        }
    }
}
