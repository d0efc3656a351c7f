/*
 * Base class for WebviewActivity that triggers Hilt field injection when a context first becomes
 * available. The constructor adds a context listener that calls injectActivity, and the injected8
 * flag makes later calls do nothing, so the fields are injected at most once.
 */
package com.minovo.android.act.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.base.activity.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract public class WebviewActivityHiltBase<B extends ViewDataBinding> extends BaseBindingActivity<B> {

    public WebviewActivityHiltBase() {
        super();
        registerContextListener();
    }

    // Injects the activity once a context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Injection is driven from here, so subclass code that runs after the context
                // exists can rely on injected fields.
                injectActivity();
            }
        });
    }

    @Override
    public void injectActivity() {
        if(!injected8) {
            // Marked as done before the component call. The casts throw ClassCastException unless
            // this object's class implements GeneratedComponentManagerHolder and is a
            // WebviewActivity.
            injected8 = true;
            ((WebviewActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectWebviewActivity((WebviewActivity) (Object) UnsafeCasts.<WebviewActivityHiltBase>unsafeCast(this));
        }
    }

    public boolean injected8 = false;
}
