package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.common.BannerSliderHomeItemFragment;

import dagger.Module;

/**
 * Lets BannerSliderHomeItemFragment be injected. What it asks for (ImageLoader) comes from the
 * parent graph.
 */
@Module(
        injects = BannerSliderHomeItemFragment.class,
        complete = false,
        library = true
)
public class BannerSliderHomeItemFragmentModule {
}
