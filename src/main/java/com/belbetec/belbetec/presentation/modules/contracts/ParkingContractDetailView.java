package com.belbetec.belbetec.presentation.modules.contracts;

import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

import java.util.List;

/**
 * What the booking, season ticket and booked parking pass screens share: the service doors of the
 * contract offered to pick the one to open.
 */
public interface ParkingContractDetailView extends WaitForTask {

    void showServiceDoors(List<Door> doors);

    void hideServiceDoors();
}
