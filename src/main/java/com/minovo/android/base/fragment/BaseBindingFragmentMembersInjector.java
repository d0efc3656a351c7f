/*
 * Fills the tokenManager field of a BaseBindingFragment from a Dagger Provider. create wraps the
 * provider in an injector, and each injectMembers call asks the provider for a TokenManager and
 * passes it to injectTokenManager, which writes it straight into the fragment field.
 */
package com.minovo.android.base.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import androidx.databinding.ViewDataBinding;

import com.minovo.android.manager.TokenManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseBindingFragmentMembersInjector<B extends ViewDataBinding> implements MembersInjector<BaseBindingFragment<B>> {
  public final Provider<TokenManager> tokenManagerProvider;

  public BaseBindingFragmentMembersInjector(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static <B extends ViewDataBinding> MembersInjector<BaseBindingFragment<B>> create(
      Provider<TokenManager> tokenManagerProvider) {
    return new BaseBindingFragmentMembersInjector<B>(tokenManagerProvider);
  }

  @Override
  public void injectMembers(BaseBindingFragment<B> instance) {
    // The provider is asked on every call, so whether fragments share one TokenManager depends on
    // how the provider is bound.
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. The direct write needs the field
   * to stay non-private.
   */
  @InjectedFieldSignature("com.minovo.android.base.fragment.BaseBindingFragment.tokenManager")
  public static <B extends ViewDataBinding> void injectTokenManager(BaseBindingFragment<B> instance,
      TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
