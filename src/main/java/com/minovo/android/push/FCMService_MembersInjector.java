/*
 * Dagger members injector for FCMService: it assigns a step data source, a TokenManager and a
 * ShopLoginManager to the service's fields rather than passing them to a constructor, since
 * Android creates services itself. injectMembers pulls each value from its provider and hands it
 * to a static setter, one per field.
 */
package com.minovo.android.push;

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
public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  public final Provider<StepDataSource> stepCountUseCaseProvider;

  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<ShopLoginManager> shopLoginManagerProvider;

  public FCMService_MembersInjector(Provider<StepDataSource> stepCountUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<ShopLoginManager> shopLoginManagerProvider) {
    this.stepCountUseCaseProvider = stepCountUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.shopLoginManagerProvider = shopLoginManagerProvider;
  }

  public static MembersInjector<FCMService> create(
      Provider<StepDataSource> stepCountUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<ShopLoginManager> shopLoginManagerProvider) {
    return new FCMService_MembersInjector(stepCountUseCaseProvider, tokenManagerProvider, shopLoginManagerProvider);
  }

  @Override
  public void injectMembers(FCMService instance) {
    // Fields are set in this order, each from a fresh provider call; none of the setters checks
    // for null.
    injectStepCountUseCase(instance, stepCountUseCaseProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
    injectShopLoginManager(instance, shopLoginManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be accessible from this package;
   * InjectedFieldSignature names the field it targets.
   */
  @InjectedFieldSignature("com.minovo.android.push.FCMService.stepCountUseCase")
  public static void injectStepCountUseCase(FCMService instance,
      StepDataSource stepCountUseCase) {
    instance.stepCountUseCase = stepCountUseCase;
  }

  @InjectedFieldSignature("com.minovo.android.push.FCMService.tokenManager")
  public static void injectTokenManager(FCMService instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  @InjectedFieldSignature("com.minovo.android.push.FCMService.shopLoginManager")
  public static void injectShopLoginManager(FCMService instance,
      ShopLoginManager shopLoginManager) {
    instance.shopLoginManager = shopLoginManager;
  }
}
