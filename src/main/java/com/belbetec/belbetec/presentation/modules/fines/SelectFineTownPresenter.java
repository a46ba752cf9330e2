/*
 * Contract for the town picker: the view starts it with a search text, reports edits and picks by
 * list position. The presenter answers with filtered lists, waits and the picked town's id and
 * name.
 */
package com.belbetec.belbetec.presentation.modules.fines;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineTownViewModel;

import java.util.List;

/**
 * Picks the town whose fines are looked up, filtered by the search text.
 */
public interface SelectFineTownPresenter extends Presenter<SelectFineTownPresenter.View> {

    void onStart(String search);

    void selectFineTown(int position);

    void searchTextChanged(String searchText);

    interface View extends WaitForTask {
        void fillFineTownList(List<FineTownViewModel> fineTowns);

        void clearFineTownList();

        void finishAndSendResult(Long fineTownId, String fineTownName);
    }
}
