package com.belbetec.belbetec.presentation.modules.plusdriver;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverSubscriptionViewModel;

import java.util.List;

/**
 * The Plus Driver profile: the user's subscriptions, loaded when the view is attached.
 */
public interface PlusDriverProfilePresenter extends Presenter<PlusDriverProfilePresenter.View> {

    interface View extends WaitForTask {

        void fillSubscriptions(List<PlusDriverSubscriptionViewModel> subscriptions);

        void showNoSubscriptions();

        void finishView();
    }
}
