/*
 * Each call to invoke() builds and returns a new StepChartAdapter, offered as Kotlin's no-argument
 * Function0 so it fits wherever a Kotlin lambda is expected.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly;

import adapter.StepChartAdapter;
import kotlin.jvm.functions.Function0;

public final class WeeklyStepDetailFactory implements Function0 {
   public WeeklyStepDetailFactory() {}

   @Override
   public final Object invoke() {
      // The weekly chart adapter, as WeeklyStepCountFragment.weeklyAdapter builds it.
      return new StepChartAdapter();
   }

   public WeeklyStepDetailFactory(int i) {}
}
