/*
 * Base for AlarmItemFragment that connects it to the Hilt fragment component. Attaching builds a
 * context wrapper once and then injects once. The component manager is created lazily and backs
 * both injection and generatedComponent(). getContext(), the layout inflater and the view-model
 * factory all route through that component.
 */
package com.minovo.android.act.main.alarm.viewpager.item;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

public abstract class AlarmHiltFragment extends FentaTecFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the first host context and then kept, so later attaches and getContext() calls
   * reuse it.
   */
  public ContextWrapper componentContext;

  /**
   * volatile so the double-checked creation in componentManager() never exposes a half-built
   * manager to another thread.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  /**
   * Once true, every later inject() call, from either attach callback, does nothing.
   */
  public boolean injected;

  public AlarmHiltFragment() {
    disableGetContextFix = false;
    injected = false;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if(componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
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
    // Throws IllegalStateException when a wrapper already exists for a different activity; the
    // first attach passes because the wrapper is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Once detached, no context is reported unless the get-context fix is disabled.
    if(super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  private void ensureContextWrapper() {
    if(componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only together with the first wrapper, so this flag reflects the first host context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context wrapping the inflater and this fragment; each
    // call builds a new wrapper.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  public void inject() {
    if(!injected) {
      // The flag is set before the call that follows, whose casts need the component to implement
      // AlarmFragmentEntryPoint and this object to be an AlarmItemFragment, else
      // ClassCastException.
      injected = true;
      ((AlarmFragmentEntryPoint) generatedComponent()).inject((AlarmItemFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory stays as the fallback for view models not registered with Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
