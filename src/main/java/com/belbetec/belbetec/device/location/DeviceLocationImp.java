package com.belbetec.belbetec.device.location;

import javax.inject.Inject;

public class DeviceLocationImp implements DeviceLocation {

    @Inject
    public DeviceLocationImp() {
    }
}
