package com.belbetec.belbetec.di.services;

import dagger.Module;

/**
 * Root-level module of the beacon detection. Its pieces (BeaconObserver, BeaconScanner) are
 * singletons with injectable constructors, bound just in time, so nothing is provided here.
 */
@Module(
        complete = false,
        library = true
)
public class BeaconMessageBroadcastReceiverModule {
}
