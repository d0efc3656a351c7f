package com.minovo.android.act.stepCount.viewpager.fragment.weekly;

import kotlin.jvm.functions.Function0;

public final class WeeklyStepDetailFactory implements Function0 {
   public WeeklyStepDetailFactory() {}

   @Override
   public final Object invoke() {
      return WeeklyStepCountFragment.createWeeklyAdapter();
   }

   public WeeklyStepDetailFactory(int i) {}
}
