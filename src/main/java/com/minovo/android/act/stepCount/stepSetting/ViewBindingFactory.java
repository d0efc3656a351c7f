package com.minovo.android.act.stepCount.stepSetting;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Adapter that hands the view to StepChallengeResultDialog.consumeClickDelegate and returns its
 * result.
 */
public final class ViewBindingFactory implements Function1 {
   public ViewBindingFactory() {
   }

   @Override
   public final Object invoke(Object view) {
      return StepChallengeResultDialog.consumeClickDelegate((View)view);
   }

   public ViewBindingFactory(int unused) {
   }
}
