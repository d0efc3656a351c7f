/*
 * Base class that connects the login bottom sheet fragment to Hilt. On attach it wraps the host
 * context once, then asks the lazily built fragment component to inject the LoginBottomSheet,
 * again only once. getContext and the layout inflater hand out wrapped contexts, so views and
 * lookups reach the fragment component. The default view model factory is routed through Hilt's
 * factory.
 */
package com.minovo.android.views.bottomsheet.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

public abstract class Hilt_LoginBottomSheet<B extends ViewDataBinding> extends com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheet<B> implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context and never reset, which is why onAttach(Activity) rejects a
   * second attach to a different activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read by getContext to decide whether a fragment with no host context returns null.
   */
  public boolean fragmentGetContextFixDisabled = false;

  /**
   * Volatile, so a manager published under the lock is seen by threads that read it without the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so field injection runs at most once, even though both onAttach overloads call
   * it.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both attach overloads run this pair; after the first attach, each call does nothing.
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer read skips the lock once the manager exists. The inner
    // read stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component manager if necessary.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet, or on a reattach to the same
    // activity. A different activity throws, because the wrapper is tied to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag not disabled, null is returned. With the flag disabled,
    // the earlier wrapper keeps being returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // The flag is read from the same host context at the moment the wrapper is first built.
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that view models Hilt knows about come from Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the component call, so a re-entrant call cannot inject a second time.
      injected = true;
      ((LoginBottomSheet_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<LoginBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapped context, so views inflated here see the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
