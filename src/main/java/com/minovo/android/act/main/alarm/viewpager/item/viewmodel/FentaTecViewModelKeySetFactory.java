/*
 * Factory for the view-model key-set entry that always yields Boolean.TRUE; create() hands out one
 * shared instance, which the nested holder class builds when it is first loaded.
 */
package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class FentaTecViewModelKeySetFactory implements Factory {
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

   /**
    * Returns the same constant as getEnabled(), typed as Object to fit the raw Factory interface.
    */
   @Override
   public Object get() {
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
      public static final FentaTecViewModelKeySetFactory INSTANCE = new FentaTecViewModelKeySetFactory();
   }
}
