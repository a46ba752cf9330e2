package com.belbetec.belbetec.presentation.modules.contracts;

import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;

import java.util.List;

/**
 * The contracts tab (the glovebox): the user's contracts in force first, each with its actions.
 * Positions are those of the list last shown.
 */
public interface ContractsPresenter extends Presenter<ContractsPresenter.View> {

    void onStart();

    /** A tap on the cell or on its "more" button: the contract's own screen. */
    void clickedContract(int position);

    void clickedOpen(int position);

    void clickedExtend(int position);

    void doorStateChanged(int position, ParkingContractDoorState state);

    void doorSelected(long doorId);

    void clickedCloseDoors();

    interface View extends WaitForTask {
        void showContracts(List<ContractCellViewModel> contracts);

        void showDoors(List<Door> doors);

        void hideDoors();
    }
}
