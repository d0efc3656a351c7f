/*
 * Produces the VerificationCodeInteractor binding from a VerificationCodeRepo through
 * UseCaseModule.provideVerificationCodeInteractor; EntryPoints.VerificationRepoEntryPoint exposes
 * this same type to code outside Hilt injection.
 */
package app.di;

import com.minovo.android.repo.verification.VerificationCodeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import verification.VerificationCodeInteractor;

/**
 * Unscoped: each get() resolves the code repository again and builds a new
 * VerificationCodeInteractor; nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationRepoFactory2 implements Factory<VerificationCodeInteractor> {
  /**
   * Stores the provider rather than a repository, so the scope of the VerificationCodeRepo binding
   * decides whether successive interactors share one repository.
   */
  public final Provider<VerificationCodeRepo> repoProvider;

  public VerificationRepoFactory2(Provider<VerificationCodeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VerificationCodeInteractor get() {
    return provideVerificationRepo(repoProvider.get());
  }

  public static VerificationRepoFactory2 create(Provider<VerificationCodeRepo> repoProvider) {
    return new VerificationRepoFactory2(repoProvider);
  }

  public static VerificationCodeInteractor provideVerificationRepo(VerificationCodeRepo repo) {
    // A null from the module throws NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideVerificationCodeInteractor(repo));
  }
}
