/*
 * Dagger 1 view module that carries one caller-chosen ViatMenuPresenter.SourceView into the graph
 * and binds MobeListPresenter to MobeListPresenterImp. The two included modules add their use-case
 * bindings to the same graph, and anything else the presenter needs must come from the parent
 * graph (complete = false).
 */
package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.di.usecases.GetMyMobesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetViatShopUrlUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.ViatMenuPresenter;
import com.belbetec.belbetec.presentation.modules.viat.MobeListPresenter;
import com.belbetec.belbetec.presentation.modules.viat.MobeListPresenterImp;
import com.belbetec.belbetec.ui.modules.viat.customviews.MobeListView;

import dagger.Module;
import dagger.Provides;

/**
 * Injects MobeListView with a MobeListPresenter that knows the screen the list was opened from.
 */
@Module(
        injects = MobeListView.class,
        includes = {
                GetMyMobesUseCaseModule.class,
                GetViatShopUrlUseCaseModule.class
        },
        complete = false,
        library = true
)
public class MobeListViewModule {

    // Fixed when the module is constructed. Every SourceView injection in this graph returns this
    // one value.
    private final ViatMenuPresenter.SourceView sourceView;

    // Dagger cannot create this module by itself because the constructor takes an argument, so the
    // caller must pass an instance.
    public MobeListViewModule(ViatMenuPresenter.SourceView sourceView) {
        this.sourceView = sourceView;
    }

    // Exposes the constructor value so that MobeListPresenterImp, or anything else in the graph,
    // can receive the source view.
    @Provides
    ViatMenuPresenter.SourceView provideSourceView() {
        return sourceView;
    }

    // Binds the interface to the Dagger-built implementation, without a scope.
    @Provides
    MobeListPresenter provideMobeListPresenter(MobeListPresenterImp presenter) {
        return presenter;
    }
}
