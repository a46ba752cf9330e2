/*
 * Holds the editable profile fields for a user, seeded from a User at construction, and validates
 * them for the edit screen. isValid rebuilds the list of localized error messages on each call and
 * checks every field rather than stopping at the first failure, so getErrorMessages reflects the
 * latest validation. Email is copied but has no setter and is not validated here.
 */
package com.belbetec.belbetec.presentation.modules.account.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.ValidableViewModel;

import java.util.ArrayList;
import java.util.List;

public class EditUserDataViewModel implements ValidableViewModel {

    /**
     * Length limits used both by the checks in isValid and as the number inserted into the
     * max-length message.
     */
    public static final int NAME_MAX_LENGTH = 100;
    public static final int LASTNAME_MAX_LENGTH = 100;
    public static final int PHONE_MAX_LENGTH = 20;
    public static final int POST_CODE_MAX_LENGTH = 10;
    /**
     * Phone must have at least this many characters; this is checked only after the empty and
     * maximum-length checks pass.
     */
    public static final int PHONE_MIN_LENGTH = 9;

    private Context context;
    private String name;
    private String lastname;
    private String email;
    private String phone;
    private String postalCode;
    private User user;
    private Validator validator;
    /**
     * Cleared at the start of isValid and returned directly by getErrorMessages, so callers hold
     * the same list instance, which changes on the next validation.
     */
    private ArrayList<String> errorMessages = new ArrayList<>();


    /**
     * Copies the fields out of user; the setters below change only this model's fields, while user
     * is kept for canChangePassword.
     */
    public EditUserDataViewModel(User user, Context context, Validator validator) {
        this.user = user;
        this.context = context;
        this.validator = validator;
        name = user.getName();
        lastname = user.getLastName();
        email = user.getEmail();
        phone = user.getPhone();
        postalCode = user.getPostalCode();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public boolean canChangePassword() { // Los usuarios de login social no pueden cambiar su contraseña
        // A null user is treated as unable to change the password.
        return user != null && !user.isLoginSocial();
    }

    @Override
    public Boolean isValid() {
        Boolean isValid = true;
        this.errorMessages.clear();


        // Each field's checks form an else-if chain, so at most one message per field is added;
        // for example an empty name adds only the empty-name message, not the length one.
        if (validator.isStringEmpty(name)) {
            errorMessages.add(context.getString(R.string.validate_name_empty));
            isValid = false;
        } else if (!validator.hasStringMaxLength(name, NAME_MAX_LENGTH)) {
            errorMessages.add(context.getString(R.string.validate_max_length, context.getString(R.string.name), NAME_MAX_LENGTH));
            isValid = false;
        }

        if (validator.isStringEmpty(lastname)) {
            errorMessages.add(context.getString(R.string.validate_lastname_empty));
            isValid = false;
        } else if (!validator.hasStringMaxLength(lastname, LASTNAME_MAX_LENGTH)) {
            errorMessages.add(context.getString(R.string.validate_max_length, context.getString(R.string.lastname), LASTNAME_MAX_LENGTH));
            isValid = false;
        }

        if (validator.isStringEmpty(phone)) {
            errorMessages.add(context.getString(R.string.validate_phone_empty));
            isValid = false;
        } else if (!validator.hasStringMaxLength(phone, PHONE_MAX_LENGTH)) {
            errorMessages.add(context.getString(R.string.validate_max_length, context.getString(R.string.phone), PHONE_MAX_LENGTH));
            isValid = false;
        } else if (!validator.hasStringMinLength(phone,PHONE_MIN_LENGTH)){
            errorMessages.add(context.getString(R.string.phone_min_length_error));
            isValid = false;
        }else if (!validator.isPhoneValid(phone)) {
            errorMessages.add(context.getString(R.string.validate_phone_format_error));
            isValid = false;
        }

        // Postal code is only length-checked; unlike the other fields it has no emptiness check.
        if (!validator.hasStringMaxLength(postalCode, POST_CODE_MAX_LENGTH)) {
            errorMessages.add(context.getString(R.string.validate_max_length, context.getString(R.string.postal_code), POST_CODE_MAX_LENGTH));
            isValid = false;
        }

        return isValid;
    }

    @Override
    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
