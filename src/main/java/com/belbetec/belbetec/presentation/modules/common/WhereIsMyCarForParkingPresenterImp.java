/*
 * Shows a read-only summary of a parking contract's car note and photo. loadData records the
 * contract id and fetches its info. The result is applied only if no later loadData has changed
 * the id in the meantime. A load error is shown as if nothing were stored, with no message.
 * fillParkInfo sets the label and switches the add note, add photo and view photo buttons, and a
 * tap opens the detail dialog for the last loaded id.
 */
package com.belbetec.belbetec.presentation.modules.common;

import com.belbetec.belbetec.domain.entities.ParkingContractParkInfo;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.contracts.GetParkingContractParkInfoUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * The "where is my car" box of a parking contract: shows the note the user kept and offers to add
 * a note or a photo, or to see the photo. A tap opens the detail where both are edited.
 */
public class WhereIsMyCarForParkingPresenterImp extends BasePresenterImp<WhereIsMyCarForParkingPresenter.View>
        implements WhereIsMyCarForParkingPresenter {

    private WhereIsMyCarForParkingPresenter.View view;
    private final GetParkingContractParkInfoUseCase getParkingContractParkInfoUseCase;
    /**
     * The id from the latest loadData call, which is what late results are checked against. It is
     * null until loadData runs, so an earlier tap is ignored.
     */
    private String vehicleContractId;

    @Inject
    public WhereIsMyCarForParkingPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetParkingContractParkInfoUseCase getParkingContractParkInfoUseCase) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getParkingContractParkInfoUseCase = getParkingContractParkInfoUseCase;
    }

    @Override
    public void attachView(WhereIsMyCarForParkingPresenter.View view) {
        this.view = view;
    }

    @Override
    public void loadData(String vehicleContractId) {
        this.vehicleContractId = vehicleContractId;
        getParkingContractParkInfoUseCase.execute(vehicleContractId, new GetParkingContractParkInfoUseCase.Callback() {
            @Override
            public void getParkingContractParkInfoOk(ParkingContractParkInfo parkInfo) {
                // Here vehicleContractId is this call's argument and the field holds the latest
                // one. If loadData("A") then loadData("B") run and A's answer arrives last, that
                // answer is dropped so it does not overwrite B's info.
                if (vehicleContractId.equals(WhereIsMyCarForParkingPresenterImp.this.vehicleContractId)) {
                    fillParkInfo(parkInfo);
                }
            }

            @Override
            public void getParkingContractParkInfoError(DomainError error) {
                if (vehicleContractId.equals(WhereIsMyCarForParkingPresenterImp.this.vehicleContractId)) {
                    // A failed load is treated like a contract with no note and no photo, which
                    // leaves both add buttons visible.
                    fillParkInfo(null);
                }
            }
        });
    }

    @Override
    public void clickedOnView() {
        if (vehicleContractId != null) {
            view.showDetailDialog(vehicleContractId);
        }
    }

    private void fillParkInfo(ParkingContractParkInfo parkInfo) {
        String description = parkInfo == null ? null : parkInfo.getDescription();
        // A note made only of spaces counts as none, but a note with text is shown as stored,
        // untrimmed.
        boolean hasDescription = description != null && !description.trim().isEmpty();
        boolean hasPhoto = parkInfo != null && parkInfo.getPhotoPath() != null && !parkInfo.getPhotoPath().isEmpty();
        view.fillParkInfoLabel(hasDescription ? description : "");
        if (hasDescription) {
            view.hideAddParkInfoButton();
        } else {
            view.showAddParkInfoButton();
        }
        // Exactly one of the add photo and view photo buttons is visible. For example, a path ""
        // shows add photo and hides view photo.
        if (hasPhoto) {
            view.hideAddPhotoButton();
            view.showViewPhotoButton();
        } else {
            view.showAddPhotoButton();
            view.hideViewPhotoButton();
        }
    }
}
