/*
 * Adds Hilt injection to a data-binding fragment base, and its concrete subclass must be
 * MonthlyStepCountCalendarFragment. Attaching creates a context wrapper bound to this fragment,
 * then injects members through MonthlyStepFragmentEntryPoint, which is read from a component held
 * by a lazily created FragmentComponentManager. That same wrapper backs getContext(), and inflated
 * layouts and default view-model creation also route through the fragment's component.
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

public abstract class HiltMonthlyFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Volatile, paired with the lock below, so a manager created on one thread is seen fully
     * constructed on another.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject(); the flag flips before injection, so the second onAttach overload finds it
     * true and skips.
     */
    public boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Called before the wrapper is made because ensureContextWrapper reads super.getContext(),
        // which is set only once the superclass has attached.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked under the lock so that two racing first calls still produce only one
                // manager.
                if (componentManager == null) {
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
        // A first attach has no wrapper and passes; a later attach whose wrapper leads to another
        // activity fails here.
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
        // Once detached, this yields null unless contextFixDisabled was true at wrapper creation,
        // in which case the old wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt-aware view models resolve through this
        // fragment's component, while others fall back to the default.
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
            MonthlyStepFragmentEntryPoint entryPoint =
                    (MonthlyStepFragmentEntryPoint) generatedComponent();
            MonthlyStepCountCalendarFragment fragment = UnsafeCasts.unsafeCast(this);
            entryPoint.injectFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
