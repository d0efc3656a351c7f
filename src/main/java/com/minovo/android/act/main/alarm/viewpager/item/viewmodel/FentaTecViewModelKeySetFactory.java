package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.w_2;
import Kh.x_2;

@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@e_2
@x_2
public final class FentaTecViewModelKeySetFactory implements h_2 {
   public FentaTecViewModelKeySetFactory() {
   }

   public static FentaTecViewModelKeySetFactory create() {
      return InstanceHolder.INSTANCE;
   }

   public static boolean isKeySetEnabled() {
      return true;
   }

   public Boolean getEnabled() {
      return Boolean.TRUE;
   }

   @Override
   public Object get() {
      return Boolean.TRUE;
   }

   /**
    * The holder idiom builds INSTANCE lazily and only once, on the first create().
    */
   public static final class InstanceHolder {
      public static final FentaTecViewModelKeySetFactory INSTANCE = new FentaTecViewModelKeySetFactory();
   }
}
