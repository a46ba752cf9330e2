/*
 * Gson target; an absent number stays 0, which fails the positive checks of
 * NearParkingOnDrivingPauseConfigValidator.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.google.gson.annotations.SerializedName;

/**
 * JSON of the "near_parking_on_driving_pause" parameter.
 */
public class NearParkingsOnDrivingPauseConfigDs {

    @SerializedName("active")
    public boolean active;

    @SerializedName("min_pause_in_seconds")
    public int minPauseInSeconds;

    @SerializedName("search_radius_in_meters")
    public int searchRadiusInMeters;
}
