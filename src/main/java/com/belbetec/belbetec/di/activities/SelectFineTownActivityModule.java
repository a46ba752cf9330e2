/*
 * Binds SelectFineTownPresenter to SelectFineTownPresenterImp for SelectFineTownActivity. Dagger
 * constructs the implementation from the graph, using GetFineTownsUseCaseModule and, since
 * complete is false, other modules, and the provider only returns it under the interface type.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetFineTownsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.fines.SelectFineTownPresenter;
import com.belbetec.belbetec.presentation.modules.fines.SelectFineTownPresenterImp;
import com.belbetec.belbetec.ui.modules.fines.SelectFineTownActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = SelectFineTownActivity.class,
        includes = GetFineTownsUseCaseModule.class,
        complete = false,
        library = true
)
public class SelectFineTownActivityModule {

    @Provides
    SelectFineTownPresenter provideSelectFineTownPresenter(SelectFineTownPresenterImp presenter) {
        return presenter;
    }
}
