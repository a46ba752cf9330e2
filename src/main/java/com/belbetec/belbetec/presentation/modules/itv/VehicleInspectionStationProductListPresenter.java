package com.belbetec.belbetec.presentation.modules.itv;

import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationProductCellViewModel;

import java.util.List;

/**
 * Lists the inspection products of the booking's station and picks one of them.
 */
public interface VehicleInspectionStationProductListPresenter
        extends Presenter<VehicleInspectionStationProductListPresenter.View> {

    void clickedProductAtPosition(int position);

    void clickedConfirm();

    interface View extends WaitForTask {

        void fillTitle(String title);

        /**
         * @param selectedPosition position of the picked product, or -1 for none
         */
        void populateProducts(List<VehicleInspectionStationProductCellViewModel> products, int selectedPosition);

        void showConfirmButton();

        void hideConfirmButton();

        /**
         * Ends the screen handing back the booking and the product picked for it.
         */
        void finishWithSelectedProduct(NewVehicleInspectionBookingViewModel booking,
                                       VehicleInspectionStationProduct product);

        void finishView();
    }
}
