package com.belbetec.belbetec.presentation.modules.mutua;

import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TierItemViewModel;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.MoreInsuranceInfoForMutuaEstimateViewModel;

import java.util.List;

/**
 * Collects the insurance history the estimate needs: purchase year of the vehicle, years with
 * the current company, the company and the start date of the new insurance.
 */
public interface MoreInsuranceInfoForMutuaEstimatePresenter extends Presenter<MoreInsuranceInfoForMutuaEstimatePresenter.View> {

    void onStart();

    void purchaseYearEstimatedClicked(MutuaEstimate.VehiclePurchaseYearEstimated vehiclePurchaseYearEstimated);

    void yearsInsuranceCompanyClicked();

    void currentInsuranceCompanyClicked();

    void startInsuranceDateClicked();

    void clickedNext(boolean vehicleChecked);

    interface View extends WaitForTask {
        void fillPurchaseYearEstimatedOptions(List<TierItemViewModel<MutuaEstimate.VehiclePurchaseYearEstimated>> options);

        void fillViewData(MoreInsuranceInfoForMutuaEstimateViewModel viewModel);

        void finishView();
    }
}
