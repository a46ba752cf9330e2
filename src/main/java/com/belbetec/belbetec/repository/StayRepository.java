package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.CurrentParkings;

/**
 * The user's stays in progress.
 */
public interface StayRepository {

    /**
     * The current parkings last stored on the device; empty lists when nothing is stored.
     */
    CurrentParkings getCurrentParkings();
}
