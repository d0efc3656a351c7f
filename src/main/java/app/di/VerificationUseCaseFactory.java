/*
 * Produces the VerificationInteractor binding by passing a VerificationRepo to
 * UseCaseModule.provideVerificationInteractor; EntryPoints.VerificationEntryPoint hands this type
 * to code that Hilt does not inject.
 */
package app.di;

import com.minovo.android.repo.verification.VerificationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import verification.VerificationInteractor;

/**
 * Unscoped: each get() fetches the repository again and builds a fresh VerificationInteractor;
 * nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationUseCaseFactory implements Factory<VerificationInteractor> {
  /**
   * Because this holds the provider, the VerificationRepo binding's own scope decides whether
   * successive interactors share one repository.
   */
  public final Provider<VerificationRepo> repoProvider;

  public VerificationUseCaseFactory(Provider<VerificationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VerificationInteractor get() {
    return provideVerificationUseCase(repoProvider.get());
  }

  public static VerificationUseCaseFactory create(Provider<VerificationRepo> repoProvider) {
    return new VerificationUseCaseFactory(repoProvider);
  }

  public static VerificationInteractor provideVerificationUseCase(VerificationRepo repo) {
    // A null from provideVerificationInteractor throws NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideVerificationInteractor(repo));
  }
}
