package com.belbetec.belbetec.domain.bus;

/**
 * Posted (sticky) on SharedBus when the user gets a new contract, so the contracts tab can show
 * its pending mark.
 */
public class NewContractEvent {
}
