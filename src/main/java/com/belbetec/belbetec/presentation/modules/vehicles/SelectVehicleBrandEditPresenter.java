/*
 * Contract for the brand picker screen. The view reports its start and every search-text change,
 * and then a chosen brand id. It exposes clearing and refilling the brand list, wait states and
 * finishing.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleBrandViewModel;

import java.util.List;

/**
 * Picks a vehicle brand, filtered by the search text; the model is picked next.
 */
public interface SelectVehicleBrandEditPresenter extends Presenter<SelectVehicleBrandEditPresenter.View> {

    void onStart(String brandName);

    void searchTextChanged(String brandName);

    void selectBrand(Long brandId);

    interface View extends WaitForTask {
        void clearVehicleBrandList();

        void fillVehicleBrandList(List<VehicleBrandViewModel> vehicleBrandViewModelList);

        void finishView();
    }
}
