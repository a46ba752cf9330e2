package com.belbetec.belbetec.presentation.modules.refuel;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Tells the user why a post-refuel order failed.
 */
public interface PostRefuelOrderErrorPresenter extends Presenter<PostRefuelOrderErrorPresenter.View> {

    void clickedAccept();

    interface View {

        void fillErrorMessage(String message);

        void finishView();
    }
}
