/*
 * Holds a plate and its fine count for a profile cell; the count text comes from a plural
 * resource.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription;

import android.content.Context;

import com.belbetec.belbetec.R;

/**
 * A number plate with the count of fines found for it ("3 fines").
 */
public class PlusDriverFinesForNumberPlateCellViewModel {

    private final String numberPlate;
    private final int numOfFines;
    private final Context context;

    public PlusDriverFinesForNumberPlateCellViewModel(String numberPlate, int numOfFines, Context context) {
        this.numberPlate = numberPlate;
        this.numOfFines = numOfFines;
        this.context = context;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getNumOfFines() {
        // The count both picks the plural form and fills the number into the text, so 1 and 3 use
        // different forms.
        return context.getResources().getQuantityString(R.plurals.plus_driver_number_of_fines, numOfFines, numOfFines);
    }
}
