/*
 * Dagger members injector for LoginActivityTitle. create stores three providers, and injectMembers
 * reads each one once per call. It assigns a TokenManager to loginGate, a ShopLoginManager to
 * userManager and a StepDataSource to stepperUseCase. injectStepCountUseCase sets only
 * stepperUseCase, from a value the caller already holds.
 */
package com.minovo.android.act.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import com.minovo.android.manager.ShopLoginManager;
import com.minovo.android.manager.TokenManager;
import com.minovo.android.usecase.stepper.StepDataSource;

@DaggerGenerated
@QualifierMetadata
public final class LoginActivityTitleMembersInjector implements MembersInjector<LoginActivityTitle> {
  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<ShopLoginManager> shopLoginManagerProvider;

  public final Provider<StepDataSource> stepCountUseCaseProvider;

  /**
   * Providers are kept as given and nothing is fetched here, so the provided objects are only
   * requested when injectMembers runs.
   */
  public LoginActivityTitleMembersInjector(Provider<TokenManager> tokenManagerProvider,
      Provider<ShopLoginManager> shopLoginManagerProvider,
      Provider<StepDataSource> stepCountUseCaseProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.shopLoginManagerProvider = shopLoginManagerProvider;
    this.stepCountUseCaseProvider = stepCountUseCaseProvider;
  }

  public static MembersInjector<LoginActivityTitle> create(
      Provider<TokenManager> tokenManagerProvider,
      Provider<ShopLoginManager> shopLoginManagerProvider,
      Provider<StepDataSource> stepCountUseCaseProvider) {
    return new LoginActivityTitleMembersInjector(tokenManagerProvider, shopLoginManagerProvider, stepCountUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginActivityTitle instance) {
    // Field names differ from provider names; each assignment pairs a field with the provider of
    // its type.
    instance.loginGate = tokenManagerProvider.get();
    instance.userManager = shopLoginManagerProvider.get();
    instance.stepperUseCase = stepCountUseCaseProvider.get();
  }

  @InjectedFieldSignature("com.minovo.android.act.main.LoginActivityTitle.stepCountUseCase")
  public static void injectStepCountUseCase(LoginActivityTitle instance,
      StepDataSource stepCountUseCase) {
    instance.stepperUseCase = stepCountUseCase;
  }
}
