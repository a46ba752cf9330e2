package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.belbetec.belbetec.domain.entities.TrainStation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON of the "train_stations" parameter. Each station is read by the field names of the domain
 * TrainStation.
 */
public class TrainStationsRemoteConfigDs {

    @SerializedName("train_stations")
    public List<TrainStation> trainStations;
}
