/*
 * Kotlin no-argument function that finishes the StepAgreementActivity given to its constructor
 * when invoked, then returns Unit.
 */
package com.minovo.android.act.stepCount.stepSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
   public final StepAgreementActivity activity;

   public FinishActivityAction(StepAgreementActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.finish();
      return Unit.INSTANCE;
   }
}
