package com.minovo.android.act.main;

import Ih.g_2;
import Kh.e_2;
import Kh.k_2;
import Kh.t_2;
import Kh.w_2;

import com.minovo.android.manager.ShopLoginManager;
import com.minovo.android.manager.TokenManager;
import com.minovo.android.usecase.stepper.StepDataSource;

@e_2
@w_2
public final class LoginActivityTitleMembersInjector implements g_2<LoginActivityTitle> {
  /**
   * Each provider is read only inside a(), so every injection pulls current values rather than
   * ones captured at construction.
   */
  public final t_2<TokenManager> tokenManagerProvider;

  public final t_2<ShopLoginManager> shopLoginManagerProvider;

  public final t_2<StepDataSource> stepCountUseCaseProvider;

  public LoginActivityTitleMembersInjector(t_2<TokenManager> tokenManagerProvider,
      t_2<ShopLoginManager> shopLoginManagerProvider,
      t_2<StepDataSource> stepCountUseCaseProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.shopLoginManagerProvider = shopLoginManagerProvider;
    this.stepCountUseCaseProvider = stepCountUseCaseProvider;
  }

  /**
   * Only wraps the three providers; no LoginActivityTitle is touched until a() is called.
   */
  public static g_2<LoginActivityTitle> create(
      t_2<TokenManager> tokenManagerProvider,
      t_2<ShopLoginManager> shopLoginManagerProvider,
      t_2<StepDataSource> stepCountUseCaseProvider) {
    return new LoginActivityTitleMembersInjector(tokenManagerProvider, shopLoginManagerProvider, stepCountUseCaseProvider);
  }

  @Override
  public void a(LoginActivityTitle instance) {
    // Each provider's get() is called exactly once per instance passed in, in field order.
    instance.tokenManager = tokenManagerProvider.get();
    instance.shopLoginManager = shopLoginManagerProvider.get();
    instance.stepperUseCase = stepCountUseCaseProvider.get();
  }

  /**
   * Sets only stepperUseCase and leaves tokenManager and shopLoginManager as they were.
   */
  @k_2("com.minovo.android.act.main.LoginActivityTitle.stepCountUseCase")
  public static void injectStepCountUseCase(LoginActivityTitle instance,
      StepDataSource stepCountUseCase) {
    instance.stepperUseCase = stepCountUseCase;
  }
}
