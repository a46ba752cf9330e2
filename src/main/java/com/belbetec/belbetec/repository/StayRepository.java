package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.CurrentParkings;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;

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

    /**
     * Ends a stay at the given date (the user says when the vehicle left) and refreshes the
     * current parkings stored on the device.
     */
    void finishStay(Long stayId, Date endDate, String accessToken) throws RepositoryError;
}
