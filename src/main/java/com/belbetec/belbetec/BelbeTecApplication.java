package com.belbetec.belbetec;

import android.app.Application;

import androidx.work.Configuration;

import com.belbetec.belbetec.di.RootModule;

import java.util.List;

import dagger.ObjectGraph;

/**
 * Holds the app-wide dependency graph built from RootModule. Screens, services and receivers
 * extend it with their own modules through plus.
 */
public class BelbeTecApplication extends Application implements Configuration.Provider {

    private ObjectGraph graph;

    @Override
    public void onCreate() {
        super.onCreate();
        graph = ObjectGraph.create(new RootModule(this));
        graph.inject(this);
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
