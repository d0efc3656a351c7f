/*
 * Dagger factory that builds a ShopLoginManager from a ShopLoginDataSource; get pulls the data
 * source from its provider and passes it to newInstance.
 */
package com.minovo.android.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.minovo.android.usecase.shoplogin.ShopLoginDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ShopLoginManager_Factory implements Factory<ShopLoginManager> {
  public final Provider<ShopLoginDataSource> useCaseProvider;

  public ShopLoginManager_Factory(Provider<ShopLoginDataSource> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ShopLoginManager get() {
    // Creates a new manager on each call; the Singleton scope recorded in ScopeMetadata is applied
    // by the component that wraps this factory.
    return newInstance(useCaseProvider.get());
  }

  public static ShopLoginManager_Factory create(Provider<ShopLoginDataSource> useCaseProvider) {
    return new ShopLoginManager_Factory(useCaseProvider);
  }

  public static ShopLoginManager newInstance(ShopLoginDataSource useCase) {
    return new ShopLoginManager(useCase);
  }
}
