package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.common.MediaGalleryItemFragment;

import dagger.Module;

/**
 * Lets MediaGalleryItemFragment be injected. What it asks for (ImageLoader) comes from the parent
 * graph.
 */
@Module(
        injects = MediaGalleryItemFragment.class,
        complete = false,
        library = true
)
public class MediaGalleryItemFragmentModule {
}
