/*
 * Hilt plumbing for a data-binding fragment: when attached, it wraps its context and then injects
 * itself once as a CppHealthTabFragment through CppTabListFragmentEntryPoint. The component
 * manager is built lazily and backs generatedComponent. getContext, onGetLayoutInflater and the
 * default view model factory all route through Hilt wrappers tied to this fragment.
 * componentContext is set only once and injected only flips to true, so later attach calls add no
 * further work.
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

public abstract class CppTabComponentFragmentBase<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   /**
    * Volatile because componentManager reads it outside the lock; without it, another thread could
    * see a partly built manager.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   /**
    * Stays false until the first initializeComponentContext call, so until then getContext returns
    * null whenever there is no base context.
    */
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
      // A second attach is allowed only to the activity the stored wrapper belongs to; otherwise
      // checkState fails with this message. On the first attach the wrapper is still null, so the
      // check passes.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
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
      // With the fix enabled, a missing base context yields null; with it disabled, the wrapper
      // set up earlier keeps being returned.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Set before the call so repeat attaches skip injection; this fragment must be a
         // CppHealthTabFragment or the cast fails.
         this.injected = true;
         ((CppTabListFragmentEntryPoint)this.generatedComponent()).inject((CppHealthTabFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated with the returned inflater see a context wrapper bound to this fragment
      // rather than the bare inflater context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
