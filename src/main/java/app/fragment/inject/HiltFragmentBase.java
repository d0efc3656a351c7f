/*
 * Data-binding fragment base that obtains a Hilt fragment component lazily and injects itself,
 * cast to MainHealthFragment, when attached. Each onAttach creates a component-aware context
 * wrapper, only once, and then calls inject, which asks the component for the
 * HealthFragmentEntryPoint. getContext and onGetLayoutInflater hand that component-aware context
 * to callers and to inflated views. ViewModel creation is routed through Hilt's default factories.
 */
package app.fragment.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.minovo.android.act.main.mainFragment.health.MainHealthFragment;
import com.minovo.android.base.fragment.BaseBindingLaunchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

public abstract class HiltFragmentBase<B extends ViewDataBinding> extends BaseBindingLaunchFragment<B> implements
        GeneratedComponentManagerHolder {
    /** The saved component context for this fragment. */
    private ContextWrapper componentContext;

    /** Whether {@link FragmentGetContextFix} is disabled. */
    private boolean disableGetContextFix = false;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /** Returns the component manager, creating it on first use. */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the re-read inside the lock stops two racing first calls from
        // each creating a manager, and later calls skip the lock entirely.
        FragmentComponentManager result = componentManager;
        if (result == null) {
            synchronized (componentManagerLock) {
                result = componentManager;
                if (result == null) {
                    componentManager = result = createComponentManager();
                }
            }
        }
        return result;
    }

    /** Creates a new component manager. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Reattaching to a different activity fails this check because the saved wrapper still
        // points at the first activity; a first attach, with no wrapper yet, passes.
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Both onAttach overloads run this pair; the null check in initComponentContext and the
        // injected flag turn a repeat into a no-op.
        initComponentContext();
        inject();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext rather than the override, because the override calls this
            // method and would recurse while the wrapper is still null.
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
        // Returns null while detached unless the get-context fix is disabled.
        if (super.getContext() != null || disableGetContextFix) {
            initComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the injection call so a repeat attach skips it; the cast requires this
            // instance to be a MainHealthFragment.
            injected = true;
            ((HealthFragmentEntryPoint) generatedComponent()).injectHealthFragment(
                    UnsafeCasts.<MainHealthFragment>unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned around a component-aware wrapper so views inflated for this fragment resolve
        // through the fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
