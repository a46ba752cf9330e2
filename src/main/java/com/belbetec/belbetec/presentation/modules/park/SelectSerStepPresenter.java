/*
 * Contract between the duration-picking screen of a new street-parking ticket and its presenter.
 * The screen reports start and stop, the step controls, Next with the chosen step, and the three
 * buttons of a nearby-car-park suggestion popup. The presenter fills the selectable steps and the
 * minutes discount, shows one of two suggestion popups, or closes the screen.
 */
package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.domain.entities.SerStep;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerStepResultViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SuggestNearbyParkingViewModel;

/**
 * Picks how long to park in a street-parking (SER) zone, step by step, with the fare of each step.
 */
public interface SelectSerStepPresenter extends Presenter<SelectSerStepPresenter.View> {

    void onStart();

    void onStop();

    void clickedCloseOnSearchParkingSuggestionPopup();

    void clickedSearchParkingsOnSuggestionPopup();

    void clickedParkHereOnSuggestionPopup();

    void seekBarClicked();

    void clickedMoreButton();

    void clickedLessButton();

    void clickedMaxStep();

    void clickedNext(SerStep stepSelected);

    interface View extends WaitForTask {
        void setSelectablesSteps(SerStepResultViewModel serStepResultViewModel);

        void finishView();

        /**
         * Carries a description of the vehicle together with the nearby car park.
         */
        void showSuggestedParkingForMadridCantParkVehicleWithoutLabelError(String vehicleDescription, SuggestNearbyParkingViewModel suggestedParkingFindedNearbyViewModel);

        /**
         * Carries a formatted time text together with the nearby car park.
         */
        void showSuggestedParkingForUserSpentTimeError(String timeSpent, SuggestNearbyParkingViewModel suggestedParkingFindedNearbyViewModel);

        void fillMinutesDiscountView(SerStepResultViewModel serStepResultViewModel);
    }
}
