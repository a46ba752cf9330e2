/*
 * Dagger 1 view module that lets PlusDriverBannerView be injected and binds its presenter
 * interface to PlusDriverBannerPresenterImp. The included module contributes a use-case binding,
 * and any other dependencies of the implementation come from the parent graph because complete =
 * false.
 */
package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.di.usecases.GetPlusDriverMinPriceBannerUseCaseModule;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverBannerPresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverBannerPresenterImp;
import com.belbetec.belbetec.ui.modules.plusdriver.customviews.PlusDriverBannerView;

import dagger.Module;
import dagger.Provides;

/**
 * Lets PlusDriverBannerView be injected with its presenter.
 */
@Module(
        includes = {
                GetPlusDriverMinPriceBannerUseCaseModule.class
        },
        injects = PlusDriverBannerView.class,
        complete = false,
        library = true
)
public class PlusDriverBannerViewModule {

    // Dagger constructs PlusDriverBannerPresenterImp from the graph, and this returns that
    // instance typed as the interface. No scope is declared on this method.
    @Provides
    PlusDriverBannerPresenter providePlusDriverBannerPresenter(PlusDriverBannerPresenterImp presenter) {
        return presenter;
    }
}
