package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.parkings.SelectParkingStayFinishDateActivity;

import dagger.Module;

/**
 * Carries the values SelectParkingStayFinishDateActivity opens with.
 * SelectParkingStayFinishDatePresenter has no implementation in the tree yet, so no presenter is
 * provided here; its @Provides method belongs in this module and passes these values to the
 * implementation.
 */
@Module(
        injects = SelectParkingStayFinishDateActivity.class,
        complete = false,
        library = true
)
public class SelectParkingStayFinishDateActivityModule {

    private final Long stayId;

    public SelectParkingStayFinishDateActivityModule(Long stayId) {
        this.stayId = stayId;
    }
}
