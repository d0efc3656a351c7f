/*
 * Produces the PushUseCase binding from a PushRepository and MinovoPrefs through
 * UseCaseModule.providePushInteractor. The constructor and create() just store the two providers,
 * and get() is the only place they are resolved.
 */
package app.di;

import com.minovo.android.repo.push.PushRepository;
import com.minovo.android.util.MinovoPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import push.PushUseCase;

/**
 * Unscoped: each get() resolves both providers, repository first and then MinovoPrefs, and
 * builds a new PushUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushRepoFactory2 implements Factory<PushUseCase> {
  public final Provider<PushRepository> repoProvider;

  /**
   * Resolved after repoProvider on each get(), so a failure in the repository binding stops before
   * the prefs are fetched.
   */
  public final Provider<MinovoPrefs> sharedPrefManagerProvider;

  public PushRepoFactory2(Provider<PushRepository> repoProvider,
      Provider<MinovoPrefs> sharedPrefManagerProvider) {
    this.repoProvider = repoProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public PushUseCase get() {
    return providePushRepo(repoProvider.get(), sharedPrefManagerProvider.get());
  }

  public static PushRepoFactory2 create(Provider<PushRepository> repoProvider,
      Provider<MinovoPrefs> sharedPrefManagerProvider) {
    return new PushRepoFactory2(repoProvider, sharedPrefManagerProvider);
  }

  public static PushUseCase providePushRepo(PushRepository repo, MinovoPrefs sharedPrefManager) {
    // The arguments reach the module in the same order as the parameters, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePushInteractor(repo, sharedPrefManager));
  }
}
