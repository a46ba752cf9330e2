package com.belbetec.belbetec.domain.entities;

/**
 * A rotation just created on this device for an entry that is about to be opened.
 */
public class LocalRotation extends Rotation {
}
