/*
 * Empty AudioDevice implementation that Dagger builds through its injectable constructor.
 */
package com.belbetec.belbetec.device.audio;

import javax.inject.Inject;

public class AudioDeviceImp implements AudioDevice {

    @Inject
    public AudioDeviceImp() {
    }
}
