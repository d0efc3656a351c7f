/*
 * Base activity that injects itself through Hilt once, when its context first becomes available.
 * The constructor registers a context-available listener that calls injectActivity. injectActivity
 * looks up the generated component and passes this activity, cast to CppActivity, to
 * CppActivityEntryPoint.
 */
package com.minovo.android.act.cpp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.base.activity.BaseBindingActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CppBaseActivity<B extends ViewDataBinding> extends BaseBindingActivity<B> {
   public boolean injected = false;

   public CppBaseActivity() {
      this.addInjectionListener();
   }

   // Injects the activity as soon as a context becomes available.
   private void addInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            CppBaseActivity.this.injectActivity();
         }
      });
   }

   @Override
   public void injectActivity() {
      // The flag makes repeat calls no-ops, and a subclass that isn't a CppActivity fails at the
      // CppActivity cast.
      if (!this.injected) {
         this.injected = true;
         ((CppActivityEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CppActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
