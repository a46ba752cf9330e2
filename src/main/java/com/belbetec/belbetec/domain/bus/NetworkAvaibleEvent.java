package com.belbetec.belbetec.domain.bus;

/**
 * Posted on SharedBus when the network becomes available again.
 */
public class NetworkAvaibleEvent {
}
