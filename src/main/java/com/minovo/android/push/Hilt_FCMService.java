/*
 * Hilt base class for FCMService that lazily creates a ServiceComponentManager and uses its
 * component to inject the service's fields in onCreate, before FirebaseMessagingService's own
 * onCreate runs.
 */
package com.minovo.android.push;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FCMService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Double-checked locking: the volatile field and the lock ensure one manager is created
        // even when threads race.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so later calls do nothing.
      injected = true;
      ((FCMService_GeneratedInjector) generatedComponent()).injectService(UnsafeCasts.<FCMService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection precedes super.onCreate so fields are ready for any later lifecycle callback.
    inject();
    super.onCreate();
  }
}
