package com.minovo.android.act.stepCount.viewpager.fragment.weekly;

import functions.Action2;

public final class WeeklyStepDetailFactory implements Action2 {
   public WeeklyStepDetailFactory() {}

   @Override
   public final Object invoke() {
      return WeeklyStepCountFragment.createWeeklyAdapter();
   }

   public WeeklyStepDetailFactory(int i) {}
}
