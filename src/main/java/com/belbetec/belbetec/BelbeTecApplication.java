package com.belbetec.belbetec;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Configuration;

import com.belbetec.belbetec.di.RootModule;
import com.belbetec.belbetec.domain.bus.NetworkAvaibleEvent;
import com.belbetec.belbetec.domain.bus.SharedBus;

import java.util.List;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Holds the app-wide dependency graph built from RootModule. Screens, services and receivers
 * extend it with their own modules through plus. When a network comes back, NetworkAvaibleEvent
 * is posted on the shared bus, on the main thread.
 */
public class BelbeTecApplication extends Application implements Configuration.Provider {

    private ObjectGraph graph;
    @Inject
    SharedBus sharedBus;

    @Override
    public void onCreate() {
        super.onCreate();
        graph = ObjectGraph.create(new RootModule(this));
        graph.inject(this);
        Handler mainThread = new Handler(Looper.getMainLooper());
        NetworkRequest internet = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).registerNetworkCallback(internet,
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        mainThread.post(() -> sharedBus.post(new NetworkAvaibleEvent()));
                    }
                });
    }

    /**
     * A new graph with the app-wide bindings plus those of modules. The app graph is not changed.
     */
    public ObjectGraph plus(List<Object> modules) {
        return graph.plus(modules.toArray());
    }

    /**
     * WorkManager starts with its defaults the first time the app asks for it.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
