/*
 * Lists what the season ticket detail screen reports to its presenter, chiefly taps, and what the
 * presenter asks back. onStart starts the load. View adds filling the detail and closing the
 * screen to the service door and wait calls shared with the other parking contract screens.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SeasonTicketContractDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingEntranceListViewModel;

/**
 * Detail of a season ticket contract: parking, vehicle, timetable and access, with cancel, change
 * vehicle and finish stay.
 */
public interface SeasonTicketContractDetailPresenter extends Presenter<SeasonTicketContractDetailPresenter.View> {

    void onStart();

    void clickedButtonDrivingDirections(Location location);

    void clickedParkingImage(int position);

    void seeParkingDetailClicked();

    void clickedSeeParkingAccess();

    void serviceDoorSelected(long doorId);

    void clickedCloseServiceDoors();

    void clickedContactWithParking();

    void clickedParkingTimetable();

    void clickedCancelSeasonTicketContract();

    void finishStayClicked();

    void changeVehicleClicked();

    interface View extends ParkingContractDetailView {
        /**
         * Takes the contract detail and, as a second model, the list of the parking's entrances.
         */
        void fillParkingPassDetailInfo(SeasonTicketContractDetailViewModel model, ParkingEntranceListViewModel entranceListModel);

        void finishView();
    }
}
