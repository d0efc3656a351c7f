/*
 * Builds the EMoneyService binding by passing an EMoneyRepository to
 * UseCaseModule.provideEmoneyInteractor. The binding is unscoped, so each get() resolves the
 * repository again and asks the module for a new service.
 */
package app.di;

import com.minovo.android.repo.emoney.EMoneyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import emoney.remote.EMoneyService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmoneyUseCaseFactory implements Factory<EMoneyService> {
  public final Provider<EMoneyRepository> repoProvider;

  public EmoneyUseCaseFactory(Provider<EMoneyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EMoneyService get() {
    return provideEmoneyUseCase(repoProvider.get());
  }

  public static EmoneyUseCaseFactory create(Provider<EMoneyRepository> repoProvider) {
    return new EmoneyUseCaseFactory(repoProvider);
  }

  public static EMoneyService provideEmoneyUseCase(EMoneyRepository repo) {
    // A null from the module throws NullPointerException here rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideEmoneyInteractor(repo));
  }
}
