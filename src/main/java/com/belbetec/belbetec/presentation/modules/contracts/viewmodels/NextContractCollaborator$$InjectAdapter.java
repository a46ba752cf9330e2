/*
 * Dagger binding that supplies NextContractCollaborator through its no-argument constructor. The
 * true flag passed to Binding marks it as a singleton, matching the class annotation.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import dagger.internal.Binding;

public final class NextContractCollaborator$$InjectAdapter extends Binding<NextContractCollaborator> {

    public NextContractCollaborator$$InjectAdapter() {
        super("com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextContractCollaborator", "members/com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextContractCollaborator", true, NextContractCollaborator.class);
    }

    @Override
    public NextContractCollaborator get() {
        return new NextContractCollaborator();
    }

}
