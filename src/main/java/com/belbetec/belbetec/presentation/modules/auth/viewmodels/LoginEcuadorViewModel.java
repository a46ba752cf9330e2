/*
 * Holds the email and password of a login form and checks both on demand. isValid clears and
 * refills one error list, so the list ends with zero, one or two messages, and the method returns
 * whether the list stayed empty.
 */
package com.belbetec.belbetec.presentation.modules.auth.viewmodels;

import android.util.Patterns;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Email and password of the email login and of the Ecuador login. Both are required and the email must look like one.
 */
public class LoginEcuadorViewModel implements ValidableViewModel {

    private final StringLoader stringLoader;
    private final List<String> errorMessages = new ArrayList<>();
    private String email;
    private String password;

    @Inject
    public LoginEcuadorViewModel(StringLoader stringLoader) {
        this.stringLoader = stringLoader;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Boolean isValid() {
        errorMessages.clear();
        // The two email checks exclude each other: an empty email gives only the empty message,
        // never the format one as well.
        if (email == null || email.trim().isEmpty()) {
            errorMessages.add(stringLoader.getStringFromResource(R.string.validate_email_empty));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            errorMessages.add(stringLoader.getStringFromResource(R.string.validate_email_format_error));
        }
        // The password is not trimmed, so one made only of spaces counts as filled. For example,
        // email null and password "" give two messages: empty email, then empty password.
        if (password == null || password.isEmpty()) {
            errorMessages.add(stringLoader.getStringFromResource(R.string.validate_password_empty));
        }
        return errorMessages.isEmpty();
    }

    @Override
    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
