package com.belbetec.belbetec.presentation.modules.auth.viewmodels;

import java.util.List;

/**
 * A form view model that can check its own values. isValid refreshes the list returned by
 * getErrorMessages (one message per failing check).
 */
public interface ValidableViewModel {

    Boolean isValid();

    List<String> getErrorMessages();
}
