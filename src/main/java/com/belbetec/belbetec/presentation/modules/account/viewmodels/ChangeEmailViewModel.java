/*
 * Validation model for the change-email form: the current email is fixed from the user at
 * construction and the new one is set through setNewEmail. isValid rebuilds the error list that
 * getErrorMessages returns.
 */
package com.belbetec.belbetec.presentation.modules.account.viewmodels;

import android.util.Patterns;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.ValidableViewModel;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Current email of the user and the new one requested. The new email is required, must look like
 * an email and must differ from the current one.
 */
public class ChangeEmailViewModel implements ValidableViewModel {

    private final String currentEmail;
    private final StringLoader stringLoader;
    private final List<String> errorMessages = new ArrayList<>();
    private String newEmail;

    public ChangeEmailViewModel(User user, StringLoader stringLoader) {
        this.currentEmail = user.getEmail();
        this.stringLoader = stringLoader;
    }

    public String getCurrentEmail() {
        return currentEmail;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public void setNewEmail(String newEmail) {
        // Trimmed on entry, so surrounding spaces never reach validation or getNewEmail.
        this.newEmail = newEmail == null ? null : newEmail.trim();
    }

    @Override
    public Boolean isValid() {
        // Messages from an earlier call are dropped; each call adds at most one message, from the
        // first failing check.
        errorMessages.clear();
        if (newEmail == null || newEmail.isEmpty()) {
            errorMessages.add(stringLoader.getStringFromResource(R.string.validate_email_empty));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
            errorMessages.add(stringLoader.getStringFromResource(R.string.validate_email_format_error));
        } else if (newEmail.equalsIgnoreCase(currentEmail)) {
            errorMessages.add(stringLoader.getStringFromResource(R.string.validate_email_same_as_current));
        }
        return errorMessages.isEmpty();
    }

    @Override
    public List<String> getErrorMessages() {
        // Returns the live list, which the next isValid call clears.
        return errorMessages;
    }
}
