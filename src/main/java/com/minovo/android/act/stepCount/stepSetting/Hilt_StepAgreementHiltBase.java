/*
 * Base for StepAgreementActivity that runs Hilt member injection once the activity's context
 * becomes available. The constructor registers a context-available listener that calls
 * injectActivity, and injectActivity asks the generated component for a StepAgreementEntryPoint
 * and injects this activity through it.
 */
package com.minovo.android.act.stepCount.stepSetting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.base.activity.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * StepAgreementActivity 의 Hilt 주입 베이스
 */
public abstract class Hilt_StepAgreementHiltBase<B extends ViewDataBinding> extends BaseBindingActivity<B> {
   public boolean injected = false;

   public Hilt_StepAgreementHiltBase() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_StepAgreementHiltBase.this.injectActivity();
         }
      });
   }

   @Override
   public void injectActivity() {
      if (!this.injected) {
         // Set before injecting, so any repeat call is a no-op; the casts need the runtime object
         // to be a GeneratedComponentManagerHolder and a StepAgreementActivity, or a
         // ClassCastException is thrown.
         this.injected = true;
         ((StepAgreementEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((StepAgreementActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
