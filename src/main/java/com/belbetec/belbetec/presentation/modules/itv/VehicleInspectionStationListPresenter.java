package com.belbetec.belbetec.presentation.modules.itv;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationCellViewModel;

import java.util.List;

/**
 * Lists the vehicle inspection stations around a location and picks one for the booking.
 */
public interface VehicleInspectionStationListPresenter extends Presenter<VehicleInspectionStationListPresenter.View> {

    void clickedStationAtPosition(int position);

    void clickedNext();

    void clickedSearchOtherLocation();

    void selectPlaceClosed();

    void searchOnUserPositionClicked();

    void searchLocationClicked(Location location, String address);

    interface View extends WaitForTask {
        void showPlaceSelector();

        /**
         * @param stationSelected true when the list is refreshed after the user picked a station
         */
        void populateStations(List<VehicleInspectionStationCellViewModel> stations, boolean stationSelected);

        void setSerchLocationText(String searchLocationText);

        void showViewInfoNoStations();

        void clearList();

        void showViewInfoNoLocation();
    }
}
