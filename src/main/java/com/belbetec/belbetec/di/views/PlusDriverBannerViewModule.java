package com.belbetec.belbetec.di.views;

import com.belbetec.belbetec.ui.modules.plusdriver.customviews.PlusDriverBannerView;

import dagger.Module;

/**
 * Lets PlusDriverBannerView be injected. PlusDriverBannerPresenter has no implementation in the
 * tree yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = PlusDriverBannerView.class,
        complete = false,
        library = true
)
public class PlusDriverBannerViewModule {
}
