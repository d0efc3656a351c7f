/*
 * Both constructors register the context listener, so subclasses need no call to get injected.
 * Injection goes through generatedComponent, which creates the component manager if it is absent,
 * so the manager always exists before the first injection. The saved-state holder is taken from
 * that same manager in onCreate and cleared in onDestroy.
 */
package app.main.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.CallSuper;

/**
 * Hilt base activity. It holds the activity component manager, injects MinovoBaseActivity's members
 * as soon as a context exists, and sets up the saved-state holder.
 */
public abstract class HiltActivityBase extends FragmentActivity implements GeneratedComponentManagerHolder{

    public HiltActivityBase() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available during creation.
        registerContextListener();
    }

    public HiltActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        // Inject as soon as a context is available; later calls are no-ops.
                        injectActivity();
                    }
                });
    }

    /**
     * Volatile so the unlocked read in componentManager sees a manager published by another
     * thread.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentManagerLock = new Object();

    /** Returns the component manager, creating it on first use. */
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: at most one manager is created even if two threads make the
        // first call at once, and later calls return the cached one without locking.
        ActivityComponentManager result = activityComponentManager;
        if (result == null) {
            synchronized (componentManagerLock) {
                result = activityComponentManager;
                if (result == null) {
                    activityComponentManager = result = createComponentManager();
                }
            }
        }
        return result;
    }

    /** Creates a new component manager. */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    public final void initSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder is given this activity's default ViewModel creation extras; a
        // valid one is left as it is.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /** Injects this activity. */
    public void injectActivity() {
        // The flag turns later context callbacks into no-ops. The cast assumes this instance is an
        // MinovoBaseActivity.
        if (!injected) {
            injected = true;
            ((MainActivityEntryPoint) generatedComponent()).injectMainActivity(
                    UnsafeCasts.<MinovoBaseActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested from this activity can be created
        // through Hilt.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate never reached initSavedStateHandle, so it is cleared
        // only if it was set.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
