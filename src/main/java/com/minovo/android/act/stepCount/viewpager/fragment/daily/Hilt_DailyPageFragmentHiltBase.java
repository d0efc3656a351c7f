/*
 * Hilt base for DailyStepFragment that builds the fragment's component lazily, wraps its context
 * and layout inflater in that component, and injects the fragment on attach. Both onAttach
 * overloads call ensureContextWrapper and then inject. The wrapper and the fix flag are set on the
 * first attach and then kept. The injected flag allows only one injection per instance.
 * generatedComponent reaches the component through componentManager, which creates the
 * FragmentComponentManager at most once.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.minovo.android.base.fragment.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

/**
 * DailyStepFragment 의 Hilt 주입 베이스
 */
public abstract class Hilt_DailyPageFragmentHiltBase<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
   public ContextWrapper contextWrapper;
   /**
    * Volatile, so the double-checked locking in componentManager hands other threads a fully built
    * manager; lock serialises its creation.
    */
   public volatile FragmentComponentManager fragmentComponentManager;
   public boolean fragmentGetContextFixDisabled = false;
   public final Object lock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.fragmentComponentManager == null) {
         synchronized(this.lock) {
            if (this.fragmentComponentManager == null) {
               this.fragmentComponentManager = this.createComponentManager();
            }
         }
      }

      return this.fragmentComponentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public Context getContext() {
      // Once detached, super.getContext() is null. With the flag false (the default) this returns
      // null; with it true, it returns the wrapper saved at the earlier attach.
      if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      boolean sameActivity;
      // With no wrapper yet the check passes. A repeat attach passes only for the same activity; a
      // different activity makes checkState fail with the message below.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   private void ensureContextWrapper() {
      // Only the first call builds the wrapper and reads the fix flag, both from the base context
      // present at that moment.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes Hilt this fragment and the superclass factory; the factory Hilt returns is the one
      // used for this fragment's view models.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Set before injecting, so the second onAttach overload or any later call skips
         // injection; the cast needs the runtime object to be a DailyStepFragment.
         this.injected = true;
         ((DailyPageFragmentEntryPoint)this.generatedComponent()).inject((DailyStepFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone's context wraps the inflater's own context together with this fragment, so views
      // inflated through it see the fragment's component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}
