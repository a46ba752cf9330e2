package com.belbetec.belbetec.presentation.modules.fines;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.RetreatNotificationViewModel;

/**
 * Detail of a notice that the vehicle was towed away, with directions to where it is now.
 */
public interface RetreatNotificationDetailPresenter extends Presenter<RetreatNotificationDetailPresenter.View> {

    void clickedHowToGetThere();

    interface View extends WaitForTask {
        void fillRetreatData(RetreatNotificationViewModel retreatNotificationViewModel);

        void finishView();
    }
}
