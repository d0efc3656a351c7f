/*
 * Supplies an ApplicationMinovo instance with its step data source and token manager by taking one
 * value from each provider held here and writing it straight into the instance's fields, either
 * through injectMembers or through the two static setters.
 */
package com.minovo.android;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import com.minovo.android.manager.TokenManager;
import com.minovo.android.usecase.stepper.StepDataSource;

/**
 * A {@link MembersInjector} that injects the {@code @Inject} fields of {@link ApplicationMinovo}.
 */
@QualifierMetadata
@DaggerGenerated
public final class ApplicationMinovo_MembersInjector implements MembersInjector<ApplicationMinovo> {
  public final Provider<StepDataSource> stepCountUseCaseProvider;

  public final Provider<TokenManager> tokenManagerProvider;

  public ApplicationMinovo_MembersInjector(Provider<StepDataSource> stepCountUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.stepCountUseCaseProvider = stepCountUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  /**
   * Static factory that does nothing more than the constructor, so callers can hold the result as
   * the general MembersInjector type.
   */
  public static MembersInjector<ApplicationMinovo> create(
      Provider<StepDataSource> stepCountUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new ApplicationMinovo_MembersInjector(stepCountUseCaseProvider, tokenManagerProvider);
  }

  @Override
  public void injectMembers(ApplicationMinovo instance) {
    // Sets the step data source first and then the token manager; each provider's get() is called
    // once per injection, so injecting twice asks each provider twice.
    injectStepCountUseCase(instance, stepCountUseCaseProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  @InjectedFieldSignature("com.minovo.android.ApplicationMinovo.stepCountUseCase")
  public static void injectStepCountUseCase(ApplicationMinovo instance,
      StepDataSource stepCountUseCase) {
    // Writes the field directly, so the field must stay non-private in ApplicationMinovo and keep
    // the name given in the signature annotation.
    instance.stepCountUseCase = stepCountUseCase;
  }

  /**
   * Public and static, so other code can set the token manager on an instance without building a
   * whole injector.
   */
  @InjectedFieldSignature("com.minovo.android.ApplicationMinovo.tokenManager")
  public static void injectTokenManager(ApplicationMinovo instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
