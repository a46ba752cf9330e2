package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.ui.modules.parkings.customviews.SmallImageGalleryView;

import dagger.Module;

/**
 * Lets SmallImageGalleryView be injected. What it asks for (ImageLoader) comes from the parent
 * graph.
 */
@Module(
        injects = SmallImageGalleryView.class,
        complete = false,
        library = true
)
public class SmallImageGalleryViewModule {
}
