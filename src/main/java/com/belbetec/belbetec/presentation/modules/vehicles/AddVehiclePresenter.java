/*
 * Contract for the add-vehicle form. The view forwards taps on the use-type, brand-and-model and
 * body-type selectors, the plate keyboard's next action, and the submit with the typed plate and
 * alias. The presenter fills the chosen values back and finishes with the new vehicle's id.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.NewVehicleViewModel;

/**
 * Add-vehicle form: number plate, use type, brand and model, body type and alias.
 */
public interface AddVehiclePresenter extends Presenter<AddVehiclePresenter.View> {

    void selectUseTypeClicked();

    void selectBrandAndModelClicked();

    void selectBodyTypeClicked();

    void numberPlateKeyboardNextActionClicked();

    void clickedAddVehicle(String numberPlate, String alias);

    /**
     * Carries the brand and model ids chosen on the selection screen.
     */
    void setBrandAndModelResultReceived(Long brandSelected, Long modelSelected);

    interface View extends WaitForTask {
        void fillBodyType(String bodyTypeCode);

        void fillVehicleBrandAndModel(NewVehicleViewModel newVehicleViewModel);

        void clearBrandAndModel();

        void fillUseType(String useTypeDescription);

        void focusOnTxtAlias();

        /**
         * Hands the id of the vehicle just created back to the screen.
         */
        void finishAddVehicle(Long newVehicleId);

        void finishView();
    }
}
