package com.belbetec.belbetec.domain.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus (one instance, provided by RootModule). Subscribers use
 * org.greenrobot.eventbus.Subscribe; sticky events stay until removed.
 */
public class SharedBus extends EventBus {

    public SharedBus() {
        super();
    }
}
