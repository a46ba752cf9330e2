package com.belbetec.belbetec.device.audio;

/**
 * Sound output of the device. Nothing in the app plays sounds through it yet.
 */
public interface AudioDevice {
}
