/*
 * Binds AccountPresenter to AccountPresenterImp for injection into AccountFragment; the graph
 * constructs the implementation and the provider only narrows it to the interface type.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.presentation.modules.account.AccountPresenter;
import com.belbetec.belbetec.presentation.modules.account.AccountPresenterImp;
import com.belbetec.belbetec.ui.modules.account.AccountFragment;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = AccountFragment.class,
        complete = false,
        library = true
)
public class AccountFragmentModule {

    @Provides
    AccountPresenter provideAccountPresenter(AccountPresenterImp presenter) {
        return presenter;
    }
}
