package com.minovo.android.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of StepCountService (as Hilt_FCMService is FCMService's): injects its use cases in onCreate.
 * Only StepCountService may extend this class, since inject() casts this to StepCountService.
 */
public abstract class Hilt_StepCountService extends Service implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((MainService_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<StepCountService>unsafeCast(this));
    }
    super.onCreate();
  }
}
