/*
 * Defines how a booked parking pass detail screen and its presenter talk to each other. The view
 * forwards user actions such as cancelling, finishing the stay, directions, door choice, images,
 * timetable and contact. The presenter pushes back filled view models or tells the view to close.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookedParkingPassDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingEntranceListViewModel;

public interface BookedParkingPassDetailPresenter extends Presenter<BookedParkingPassDetailPresenter.View> {
    void onStart();

    void cancelParkingPassClicked();

    void finishStayClicked();

    void clickedButtonDrivingDirections(Location location);

    void clickedSeeParkingAccess();

    /**
     * Doors are identified by their numeric id.
     */
    void serviceDoorSelected(long doorId);

    void clickedCloseServiceDoors();

    void clickedParkingImage(int position);

    void clickedParkingTimetable();

    void clickedContactWithParking();

    void seeParkingDetailClicked();

    interface View extends ParkingContractDetailView {
        /**
         * The pass details and the parking's entrance list arrive in one call, so the view renders
         * them together.
         */
        void fillParkingPassDetailInfo(BookedParkingPassDetailViewModel model, ParkingEntranceListViewModel parkingEntranceListViewModel);

        void finishView();
    }
}
