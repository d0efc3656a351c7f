/*
 * Builds SettingViewModel for Dagger from providers of the application Context, a
 * SettingDataSource, an AuthUseCase and a TokenManager. create stores the providers, and get
 * resolves them at call time. get then passes the values to newInstance, which calls the
 * constructor in the same order.
 */
package com.minovo.android.act.setting.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import app.auth.AuthUseCase;

import com.minovo.android.manager.TokenManager;
import com.minovo.android.usecase.setting.SettingDataSource;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SettingViewModelFactory implements Factory<SettingViewModel> {
  /**
   * Only this provider carries a qualifier, the application context one listed in the class
   * metadata.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SettingDataSource> settingUseCaseProvider;

  public final Provider<AuthUseCase> authUseCaseProvider;

  public final Provider<TokenManager> tokenManagerProvider;

  public SettingViewModelFactory(Provider<Context> contextProvider,
      Provider<SettingDataSource> settingUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider, Provider<TokenManager> tokenManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public SettingViewModel get() {
    // Every call resolves all four providers again and returns a new view model; the factory keeps
    // no instance itself.
    return newInstance(contextProvider.get(), settingUseCaseProvider.get(), authUseCaseProvider.get(), tokenManagerProvider.get());
  }

  public static SettingViewModelFactory create(Provider<Context> contextProvider,
      Provider<SettingDataSource> settingUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider, Provider<TokenManager> tokenManagerProvider) {
    return new SettingViewModelFactory(contextProvider, settingUseCaseProvider, authUseCaseProvider, tokenManagerProvider);
  }

  /**
   * Static, so the constructor can be called with ready values without going through the
   * providers.
   */
  public static SettingViewModel newInstance(Context context, SettingDataSource settingUseCase,
      AuthUseCase authUseCase, TokenManager tokenManager) {
    return new SettingViewModel(context, settingUseCase, authUseCase, tokenManager);
  }
}
