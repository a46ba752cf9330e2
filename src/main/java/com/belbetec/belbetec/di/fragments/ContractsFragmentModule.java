/*
 * Binds ContractsPresenter to ContractsPresenterImp for ContractsFragment. It includes three
 * use-case modules, for listing contracts, opening a contract's door, and choosing between
 * disambiguating and opening, so their bindings join the graph. The provider returns the
 * graph-built instance as the interface.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.DesambiguateOrOpenDoorOfContractUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetMyContractsUseCaseModule;
import com.belbetec.belbetec.di.usecases.OpenDoorOfContractUseCaseModule;
import com.belbetec.belbetec.presentation.modules.contracts.ContractsPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.ContractsPresenterImp;
import com.belbetec.belbetec.ui.modules.contracts.ContractsFragment;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = ContractsFragment.class,
        includes = {
                GetMyContractsUseCaseModule.class,
                DesambiguateOrOpenDoorOfContractUseCaseModule.class,
                OpenDoorOfContractUseCaseModule.class
        },
        complete = false,
        library = true
)
public class ContractsFragmentModule {

    @Provides
    ContractsPresenter provideContractsPresenter(ContractsPresenterImp presenter) {
        return presenter;
    }
}
