package com.minovo.android.act.stepCount.stepSetting;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The click handler of StepChallengeResultDialog's likeCard: it only swallows the click, so it does
 * not reach the background.
 */
public final class ViewBindingFactory implements Function1 {
   public ViewBindingFactory() {
   }

   @Override
   public final Object invoke(Object view) {
      return Unit.INSTANCE;
   }

   public ViewBindingFactory(int unused) {
   }
}
