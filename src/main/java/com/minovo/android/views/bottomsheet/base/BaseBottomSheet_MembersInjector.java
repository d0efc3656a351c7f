/*
 * Fills the tokenManager field of a BaseBottomSheet after the object exists. create wraps a
 * TokenManager provider, and injectMembers takes one value from it per call and passes it to the
 * static setter, which can also be called on its own.
 */
package com.minovo.android.views.bottomsheet.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import com.minovo.android.manager.TokenManager;

@QualifierMetadata
@DaggerGenerated
public final class BaseBottomSheet_MembersInjector implements MembersInjector<BaseBottomSheet> {
  public final Provider<TokenManager> tokenManagerProvider;

  public BaseBottomSheet_MembersInjector(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<BaseBottomSheet> create(Provider<TokenManager> tokenManagerProvider) {
    return new BaseBottomSheet_MembersInjector(tokenManagerProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheet instance) {
    // Each call asks the provider again, so whether instances share one TokenManager depends on
    // how that provider is scoped.
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  @InjectedFieldSignature("com.minovo.android.views.bottomsheet.base.BaseBottomSheet.tokenManager")
  public static void injectTokenManager(BaseBottomSheet instance, TokenManager tokenManager) {
    // Assigns the field directly, so tokenManager must stay visible from this package.
    instance.tokenManager = tokenManager;
  }
}
