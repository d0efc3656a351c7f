/*
 * Base class for step-count screens. It runs Hilt field injection when the activity's context
 * becomes available, by casting itself to the generated component holder and passing itself to
 * StepCountEntryPoint.
 */
package com.minovo.android.act.stepCount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.base.activity.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StepCountBaseActivity<B extends ViewDataBinding> extends BaseBindingActivity<B> {

    public StepCountBaseActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    /**
     * Guards against injecting twice if the context listener fires again or a subclass calls
     * injectActivity directly.
     */
    public boolean injected4 = false;
    @Override
    public void injectActivity() {
        if (injected4) {
            return;
        }
        // The flag is set before injecting, so a repeated call returns early. The call below
        // requires this instance to be a StepCountActivity, or the cast fails.
        injected4 = true;
        ((StepCountEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                .injectStepCountActivity((StepCountActivity) UnsafeCasts.unsafeCast(this));
    }
}
