/*
 * Contract between the province picker screen and its presenter: the screen reports the search
 * text and taps, and the presenter refills or clears the list and returns the picked province.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.ProvinceViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import java.util.List;

/**
 * Presenter for the province picker.
 */
public interface SelectProvincePresenter extends Presenter<SelectProvincePresenter.View> {
    void onStart(String searchText);
    void searchTextChanged(String searchText);
    /**
     * Position indexes the list most recently passed to fillProvinceList.
     */
    void selectProvince(int position);

    interface View extends WaitForTask {
        void fillProvinceList(List<ProvinceViewModel> provinceViewModelList);
        void clearProvinceList();
        void finishAndSendResult(Long provinceIdd, String provinceName);
    }
}
