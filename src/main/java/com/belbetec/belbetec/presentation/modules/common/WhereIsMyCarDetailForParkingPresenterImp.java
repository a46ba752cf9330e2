/*
 * Edits the note and photo of one parking contract. loadData must run first: it stores the
 * contract id, fetches the saved info and sets photoPath. clickedRemoveImage and imageSelected
 * then change photoPath in memory only. clickedSave sends the trimmed note and the current
 * photoPath for the stored id and closes the view on success, while any load or save error goes to
 * the base class's handling and leaves the view open.
 */
package com.belbetec.belbetec.presentation.modules.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.ParkingContractParkInfo;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.contracts.GetParkingContractParkInfoUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.SaveParkingContractParkInfoUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Edits the note and photo about where a parking contract's car was left. The photo is taken with
 * the camera when the device has one, otherwise picked from the gallery. Nothing is kept until
 * Save, which stores both and closes the view.
 */
public class WhereIsMyCarDetailForParkingPresenterImp extends BasePresenterImp<WhereIsMyCarDetailForParkingPresenter.View>
        implements WhereIsMyCarDetailForParkingPresenter {

    private WhereIsMyCarDetailForParkingPresenter.View view;
    private final GetParkingContractParkInfoUseCase getParkingContractParkInfoUseCase;
    private final SaveParkingContractParkInfoUseCase saveParkingContractParkInfoUseCase;
    private final Context activityContext;
    /**
     * Set by loadData and read by clickedSave. While it is null, a save only closes the view.
     */
    private String vehicleContractId;
    /**
     * The photo to save, where null means no photo. An empty path, whether stored or picked, never
     * ends up here.
     */
    private String photoPath;

    @Inject
    public WhereIsMyCarDetailForParkingPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetParkingContractParkInfoUseCase getParkingContractParkInfoUseCase,
            SaveParkingContractParkInfoUseCase saveParkingContractParkInfoUseCase,
            @ActivityContext Context activityContext) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getParkingContractParkInfoUseCase = getParkingContractParkInfoUseCase;
        this.saveParkingContractParkInfoUseCase = saveParkingContractParkInfoUseCase;
        this.activityContext = activityContext;
    }

    @Override
    public void attachView(WhereIsMyCarDetailForParkingPresenter.View view) {
        this.view = view;
    }

    @Override
    public void loadData(String vehicleContractId) {
        this.vehicleContractId = vehicleContractId;
        // The title and the wait view are set before the request, so the screen has content while
        // the info loads.
        view.fillTitle(activityContext.getString(R.string.label_where_is_my_car));
        view.showWaitView();
        getParkingContractParkInfoUseCase.execute(vehicleContractId, new GetParkingContractParkInfoUseCase.Callback() {
            @Override
            public void getParkingContractParkInfoOk(ParkingContractParkInfo parkInfo) {
                view.hideWaitView();
                // A missing record and a missing description both show an empty note, so the text
                // field never receives null.
                view.fillParkInfo(parkInfo == null || parkInfo.getDescription() == null ? "" : parkInfo.getDescription());
                photoPath = parkInfo == null ? null : parkInfo.getPhotoPath();
                if (photoPath != null && !photoPath.isEmpty()) {
                    view.loadImageFromFileUri(photoPath);
                } else {
                    // An empty stored path becomes null, so a later save without changes sends
                    // null rather than "".
                    photoPath = null;
                    view.removeImage();
                }
            }

            @Override
            public void getParkingContractParkInfoError(DomainError error) {
                view.hideWaitView();
                // The note and photo shown are left as they were, and the base class shows the
                // error message.
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedSave(String parkInfo) {
        // Without a loaded contract there is nothing to save to, so the editor just closes.
        if (vehicleContractId == null) {
            view.finishView();
            return;
        }
        view.showWaitView();
        // The note is trimmed, so " level 2 " is saved as "level 2", and a null note stays null.
        saveParkingContractParkInfoUseCase.execute(vehicleContractId, parkInfo == null ? null : parkInfo.trim(), photoPath,
                new SaveParkingContractParkInfoUseCase.Callback() {
                    @Override
                    public void saveParkingContractParkInfoOk() {
                        view.hideWaitView();
                        view.finishView();
                    }

                    @Override
                    public void saveParkingContractParkInfoError(DomainError error) {
                        view.hideWaitView();
                        handleDomainError(error);
                    }
                });
    }

    @Override
    public void clickedAddImage() {
        // FEATURE_CAMERA_ANY counts any front, back or external camera. Only a device with none is
        // sent to the gallery.
        if (activityContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            view.showSelectImageFromCameraPicker();
        } else {
            view.showSelectImageFromGalleryPicker();
        }
    }

    @Override
    public void clickedRemoveImage() {
        // Clears only the in-memory path. The stored photo changes only when Save is tapped.
        photoPath = null;
        view.removeImage();
    }

    @Override
    public void imageSelected(String imageUri) {
        // A null or empty result is ignored, so the current photo and photoPath are kept.
        if (imageUri == null || imageUri.isEmpty()) {
            return;
        }
        photoPath = imageUri;
        view.loadImageFromFileUri(imageUri);
    }
}
