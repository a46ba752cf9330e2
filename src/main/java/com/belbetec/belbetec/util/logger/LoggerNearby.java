package com.belbetec.belbetec.util.logger;

/**
 * Log of the nearby-beacon detection. Bound app-wide by RootModule; nothing writes to it yet.
 */
public interface LoggerNearby {
}
