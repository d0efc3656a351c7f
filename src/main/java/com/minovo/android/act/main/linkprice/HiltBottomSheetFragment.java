/*
 * Base bottom sheet that connects a fragment to Hilt. On attach it wraps the host context once and
 * then injects the fragment once through FragmentEntryPoint. Both onAttach overloads follow that
 * same order. The component comes from a FragmentComponentManager that is created lazily under a
 * lock. getContext and the layout inflater both return wrappers built by that manager, so inflated
 * views and requested view models see the fragment's component.
 */
package com.minovo.android.act.main.linkprice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.MainThread;

public abstract class HiltBottomSheetFragment<B extends ViewDataBinding> extends BaseBindingBottomSheet<B> implements GeneratedComponentManagerHolder {

    /**
     * Context wrapper handed out by {@link #getContext()} once the fragment is attached.
     */
    public ContextWrapper componentContext;

    /**
     * The FragmentComponentManager instance for this Fragment, created lazily on first request.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Whether the FragmentGetContextFix is disabled for this fragment.
     */
    public boolean disableGetContextFix = false;

    /**
     * Lock used to guard the component manager creation
     */
    public final Object componentLock = new Object();

    /**
     * Whether this fragment has already been injected
     */
    public boolean injected = false;

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @MainThread
    @androidx.annotation.CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach is accepted only for the same activity; re-attaching to a different
        // activity fails here rather than keep a wrapper bound to the old one.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * Wraps the host context for Hilt on first use.
     */
    private void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later calls reuse both, so
        // the wrapper keeps the context from the first attach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attachment, return null unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        // Once attached, or when the fix is disabled, the wrapper is built on demand and returned
        // instead of the raw host context.
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this fragment go through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock after
        // creation, and the second check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point for a different manager; componentManager() calls it at most once per
     * fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // The flag is set before injecting, so repeated onAttach calls inject only once.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt context wrapper so views inflated by this fragment can
        // reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
