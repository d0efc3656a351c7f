/*
 * Base activity that runs Hilt member injection once, as soon as the activity's context becomes
 * available. The constructor registers the context listener. injectActivity sets the injected flag
 * before injecting, so repeated callbacks inject only once. Injection goes through the entry point
 * exposed by the generated activity component.
 */
package com.minovo.android.act.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.main.activity.MinovoBaseActivity;

public abstract class HiltInjectActivity extends MinovoBaseActivity {
    public boolean injected;

    public HiltInjectActivity() {
        this.injected = false;
        this.registerContextListener();
    }

    public final void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltInjectActivity.this.injectActivity();
            }
        });
    }

    @Override
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((LoginActivityTitleEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivity((LoginActivityTitle) UnsafeCasts.unsafeCast(this));
        }

    }
}
