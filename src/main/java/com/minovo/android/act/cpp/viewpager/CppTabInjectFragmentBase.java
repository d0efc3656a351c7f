/*
 * Data-binding fragment base that joins Hilt's fragment component. Each attach builds its context
 * wrapper if it is absent, then injects the fragment, cast to CppTabFragment, through
 * CppTabFragmentEntryPoint. The lazily created component manager backs generatedComponent.
 * getContext, the layout inflater and the default view model factory are all wrapped so they
 * resolve through this fragment's component. componentContext is set only once and injected only
 * ever becomes true, so running both onAttach overloads, or attaching again, costs nothing extra.
 */
package com.minovo.android.act.cpp.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.minovo.android.base.fragment.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CppTabInjectFragmentBase<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   /**
    * Volatile because componentManager reads it outside the lock; otherwise another thread could
    * see a partly built manager.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public boolean contextFixDisabled = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking so the component manager is created only once.
      if (this.cachedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }

      return this.cachedComponentManager;
   }

   @Override
   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // Rejects reattachment to an activity other than the one behind the existing wrapper; the
      // first attach passes because the wrapper is still null.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // Runs after super.onAttach, so the base context is already set; later calls keep the
         // first wrapper and the first flag value.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Gives null when the base context is missing and the fix flag is still false; otherwise it
      // returns the cached wrapper.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the default one, so view models registered with Hilt are
      // built with injection and all others fall back to the default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Flipped before injecting, so a second onAttach call or a reattach does nothing.
         this.injected = true;
         ((CppTabFragmentEntryPoint)this.generatedComponent()).inject((CppTabFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
