/*
 * Wires Hilt injection into a data-binding fragment base. On attach it wraps the host context,
 * lazily builds a FragmentComponentManager, and injects the concrete MonthlyStepCountFragment
 * through MonthlyStepDetailEntryPoint. getContext, layout inflation and the default view-model
 * factory all hand out objects tied to this fragment's component. Both onAttach overloads may run
 * for one attach, and the wrapper null check plus the injected flag make the second pass do
 * nothing.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.monthly;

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

public abstract class HiltMonthlyDetailFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked locking in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injection call, so members are injected once per instance even though both
     * onAttach overloads call inject().
     */
    public boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The superclass runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Two threads that both saw null take turns on the lock; the second re-checks,
                    // finds the first one's manager, and creates nothing.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with this message when a wrapper from an earlier attach resolves to a different
        // activity; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // After detach the host context is null, so this returns null unless the flag was set when
        // the wrapper was made, in which case the cached wrapper comes back; the flag starts
        // false, so a null host context never reaches wrapper creation.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            MonthlyStepDetailEntryPoint entryPoint =
                    (MonthlyStepDetailEntryPoint) generatedComponent();
            // Relies on the concrete subclass being MonthlyStepCountFragment.
            MonthlyStepCountFragment fragment = UnsafeCasts.unsafeCast(this);
            entryPoint.injectDetailFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
