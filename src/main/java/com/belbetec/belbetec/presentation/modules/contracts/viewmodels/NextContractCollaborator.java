/*
 * Singleton helper that maps a contract's active flag to a card background: green when active,
 * blue otherwise.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import com.belbetec.belbetec.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NextContractCollaborator {

    @Inject
    public NextContractCollaborator() {
    }

    public int getCellBgResource(boolean isActive) {
        return isActive ? R.drawable.card_home_glovebox_green : R.drawable.card_home_glovebox_blue;
    }

}
