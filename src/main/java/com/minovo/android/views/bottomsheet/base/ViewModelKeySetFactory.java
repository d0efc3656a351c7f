/*
 * Provides the boolean true under Hilt's view model key-set qualifier through one shared,
 * stateless factory. get boxes the same constant that provideKeySet returns.
 */
package com.minovo.android.views.bottomsheet.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelKeySetFactory implements Factory {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return true;
  }

  public static final class InstanceHolder {
    /**
     * Created only when create first touches the holder class; every later call returns this same
     * object.
     */
    public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
  }
}
