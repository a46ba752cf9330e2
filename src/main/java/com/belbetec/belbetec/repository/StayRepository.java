package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.CurrentParkings;
import com.belbetec.belbetec.repository.errors.RepositoryError;

/**
 * The user's stays in progress.
 */
public interface StayRepository {

    /**
     * The current parkings last stored on the device; empty lists when nothing is stored.
     */
    CurrentParkings getCurrentParkings();

    /**
     * Fetches the current parkings from the server and stores them on the device.
     */
    CurrentParkings refreshCurrentParkings(String accessToken) throws RepositoryError;
}
