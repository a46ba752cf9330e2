package com.belbetec.belbetec.domain.usecases.contracts;

/**
 * Which door of a parking contract is being opened. The names match the door types of the parking,
 * so a door is chosen by comparing names.
 */
public enum OpenContractType {
    ENTRANCE,
    INTERMEDIATE,
    EXIT
}
