/*
 * Base class for FullWebviewActivity that performs Hilt field injection as soon as the activity
 * first gets a context. The constructor registers a context listener, the listener calls
 * injectActivity, and injectActivity checks the injected9 flag, so injection runs at most once
 * even when it is called again.
 */
package com.minovo.android.act.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.base.activity.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract public class FullWebviewActivityHiltBase<B extends ViewDataBinding> extends BaseBindingActivity<B> {

    public FullWebviewActivityHiltBase() {
        super();
        registerContextListener();
    }

    // Injects the activity once a context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // This is the route through which injection is triggered. Subclasses can expect
                // their injected fields to be set once the context exists.
                injectActivity();
            }
        });
    }

    @Override
    public void injectActivity() {
        if(!injected9) {
            // The flag is set before injecting. The casts need this object's class to implement
            // GeneratedComponentManagerHolder and to be a FullWebviewActivity; otherwise they
            // throw ClassCastException.
            injected9 = true;
            ((FullWebviewActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectFullWebviewActivity((FullWebviewActivity) (Object) UnsafeCasts.<FullWebviewActivityHiltBase>unsafeCast(this));
        }
    }

    public boolean injected9 = false;
}
