/*
 * Gives the e-money fragment Hilt dependency injection. It wraps the host context, builds a
 * per-fragment component manager on first request and injects the fragment's members when it
 * attaches. Both onAttach overloads call ensureContextWrapper before inject, so the wrapped
 * context exists before the component is used. getContext, onGetLayoutInflater and the default
 * ViewModel factory all go through Hilt wrappers bound to this fragment. Subclasses supply the
 * binding type B through BaseBindingFragment.
 */
package com.minovo.android.act.main.mainFragment.emoney;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.minovo.android.base.fragment.BaseBindingFragment;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EMoneyBaseFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built on first need and kept afterwards. onAttach(Activity)
     * checks it to detect an attach to a different activity.
     */
    public ContextWrapper componentContext;
    /**
     * Built lazily by componentManager. It is volatile so the unlocked first null check sees a
     * fully published manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * When true, getContext keeps returning the cached wrapper even after the host context has
     * become null.
     */
    public boolean contextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag makes injection happen at most once.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call and records the context-fix flag at the same
     * moment. That flag therefore reflects the first host context seen.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check runs without the lock. The second check, inside the lock, stops two
        // threads that both saw null from building two managers.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Overridable hook whose result componentManager caches, so componentManager invokes it at
     * most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // inject casts this component to EMoneyFragmentEntryPoint.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // The host context is null before attach and after detach. Null is returned in that case
        // unless the fix flag is set.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt's fragment factory, so ViewModels requested through
        // the default provider are resolved by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the call, so a repeated attach does not inject twice. The cast
        // requires this object to be a MainEMoneyFragment.
        if (!injected) {
            injected = true;
            ((EMoneyFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<MainEMoneyFragment>unsafeCast(this));
        }
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper bound to this fragment, so views inflated from it
        // can reach the fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super runs first so the host is attached before ensureContextWrapper reads
        // super.getContext.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, the activity it wraps must be the one now attaching; otherwise
        // this throws.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,

                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
