package com.minovo.android.views.bottomsheet.base;

import Ih.g_2;
import Kh.e_2;
import Kh.k_2;
import Kh.t_2;
import Kh.w_2;

import com.minovo.android.manager.TokenManager;

@w_2
@e_2
public final class BaseBottomSheet_MembersInjector implements g_2<BaseBottomSheet> {
  public final t_2<TokenManager> tokenManagerProvider;

  public BaseBottomSheet_MembersInjector(t_2<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static g_2<BaseBottomSheet> create(t_2<TokenManager> tokenManagerProvider) {
    return new BaseBottomSheet_MembersInjector(tokenManagerProvider);
  }

  @Override
  public void a(BaseBottomSheet instance) {
    // Asks the provider for a TokenManager on each call rather than keeping one.
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  @k_2("com.minovo.android.views.bottomsheet.base.BaseBottomSheet.tokenManager")
  public static void injectTokenManager(BaseBottomSheet instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
