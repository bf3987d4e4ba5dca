/*
 * Declares the application component's duties to Hilt and the app. It injects App, exposes service
 * and retained component builders, and serves the ad layer's AdEntryPoint. The retained builder is
 * implemented here; the rest is left abstract for the concrete ApplicationComponent.
 */
package app.di;

import ads.AdEntryPoint;

import app.storage.CacheStore;

import com.bratevex.master.App;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * What the Hilt runtime asks of the application component: inject the App, and build the retained
 * component each activity's components hang from.
 */
public abstract class ApplicationComponentBase implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, AdEntryPoint {

    public abstract void injectApp(App app);

    /**
     * This is the graph's CacheStore binding, which cacheStore below hands to the ad layer.
     */
    public abstract CacheStore getRepository();

    @Override
    public CacheStore cacheStore() {
        return getRepository();
    }

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a builder whose build makes a new retained component tied to this
        // component. The cast requires the concrete subclass to be ApplicationComponent.
        return () -> new ApplicationComponent.ActivityRetainedComponent((ApplicationComponent) this);
    }
}
