/*
 * Error that carries a list of vehicle versions attached to a workshop booking failure. Equality
 * and hash depend only on that list, compared element by element and in order through List.equals.
 */
package com.belbetec.belbetec.data.datasources.api.error;

import com.belbetec.belbetec.domain.entities.VehicleVersion;

import java.util.List;

public class WorkshopBookingNeedsDesambiguateVersionApiDataSourceError extends ApiDataSourceError {

    private List<VehicleVersion> vehicleVersionList;

    public WorkshopBookingNeedsDesambiguateVersionApiDataSourceError(Exception exception, List<VehicleVersion> vehicleVersionList) {
        super(exception);
        // Stores the caller's list reference as given; the getter returns that same reference, so
        // changes to the list after construction show through.
        this.vehicleVersionList = vehicleVersionList;
    }

    public List<VehicleVersion> getVehicleVersionList() {
        return vehicleVersionList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, unlike the other errors here, so a subclass
        // instance with an equal list compares equal.
        if (!(o instanceof WorkshopBookingNeedsDesambiguateVersionApiDataSourceError))
            return false;

        WorkshopBookingNeedsDesambiguateVersionApiDataSourceError that = (WorkshopBookingNeedsDesambiguateVersionApiDataSourceError) o;

        return vehicleVersionList != null ? vehicleVersionList.equals(that.vehicleVersionList) : that.vehicleVersionList == null;
    }

    @Override
    public int hashCode() {
        // Null list hashes to 0, matching equals, which treats two null lists as equal.
        return vehicleVersionList != null ? vehicleVersionList.hashCode() : 0;
    }
}
