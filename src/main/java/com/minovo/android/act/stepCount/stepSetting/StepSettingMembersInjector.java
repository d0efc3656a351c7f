/*
 * Fills a StepSettingActivity's injected fields from three Dagger providers. The constructor, or
 * the static create factory, stores the providers. injectMembers then calls get on each provider
 * at injection time and writes the results into loginGate, userManager and stepCountUseCase. The
 * last field goes through the static injectStepCountUseCase, so it can also be set separately.
 */
package com.minovo.android.act.stepCount.stepSetting;

import com.minovo.android.manager.ShopLoginManager;
import com.minovo.android.manager.TokenManager;
import com.minovo.android.usecase.stepper.StepDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class StepSettingMembersInjector implements MembersInjector<StepSettingActivity> {
  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<ShopLoginManager> shopLoginManagerProvider;

  public final Provider<StepDataSource> stepCountUseCaseProvider;

  public StepSettingMembersInjector(Provider<TokenManager> tokenManagerProvider,
      Provider<ShopLoginManager> shopLoginManagerProvider,
      Provider<StepDataSource> stepCountUseCaseProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.shopLoginManagerProvider = shopLoginManagerProvider;
    this.stepCountUseCaseProvider = stepCountUseCaseProvider;
  }

  public static MembersInjector<StepSettingActivity> create(
      Provider<TokenManager> tokenManagerProvider,
      Provider<ShopLoginManager> shopLoginManagerProvider,
      Provider<StepDataSource> stepCountUseCaseProvider) {
    return new StepSettingMembersInjector(tokenManagerProvider, shopLoginManagerProvider, stepCountUseCaseProvider);
  }

  @Override
  public void injectMembers(StepSettingActivity instance) {
    // Provider and field names differ: the TokenManager goes into loginGate and the
    // ShopLoginManager into userManager, so renaming either side needs care.
    instance.loginGate = tokenManagerProvider.get();
    instance.userManager = shopLoginManagerProvider.get();
    injectStepCountUseCase(instance, stepCountUseCaseProvider.get());
  }

  /**
   * The annotation string records the fully qualified field this method writes and must stay in
   * step with it.
   */
  @InjectedFieldSignature("com.minovo.android.act.stepCount.stepSetting.StepSettingActivity.stepCountUseCase")
  public static void injectStepCountUseCase(StepSettingActivity instance,
      StepDataSource stepCountUseCase) {
    instance.stepCountUseCase = stepCountUseCase;
  }
}
