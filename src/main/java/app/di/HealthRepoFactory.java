/*
 * Wires the HealthInteractor binding: get() resolves a HealthRepository and hands it to
 * UseCaseModule.provideHealthInteractor, while create() and the constructor only store the
 * provider.
 */
package app.di;

import com.minovo.android.repo.health.HealthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import health.HealthInteractor;

/**
 * Unscoped: each get() resolves the repository again and returns a new HealthInteractor built by the
 * module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HealthRepoFactory implements Factory<HealthInteractor> {
  /**
   * Holds the provider rather than a repository, so the scope of the HealthRepository binding
   * decides whether successive interactors share one repository.
   */
  public final Provider<HealthRepository> healthRepoProvider;

  public HealthRepoFactory(Provider<HealthRepository> healthRepoProvider) {
    this.healthRepoProvider = healthRepoProvider;
  }

  @Override
  public HealthInteractor get() {
    return provideHealthRepo(healthRepoProvider.get());
  }

  public static HealthRepoFactory create(Provider<HealthRepository> healthRepoProvider) {
    return new HealthRepoFactory(healthRepoProvider);
  }

  public static HealthInteractor provideHealthRepo(HealthRepository healthRepo) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideHealthInteractor(healthRepo));
  }
}
