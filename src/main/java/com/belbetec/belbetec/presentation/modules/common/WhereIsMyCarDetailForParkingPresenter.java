/*
 * Declares the contract of the editor for a parking's car note and photo. The presenter loads both
 * for a contract and reacts to save, to adding or removing an image and to a picked image. The
 * view shows the note and photo, opens a camera or gallery picker and closes.
 */
package com.belbetec.belbetec.presentation.modules.common;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the editable "where is my car" note and photo of a parking.
 */
public interface WhereIsMyCarDetailForParkingPresenter extends Presenter<WhereIsMyCarDetailForParkingPresenter.View> {
    void loadData(String vehicleContractId);
    void clickedSave(String parkInfo);
    void clickedAddImage();
    void clickedRemoveImage();
    void imageSelected(String imageUri);

    interface View extends WaitForTask {
        void fillTitle(String title);
        void fillParkInfo(String parkInfo);
        void loadImageFromFileUri(String imageUri);
        void removeImage();
        void finishView();
        void showSelectImageFromCameraPicker();
        void showSelectImageFromGalleryPicker();
    }
}
