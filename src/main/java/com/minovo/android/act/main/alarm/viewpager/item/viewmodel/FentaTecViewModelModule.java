package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import Ih.a_2;
import Ih.h_2;
import Ih.i_2;

import Mh.d_2;
import Mh.f_2;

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
   @h_2
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeySetModule {
      @i_2
      @d_2
      @f_2(FentaTecViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provideKeySetEnabled() {
         // The value is always true. Only the entry for FentaTecViewModel matters.
         return true;
      }
   }

   @h_2
   @InstallIn({ViewModelComponent.class})
   public abstract static class ViewModelMapModule {
      @a_2
      @d_2
      @f_2(FentaTecViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel bindFentaTecViewModel(FentaTecViewModel vm);
   }
}
