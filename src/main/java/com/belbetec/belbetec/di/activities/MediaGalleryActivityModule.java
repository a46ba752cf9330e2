package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.common.MediaGalleryActivity;

import dagger.Module;

/**
 * Lets MediaGalleryActivity be injected; it asks the graph for nothing of its own yet.
 */
@Module(
        injects = MediaGalleryActivity.class,
        complete = false,
        library = true
)
public class MediaGalleryActivityModule {
}
