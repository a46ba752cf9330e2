/*
 * Holds one email from a form and checks it on demand. isValid rebuilds the error list with at
 * most one localized message, and callers such as the base presenter's
 * validateViewModelAndShowError read that list through getErrorMessages.
 */
package com.belbetec.belbetec.presentation.modules.auth.viewmodels;

import android.util.Patterns;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A single email typed by the user (registration, password recovery). It is required and must
 * look like an email.
 */
public class EmailViewModel implements ValidableViewModel {

    private final StringLoader stringLoader;
    /**
     * The same list is reused on every call and returned as is, so a caller holding it sees it
     * change on the next isValid.
     */
    private final List<String> errorMessages = new ArrayList<>();
    private String email;

    @Inject
    public EmailViewModel(StringLoader stringLoader) {
        this.stringLoader = stringLoader;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public Boolean isValid() {
        errorMessages.clear();
        if (email == null || email.trim().isEmpty()) {
            errorMessages.add(stringLoader.getStringFromResource(R.string.validate_email_empty));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            errorMessages.add(stringLoader.getStringFromResource(R.string.validate_email_format_error));
        }
        return errorMessages.isEmpty();
    }

    @Override
    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
