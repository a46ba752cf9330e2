/*
 * Binds NextContractPresenter to the graph-built NextContractPresenterImp for
 * NextContractFragment. It includes GetMyContractsUseCaseModule so the contracts use-case binding
 * is part of that graph; the provider only returns the instance as the interface.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.GetMyContractsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.contracts.NextContractPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.NextContractPresenterImp;
import com.belbetec.belbetec.ui.modules.contracts.NextContractFragment;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = NextContractFragment.class,
        includes = GetMyContractsUseCaseModule.class,
        complete = false,
        library = true
)
public class NextContractFragmentModule {

    @Provides
    NextContractPresenter provideNextContractPresenter(NextContractPresenterImp presenter) {
        return presenter;
    }
}
