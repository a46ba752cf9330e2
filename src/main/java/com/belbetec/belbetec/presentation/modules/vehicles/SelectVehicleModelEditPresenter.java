/*
 * Contract for a model picker. The screen sends its initial search on start, each change of search
 * text and the tapped model id. The presenter answers by clearing and refilling the model list, or
 * by closing with a brand id and a model id.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleModelViewModel;

import java.util.List;

/**
 * Picks a model of the chosen brand, filtered by the search text.
 */
public interface SelectVehicleModelEditPresenter extends Presenter<SelectVehicleModelEditPresenter.View> {

    void onStart(String search);

    void searchTextChanged(String searchText);

    void selectModel(Long vehicleModelId);

    interface View extends WaitForTask {
        void clearVehicleModelList();

        void fillVehicleModelList(List<VehicleModelViewModel> vehicleModelCellViewModels);

        void finishView(Long vehicleBrandIdd, Long vehicleModelIdd);
    }
}
