/*
 * Holds the editable invoice fields for a form and validates them. The constructor copies values
 * from an optional InvoiceData, setters take user edits, and isValid checks every field. isValid
 * also rebuilds the list of localized messages that getErrorMessages returns. The tax-id name,
 * message and validity all depend on the Country given at construction, which must be non-null for
 * those calls and for getCountryName.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.data.validators.taxid.TaxIdValidator;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.ValidableViewModel;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TaxIdCollaborator;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDataViewModel implements ValidableViewModel {
    /**
     * Phone length bounds used by isValid; the maximum is also inserted into the max-length
     * message.
     */
    public static final int PHONE_MAX_LENGTH = 20;
    public static final int PHONE_MIN_LENGTH = 9;

    private InvoiceData invoiceData;
    /**
     * Reused across calls: isValid clears it first, so it holds only the messages from the latest
     * validation and is empty before the first one.
     */
    private ArrayList<String> errorMessages = new ArrayList<>();
    private Validator validator;
    private TaxIdValidator taxIdValidator;
    private Context context;
    private Country country;
    private TaxIdCollaborator taxIdCollaborator;

    private String name;
    private String cif;
    private String street;
    private String locality;
    private String postalcode;
    private String phone;

    private String provinceSelectedName;
    private Long provinceSelectedId;

    public InvoiceDataViewModel(InvoiceData invoiceData, Country country, Validator validator, TaxIdValidator taxIdValidator, TaxIdCollaborator taxIdCollaborator, Context context) {
        super();

        this.invoiceData = invoiceData;
        this.validator = validator;
        this.taxIdValidator = taxIdValidator;
        this.context = context;
        this.country = country;
        this.taxIdCollaborator = taxIdCollaborator;

        // With null invoiceData every field starts null and the form opens blank. The province
        // fields are copied only when a province exists; otherwise provinceSelectedId stays null
        // and fails validation until one is picked.
        if (invoiceData != null) {
            name = invoiceData.getName();
            street = invoiceData.getStreet();
            cif = invoiceData.getCif();
            locality = invoiceData.getLocality();
            postalcode = invoiceData.getPostalcode();
            phone = invoiceData.getPhone();

            if (invoiceData.getProvince() != null) {
                provinceSelectedId = invoiceData.getProvince().getIdd();
                provinceSelectedName = invoiceData.getProvince().getName();
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCif() {
        return cif;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * The label depends on the country and is the same text inserted into the empty tax-id
     * message.
     */
    public String getTaxIdName() {
        return taxIdCollaborator.getTaxIdName(country);
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getProvinceSelectedId() {
        return provinceSelectedId;
    }

    public void setProvinceSelectedId(Long provinceSelectedId) {
        this.provinceSelectedId = provinceSelectedId;
    }

    public String getProvinceSelectedName() {
        return provinceSelectedName;
    }

    public void setProvinceSelectedName(String provinceSelectedName) {
        this.provinceSelectedName = provinceSelectedName;
    }

    public String getCountryName() { return country.getName(); };

    @Override
    public Boolean isValid() {
        // Every check runs and adds its own message instead of stopping at the first failure, so
        // all problems are reported together.
        boolean valid = true;
        errorMessages.clear();

        if (validator.isStringEmpty(name)) {
            valid = false;
            errorMessages.add(context.getString(R.string.validate_name_empty));
        }

        // Phone is optional, and an empty value skips these checks. Otherwise length is tested
        // before format, so at most one phone message is added. For example, a 5-character phone
        // fails the minimum of 9 and gets only the min-length message. A 25-character phone gets
        // only the max-length message, with 20 filled in.
        if (!validator.isStringEmpty(phone)) {
            if (!validator.hasStringMaxLength(phone, PHONE_MAX_LENGTH)) {
                valid = false;
                errorMessages.add(context.getString(R.string.validate_max_length, context.getString(R.string.phone), PHONE_MAX_LENGTH));
            } else {
                if (!validator.hasStringMinLength(phone, PHONE_MIN_LENGTH)) {
                    valid = false;
                    errorMessages.add(context.getString(R.string.phone_min_length_error));
                } else {
                    if (!validator.isPhoneValid(phone)) {
                        valid = false;
                        errorMessages.add(context.getString(R.string.validate_phone_format_error));
                    }
                }
            }
        }

        if (validator.isStringEmpty(cif)) {
            valid = false;
            errorMessages.add(String.format(context.getString(R.string.validate_tax_id_empty), taxIdCollaborator.getTaxIdName(country)));
        }

        // This check runs even when cif is empty, so an empty cif can add both the empty message
        // and the country's tax-id validation message.
        if (!taxIdValidator.isValidIdForCountry(cif, country.getCode())) {
            valid = false;
            errorMessages.add(taxIdCollaborator.getTaxIdValidationMessage(country));
        }

        if (validator.isStringEmpty(street)) {
            valid = false;
            errorMessages.add(context.getString(R.string.validate_address_empty));
        }

        if (validator.isStringEmpty(postalcode)) {
            valid = false;
            errorMessages.add(context.getString(R.string.validate_postal_code_empty));
        }

        if (validator.isStringEmpty(locality)) {
            valid = false;
            errorMessages.add(context.getString(R.string.validate_locality_empty));
        }

        // The province is required through its id only; the stored name is not checked.
        if (provinceSelectedId == null) {
            valid = false;
            errorMessages.add(context.getString(R.string.validate_province_empty));
        }
        
        return valid;
    }

    @Override
    public List<String> getErrorMessages() {
        // Returns the live list, which changes on the next isValid call.
        return errorMessages;
    }
}
