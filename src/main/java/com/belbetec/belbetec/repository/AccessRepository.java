package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.repository.errors.RepositoryError;

/**
 * Parking accesses recorded on the device.
 */
public interface AccessRepository {

    /**
     * Sends the accesses saved on the device to the server and forgets them once sent.
     */
    void sendSavedAcess(String accessToken) throws RepositoryError;
}
