/*
 * Holds the name, phone and conditions flag of a click-to-call estimate form and checks them,
 * collecting localized error messages as it goes. isValid rebuilds the message list, and
 * getErrorMessages exposes that same list.
 */
package com.belbetec.belbetec.presentation.modules.mutua.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.ValidableViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClickToCallMutuaEstimateViewModel  implements ValidableViewModel {
    /**
     * This limit is passed to the validator and also formatted into the error message, so the
     * check and the text always agree.
     */
    public static final int NAME_MAX_LENGTH = 100;
    private Context context;
    private Validator validator;
    private String name;
    private String phone;
    private boolean acceptConditions;
    /**
     * This one list instance is reused and handed out by getErrorMessages, so a caller's reference
     * shows the result of the latest isValid call.
     */
    private ArrayList<String> errorMessages = new ArrayList<>();

    @Inject
    public  ClickToCallMutuaEstimateViewModel(Context context, Validator validator) {
        this.context = context;
        this.validator = validator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isAcceptConditions() {
        return acceptConditions;
    }

    public void setAcceptConditions(boolean acceptConditions) {
        this.acceptConditions = acceptConditions;
    }

    @Override
    public Boolean isValid() {
        // Clearing first keeps messages from an earlier call from piling up alongside the new
        // ones.
        errorMessages.clear();
        Boolean allItemsAreValid = true;

        // The else-if gives at most one message per field: an empty name reports only the
        // empty-name error and never the length error.
        if (validator.isStringEmpty(name)) {
            allItemsAreValid = false;
            errorMessages.add(context.getString(R.string.validate_name_empty));
        } else if (!validator.hasStringMaxLength(name, NAME_MAX_LENGTH)){
            allItemsAreValid = false;
            errorMessages.add(context.getString(R.string.validate_max_length, context.getString(R.string.name), NAME_MAX_LENGTH));
        }

        // The phone follows the same pattern: the format check runs only on a non-empty phone, so
        // an empty phone gets only the empty-phone message.
        if (validator.isStringEmpty(phone)) {
            allItemsAreValid = false;
            errorMessages.add(context.getString(R.string.validate_phone_empty));
        } else if (!validator.isValidSpanishPhone(phone)) {
            allItemsAreValid = false;
            errorMessages.add(context.getString(R.string.validate_phone_format_error));
        }

        // The three checks are independent, so a form with all fields wrong collects three
        // messages.
        if (!acceptConditions) {
            allItemsAreValid = false;
            errorMessages.add(context.getString(R.string.validate_accept_click_to_call_conditions));
        }

        return allItemsAreValid;
    }

    @Override
    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
