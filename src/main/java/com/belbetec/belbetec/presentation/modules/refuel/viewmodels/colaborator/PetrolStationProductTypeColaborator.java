/*
 * Maps a fuel product type code to a display colour, name and description. Each of the three
 * lookups first normalizes the code, so " g95 " matches G95, and then switches over the same six
 * codes, sending anything else to a default. Strings and colours are resolved through the activity
 * context given at construction.
 */
package com.belbetec.belbetec.presentation.modules.refuel.viewmodels.colaborator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Name, description and colour of a fuel product by its product type code: G95 and G98 (petrol
 * 95 and 98), GOA and GOA_PLUS (diesel and premium diesel), GLP (autogas) and ADBLUE. An unknown
 * code is shown as it is, without description, in a neutral colour.
 */
public class PetrolStationProductTypeColaborator {

    /**
     * These are compared against the normalized code, so they must stay upper-case with no
     * surrounding spaces.
     */
    private static final String GASOLINE_95 = "G95";
    private static final String GASOLINE_98 = "G98";
    private static final String DIESEL = "GOA";
    private static final String DIESEL_PLUS = "GOA_PLUS";
    private static final String AUTOGAS = "GLP";
    private static final String ADBLUE = "ADBLUE";

    private final Context context;

    @Inject
    public PetrolStationProductTypeColaborator(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * A resolved colour, not a resource id.
     */
    public int getColorForProduct(String productType) {
        // Holds a colour resource id until the single ContextCompat lookup at the end turns it
        // into a colour value.
        int color;
        switch (normalize(productType)) {
            case GASOLINE_95:
                color = R.color.petrol_product_gasoline_95;
                break;
            case GASOLINE_98:
                color = R.color.petrol_product_gasoline_98;
                break;
            // Both diesel grades share one colour, though they get different names.
            case DIESEL:
            case DIESEL_PLUS:
                color = R.color.petrol_product_diesel;
                break;
            case AUTOGAS:
                color = R.color.petrol_product_autogas;
                break;
            case ADBLUE:
                color = R.color.petrol_product_adblue;
                break;
            // Also reached by null and blank codes, because normalize turns them into the empty
            // string.
            default:
                color = R.color.darkGrey;
                break;
        }
        return ContextCompat.getColor(context, color);
    }

    public String getName(String productType) {
        switch (normalize(productType)) {
            case GASOLINE_95:
                // Petrol grades are named by their literal numbers. Being three characters, they
                // get the large text size in the product view model.
                return "95";
            case GASOLINE_98:
                return "98";
            case DIESEL:
                return context.getString(R.string.petrol_product_diesel);
            case DIESEL_PLUS:
                return context.getString(R.string.petrol_product_diesel_plus);
            case AUTOGAS:
                return context.getString(R.string.petrol_product_autogas);
            case ADBLUE:
                return context.getString(R.string.petrol_product_adblue);
            default:
                // Returns the code as it was passed, not the normalized one, so its original case
                // and spacing are kept; null becomes empty.
                return productType == null ? "" : productType;
        }
    }

    public String getDescription(String productType) {
        switch (normalize(productType)) {
            case GASOLINE_95:
            case GASOLINE_98:
                return context.getString(R.string.petrol_product_gasoline_description);
            case DIESEL:
            case DIESEL_PLUS:
                return context.getString(R.string.petrol_product_diesel_description);
            // AUTOGAS, ADBLUE and unknown codes have no description, so the product view model
            // lets the name use two lines.
            default:
                return "";
        }
    }

    private String normalize(String productType) {
        return productType == null ? "" : productType.trim().toUpperCase(Locale.ROOT);
    }
}
