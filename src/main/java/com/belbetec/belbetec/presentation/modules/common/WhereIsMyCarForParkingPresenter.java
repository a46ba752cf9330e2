/*
 * Declares the contract of the summary box for a parking's car location. The presenter loads the
 * info for a contract and handles a tap, and the view shows the note, switches the add and view
 * buttons and opens the detail dialog.
 */
package com.belbetec.belbetec.presentation.modules.common;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Presenter for the "where is my car" summary of a parking.
 */
public interface WhereIsMyCarForParkingPresenter extends Presenter<WhereIsMyCarForParkingPresenter.View> {
    void loadData(String vehicleContractId);
    void clickedOnView();

    interface View {
        void fillParkInfoLabel(String text);
        void hideAddParkInfoButton();
        void hideAddPhotoButton();
        void hideViewPhotoButton();
        void showAddParkInfoButton();
        void showAddPhotoButton();
        void showViewPhotoButton();
        void showDetailDialog(String vehicleContractId);
    }
}
