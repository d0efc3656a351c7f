/*
 * Base for the settings activity that runs Hilt member injection once, as soon as the activity's
 * context becomes available.
 */
package com.minovo.android.act.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.base.activity.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSettingActivity<B extends ViewDataBinding> extends BaseBindingActivity<B> {
  public boolean injected = false;

  public BaseSettingActivity() {
    // Registering in the constructor means injection happens when the context arrives, without
    // each subclass having to call it.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public void injectActivity() {
    // The flag limits injection to one run even if injectActivity is called again. The casts throw
    // unless this object is a SettingActivity whose component implements
    // SettingActivityEntryPoint.
    if (!injected) {
      injected = true;
      // Inject through the entry point of the activity's generated component.
      ((SettingActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).
          injectSettingActivity((SettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
