package com.belbetec.belbetec.domain.error;

import com.belbetec.belbetec.domain.entities.VehicleVersion;

import java.util.List;

/**
 * The workshop needs to know which of these versions of its model the vehicle is.
 */
public class WorkshopBookingNeedsDesambiguateVersionDomainError extends DomainError {

  private List<VehicleVersion> vehicleVersionList;

  public WorkshopBookingNeedsDesambiguateVersionDomainError(Exception exception, List<VehicleVersion> vehicleVersionList) {
    super(exception);
    this.vehicleVersionList = vehicleVersionList;
  }

  public List<VehicleVersion> getVehicleVersionList() {
    return vehicleVersionList;
  }
}
