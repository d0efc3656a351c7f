/*
 * Kotlin no-argument function that does nothing when invoked and only returns Unit.
 */
package com.minovo.android.act.stepCount.stepSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
   public NoOpAction() {
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public NoOpAction(int unused) {
   }
}
