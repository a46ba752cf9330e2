package com.belbetec.belbetec.presentation.modules.common.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import javax.inject.Inject;

/**
 * Texts about the tax id of a country: its local name (NIF in Spain, NRT in Andorra) and the
 * message shown when the id is not valid.
 */
public class TaxIdCollaborator {

    private final StringLoader stringLoader;

    @Inject
    public TaxIdCollaborator(StringLoader stringLoader) {
        this.stringLoader = stringLoader;
    }

    public String getTaxIdName(Country country) {
        if (country != null && country.isCountry(Country.Countries.SPAIN)) {
            return stringLoader.getStringFromResource(R.string.tax_id_name_spain);
        }
        if (country != null && country.isCountry(Country.Countries.ANDORRA)) {
            return stringLoader.getStringFromResource(R.string.tax_id_name_andorra);
        }
        return stringLoader.getStringFromResource(R.string.tax_id_name_generic);
    }

    public String getTaxIdValidationMessage(Country country) {
        return stringLoader.getStringFromResource(R.string.validate_tax_id_format_error, getTaxIdName(country));
    }
}
