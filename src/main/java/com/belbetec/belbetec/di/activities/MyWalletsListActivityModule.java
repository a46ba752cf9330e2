/*
 * Adds the list-my-wallets use case for MyWalletsListActivity and binds its presenter interface;
 * no per-screen values are needed.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetMyWalletsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.payments.MyWalletsListPresenter;
import com.belbetec.belbetec.presentation.modules.payments.MyWalletsListPresenterImpl;
import com.belbetec.belbetec.ui.modules.payments.MyWalletsListActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = MyWalletsListActivity.class,
        includes = {
                GetMyWalletsUseCaseModule.class
        },
        complete = false,
        library = true
)
public class MyWalletsListActivityModule {

    // Returns the graph-built Impl as it is, so the Impl's own constructor decides its
    // dependencies.
    @Provides
    MyWalletsListPresenter provideMyWalletsListPresenter(MyWalletsListPresenterImpl presenter) {
        return presenter;
    }
}
