/*
 * Builds a BestUseCase: get() fetches a BestRepository from bestRepoProvider and passes it to
 * UseCaseModule.provideBestInteractor through provideBestUseCase, which rejects a null result.
 */
package app.di;

import app.best.BestUseCase;
import com.minovo.android.repo.best.BestRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BestUseCaseFactory implements Factory<BestUseCase> {
  // Consulted on every get(); the factory stores no repository.
  public final Provider<BestRepository> bestRepoProvider;

  public BestUseCaseFactory(Provider<BestRepository> bestRepoProvider) {
    this.bestRepoProvider = bestRepoProvider;
  }

  @Override
  public BestUseCase get() {
    return provideBestUseCase(bestRepoProvider.get());
  }

  public static BestUseCaseFactory create(Provider<BestRepository> bestRepoProvider) {
    return new BestUseCaseFactory(bestRepoProvider);
  }

  // Usable without a factory instance; throws NullPointerException if
  // UseCaseModule.provideBestInteractor returns null.
  public static BestUseCase provideBestUseCase(BestRepository bestRepo) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBestInteractor(bestRepo));
  }
}
