/*
 * Creates the application-wide Dagger component on demand through a component manager and injects
 * this application into it once, before the platform's onCreate work runs. The supplier builds the
 * component with an application context module bound to this instance. injectDependencies casts
 * this object to ApplicationMinovo, so a subclass of any other type throws ClassCastException at
 * injection.
 */
package com.minovo.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application that builds the Hilt component and injects ApplicationMinovo on creation.
 */
public abstract class HiltBaseApplication extends Application implements
        GeneratedComponentManagerHolder {

    /**
     * Set before inject runs, so a second call does nothing, even if the first inject threw.
     */
    public boolean injected = false;
    /**
     * The manager asks this supplier for the component when it is first requested.
     */
    public final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            DaggerApplicationComponent.AppComponentBuilder builder = new DaggerApplicationComponent.AppComponentBuilder();
            // Binds this application as the context the component provides.
            builder.applicationContextModule = new ApplicationContextModule(HiltBaseApplication.this);
            return builder.build();
        }
    });

    public final ApplicationComponentManager getApplicationComponentManager() {
        return applicationComponentManager;
    }

    public void injectDependencies() {
        if (!injected) {
            injected = true;
            ((AppComponent) applicationComponentManager.generatedComponent()).inject((ApplicationMinovo) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return applicationComponentManager.generatedComponent();
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return applicationComponentManager;
    }


    @CallSuper
    @Override
    public void onCreate() {
        // Injecting before super.onCreate means injected members are set before any later startup
        // code reads them.
        injectDependencies();
        super.onCreate();
    }
}
