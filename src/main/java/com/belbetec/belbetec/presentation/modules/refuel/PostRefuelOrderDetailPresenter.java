package com.belbetec.belbetec.presentation.modules.refuel;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PostRefuelOrderDetailViewModel;

/**
 * A post-refuel order that has just been charged, loaded when the view is attached.
 */
public interface PostRefuelOrderDetailPresenter extends Presenter<PostRefuelOrderDetailPresenter.View> {

    interface View extends WaitForTask {

        void fillPostRefuelOrder(PostRefuelOrderDetailViewModel postRefuelOrderViewModel);

        void finishView();
    }
}
