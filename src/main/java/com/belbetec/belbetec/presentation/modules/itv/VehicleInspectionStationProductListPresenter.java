package com.belbetec.belbetec.presentation.modules.itv;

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
         * Goes on to the date and payment step with the booking, which now holds the product.
         */
        void openDateAndPayment(NewVehicleInspectionBookingViewModel booking);

        void finishView();
    }
}
