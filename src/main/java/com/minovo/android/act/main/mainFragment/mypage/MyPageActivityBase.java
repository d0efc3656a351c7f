/*
 * Hooks Hilt injection into MyPageActivity's creation. The constructor registers a listener that
 * runs when a context becomes available, and the listener injects the activity through
 * MyPageActivityEntryPoint. The injected flag keeps repeat callbacks from injecting twice.
 */
package com.minovo.android.act.main.mainFragment.mypage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.minovo.android.base.activity.BaseBindingActivity;

public abstract class MyPageActivityBase<B extends ViewDataBinding> extends BaseBindingActivity<B> {
  public boolean injected = false;

  public MyPageActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public void injectActivity() {
    if (injected) {
      return;
    }
    // The flag is set before the call, so any later callback returns early even if this injection
    // fails.
    injected = true;
    ((MyPageActivityEntryPoint) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMyPageActivity(UnsafeCasts.<MyPageActivity>unsafeCast(this));
  }
}
