/*
 * Contract between the Via-T parking search screen and its presenter. The view reports a chosen
 * province and clicks on rows, the map button and the province search. The presenter drives the
 * wait view, the results list or empty state, the search label, the map button, the map screen and
 * closing.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ViatParkingViewModel;

import java.util.List;

/**
 * Searches parkings whose gates open with Via-T (toll tag), near the user or in a province.
 */
public interface SearchViatParkingPresenter extends Presenter<SearchViatParkingPresenter.View> {

    void searchProvinceSetted(Long provinceId, String provinceName);

    void clickedParkingAtPosition(int position);

    void clickedMap();

    void clickedSearchByProvince();

    interface View extends WaitForTask {
        void showNoResults();

        void populateParkingResults(List<ViatParkingViewModel> parkings);

        void updateLocationSearchLabel(String locationSearchLabel);

        void showMapButton();

        void hideMapButton();

        /**
         * searchId is the province of the last successful search, or null when that search was
         * made near the user's position.
         */
        void showSearchParkingOnMap(Long searchId);

        void finishView();
    }
}
