/*
 * Base class for list fragments that wire themselves into Hilt's fragment component. On attach, it
 * wraps the host context in a component-aware wrapper and injects fields once through
 * HomeFragmentInjector. It creates a single FragmentComponentManager lazily under a lock. Layout
 * inflation and the default ViewModel factory are also routed through Hilt so that child views and
 * view models see the component.
 */
package com.minovo.android.act.main.mainFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

import app.list.BaseListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends BaseListFragment implements GeneratedComponentManagerHolder {


    /**
     * Read once, when the wrapper is created. While false, getContext returns null after the
     * fragment's base context is gone.
     */
    public boolean disableGetContextFix;

    public ContextWrapper contextWrapper;
    /**
     * volatile so that the lock-free first read in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject; this flag makes injection run only once per instance.
     */
    public boolean injected = false;

 public  HiltBaseFragment() {
        super();

        disableGetContextFix = false;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }


    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the same activity as the existing wrapper; otherwise
        // Preconditions throws IllegalStateException with this message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into the component wrapper, so inflated views get the Hilt-aware
        // context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }


    private void ensureContextWrapper() {
        // The wrapper is built only on the first call; later calls reuse it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check avoids taking the lock once the manager
        // exists, and the locked check ensures two racing threads create just one manager.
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
     * Creates the {@code FragmentComponentManager}.
     *
     * <p>Override this method if a custom {@code FragmentComponentManager} is needed.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public Context getContext() {
        // Returns null while detached unless the fix is disabled; otherwise returns the wrapper,
        // creating it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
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

    public void inject() {
        if (!injected) {
            // The flag is set before injecting. The unsafe cast assumes this instance is a
            // MainHomeFragment, which is the only type HomeFragmentInjector accepts.
            injected = true;
            ((HomeFragmentInjector) this.generatedComponent()).inject(UnsafeCasts.<MainHomeFragment>
                    unsafeCast(this));
        }
    }
}
