/*
 * Registers FentaTecViewModel with Hilt in two maps keyed by its class. KeySetModule, in the
 * activity-retained component, marks the class as Hilt-created; ViewModelMapModule, in the
 * view-model component, binds the instance returned when that key is requested.
 */
package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = FentaTecViewModel.class
)
public final class FentaTecViewModelModule {
   @Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeySetModule {
      @Provides
      @IntoMap
      @LazyClassKey(FentaTecViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provideKeySetEnabled() {
         // The value is always true. Only the entry for FentaTecViewModel matters.
         return true;
      }
   }

   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class ViewModelMapModule {
      // No body is needed: Dagger supplies FentaTecViewModel from its factory and exposes it under
      // the ViewModel type.
      @Binds
      @IntoMap
      @LazyClassKey(FentaTecViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel bindFentaTecViewModel(FentaTecViewModel vm);
   }
}
