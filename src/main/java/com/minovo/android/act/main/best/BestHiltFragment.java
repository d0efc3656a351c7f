/*
 * Base for MainBestFragment that adds Hilt injection on top of the data-binding fragment, passing
 * the binding type through unchanged. Either attach callback builds the context wrapper and then
 * injects, each at most once per instance. The component manager is created lazily under a lock
 * and backs injection and generatedComponent(). getContext(), the layout inflater and the
 * view-model factory all route through the component.
 */
package com.minovo.android.act.main.best;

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

public abstract class BestHiltFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
    /**
     * Created from the first host context and never replaced, so later attaches reuse it.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile pairs with the lock in componentManager() so no thread sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public boolean disableGetContextFix;
    public final Object componentLock;
    /**
     * Flips to true before injecting, making every later inject() call a no-op.
     */
    public boolean injected;

    public BestHiltFragment() {
        this.disableGetContextFix = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two threads from both creating one.
        if (this.componentManagerInstance == null) {
            synchronized(this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }

        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained instance moved to another activity fails here with IllegalStateException; the
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Once detached, no context is reported unless the get-context fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so later hosts do not change it.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping both the inflater and this fragment; a new wrapper
        // is made on every call.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // The cast that follows throws ClassCastException if the concrete subclass is not
            // MainBestFragment.
            this.injected = true;
            ((BestFragmentEntryPoint)this.generatedComponent()).inject((MainBestFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory stays as the fallback for view models not registered with Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
