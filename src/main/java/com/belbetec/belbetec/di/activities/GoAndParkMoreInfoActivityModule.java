package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.goandpark.GoAndParkMoreInfoActivity;

import dagger.Module;

/**
 * Lets GoAndParkMoreInfoActivity be injected. GoAndParkMoreInfoPresenter has no implementation in
 * the tree yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = GoAndParkMoreInfoActivity.class,
        complete = false,
        library = true
)
public class GoAndParkMoreInfoActivityModule {
}
