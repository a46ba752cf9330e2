package com.belbetec.belbetec.domain.usecases.ser;

/**
 * Arms again the alarms of the current contracts, e.g. after a reboot.
 */
public interface ResetContractsAlarmsUseCase {

    void execute(Callback callback);

    interface Callback {
        void resetContactsAlarmsOk();
    }
}
