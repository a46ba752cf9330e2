package com.belbetec.belbetec.util.logger;

import javax.inject.Inject;

/**
 * App binding of LoggerNearby.
 */
public class LoggerNearbyImpl implements LoggerNearby {

    @Inject
    public LoggerNearbyImpl() {
    }
}
