/*
 * Wraps one years-with-current-insurer choice and gives its text. The static describe also serves
 * the form summary, so both read alike.
 */
package com.belbetec.belbetec.presentation.modules.mutua.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.MutuaEstimate;

/**
 * One option of the "years with your current insurer" picker.
 */
public class YearsInTheSameCompanyCellViewModel {

    private final MutuaEstimate.YearsInTheSameCompany yearsInTheSameCompany;
    private final Context context;

    public YearsInTheSameCompanyCellViewModel(MutuaEstimate.YearsInTheSameCompany yearsInTheSameCompany,
                                              Context context) {
        this.yearsInTheSameCompany = yearsInTheSameCompany;
        this.context = context;
    }

    public MutuaEstimate.YearsInTheSameCompany getYearsInTheSameCompany() {
        return yearsInTheSameCompany;
    }

    /**
     * Computed on each call from the held choice.
     */
    public String getYearsInTheSameCompanyName() {
        return describe(context, yearsInTheSameCompany);
    }

    /**
     * Maps the three known constants to their texts; LESS_THAN_ONE_YEAR, for example, gives
     * mutua_years_in_company_less_than_one. Null, and any constant without a case, give an empty
     * string, which the form shows as an unanswered question.
     */
    static String describe(Context context, MutuaEstimate.YearsInTheSameCompany yearsInTheSameCompany) {
        if (yearsInTheSameCompany == null) {
            return "";
        }
        switch (yearsInTheSameCompany) {
            case LESS_THAN_ONE_YEAR:
                return context.getString(R.string.mutua_years_in_company_less_than_one);
            case ONE_TO_THREE_YEARS:
                return context.getString(R.string.mutua_years_in_company_one_to_three);
            case MORE_THAN_THREE_YEARS:
                return context.getString(R.string.mutua_years_in_company_more_than_three);
            default:
                return "";
        }
    }
}
