/*
 * Dagger 1 view module declaring the same bindings as MobeListViewModule, but for injecting
 * MobePromoView. It captures a caller-supplied ViatMenuPresenter.SourceView, binds
 * MobeListPresenter to MobeListPresenterImp, and includes the two use-case modules, while other
 * dependencies come from the parent graph.
 */
package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.di.usecases.GetMyMobesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetViatShopUrlUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.ViatMenuPresenter;
import com.belbetec.belbetec.presentation.modules.viat.MobeListPresenter;
import com.belbetec.belbetec.presentation.modules.viat.MobeListPresenterImp;
import com.belbetec.belbetec.ui.modules.viat.customviews.MobePromoView;

import dagger.Module;
import dagger.Provides;

/**
 * Injects MobePromoView with the MobeListPresenter behind its two links, knowing the screen the
 * promo was opened from.
 */
@Module(
        injects = MobePromoView.class,
        includes = {
                GetMyMobesUseCaseModule.class,
                GetViatShopUrlUseCaseModule.class
        },
        complete = false,
        library = true
)
public class MobePromoViewModule {

    // Set once in the constructor and served for every SourceView request in this graph.
    private final ViatMenuPresenter.SourceView sourceView;

    // Because the module takes a constructor argument, Dagger cannot instantiate it itself, so the
    // caller must supply an instance.
    public MobePromoViewModule(ViatMenuPresenter.SourceView sourceView) {
        this.sourceView = sourceView;
    }

    // Makes the captured source view injectable, for example into MobeListPresenterImp.
    @Provides
    ViatMenuPresenter.SourceView provideSourceView() {
        return sourceView;
    }

    // Returns the Dagger-built implementation typed as the interface. No scope is declared.
    @Provides
    MobeListPresenter provideMobeListPresenter(MobeListPresenterImp presenter) {
        return presenter;
    }
}
