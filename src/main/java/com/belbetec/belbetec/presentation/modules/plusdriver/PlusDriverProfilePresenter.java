/*
 * Contract between the Plus Driver profile screen and its presenter: the presenter loads on
 * onStart and handles the cancel, fines and add clicks, while the view gets a clear, one add call
 * per subscription or plate, or the empty state.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.NumberPlatePlusDriverSubscriptionViewModel;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.PersonalPlusDriverSubscriptionViewModel;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.PlusDriverFinesForNumberPlateCellViewModel;

/**
 * The Plus Driver profile: the user's subscriptions and the fines found for each plate they cover,
 * loaded each time the screen starts.
 */
public interface PlusDriverProfilePresenter extends Presenter<PlusDriverProfilePresenter.View> {

    void onStart();

    void clickedCancel(PlusDriverSubscription subscription);

    void clickedFinesOfNumberPlate(String numberPlate);

    void clickedAddNumberPlate();

    interface View extends WaitForTask {

        /**
         * The presenter calls this before adding the rows of a fresh load.
         */
        void clearProfile();

        void addPersonalSubscription(PersonalPlusDriverSubscriptionViewModel subscription);

        void addNumberPlateSubscription(NumberPlatePlusDriverSubscriptionViewModel subscription);

        /**
         * One call per covered plate, made as each plate's fines load answers, after the
         * subscription rows.
         */
        void addFinesForNumberPlate(PlusDriverFinesForNumberPlateCellViewModel finesForNumberPlate);

        void showNoSubscriptions();

        void finishView();
    }
}
