/*
 * Holds a list of VehicleVersion entries together with the wrapped exception. The list is kept by
 * reference, and equality and hashing follow the List contract over it.
 */
package com.belbetec.belbetec.repository.errors;

import com.belbetec.belbetec.domain.entities.VehicleVersion;

import java.util.List;

public class WorkshopBookingNeedsDesambiguateVersionRepositoryError extends RepositoryError {

    /**
     * The constructor's own list instance, neither copied nor wrapped, so later changes to it are
     * visible through this object.
     */
    private List<VehicleVersion> vehicleVersionList;

    public WorkshopBookingNeedsDesambiguateVersionRepositoryError(Exception exception, List<VehicleVersion> vehicleVersionList) {
        super(exception);

        this.vehicleVersionList = vehicleVersionList;
    }

    public List<VehicleVersion> getVehicleVersionList() {
        return vehicleVersionList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof admits subclass instances. List.equals compares element by element in order,
        // so the same versions in a different order do not match.
        if (!(obj instanceof WorkshopBookingNeedsDesambiguateVersionRepositoryError)) return false;

        WorkshopBookingNeedsDesambiguateVersionRepositoryError that = (WorkshopBookingNeedsDesambiguateVersionRepositoryError) obj;

        return vehicleVersionList != null ? vehicleVersionList.equals(that.vehicleVersionList)
                : that.vehicleVersionList == null;
    }

    @Override
    public int hashCode() {
        // Derived from the list elements, so changing the list's contents changes this hash as
        // well.
        return vehicleVersionList != null ? vehicleVersionList.hashCode() : 0;
    }
}
