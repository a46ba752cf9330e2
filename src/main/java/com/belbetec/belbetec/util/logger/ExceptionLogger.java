package com.belbetec.belbetec.util.logger;

/**
 * Records exceptions that are caught but must not go unnoticed.
 */
public interface ExceptionLogger {

    void log(Throwable throwable);
}
