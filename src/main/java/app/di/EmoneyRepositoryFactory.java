/*
 * Supplies the EMoneyRepository: get() resolves an ApiService and an IO-qualified dispatcher and
 * provideEmoneyRepository forwards them to RepositoryModule.provideEmoneyRepo.
 */
package app.di;

import app.network.api.ApiService;

import com.minovo.android.repo.emoney.EMoneyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IO-dispatcher qualifier covers the dispatcher input; singleton scope is recorded as metadata
 * and the factory holds only its providers.
 */
@DaggerGenerated
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class EmoneyRepositoryFactory implements Factory<EMoneyRepository> {
  public final Provider<ApiService> serviceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public EmoneyRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Both providers are resolved on every call and the module is asked for a new repository each
   * time.
   */
  @Override
  public EMoneyRepository get() {
    return provideEmoneyRepository(serviceProvider.get(), dispatcherProvider.get());
  }

  public static EmoneyRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EmoneyRepositoryFactory(serviceProvider, dispatcherProvider);
  }

  /**
   * Static path with ready arguments; a null from the module fails in checkNotNullFromProvides
   * with a NullPointerException instead of being injected.
   */
  public static EMoneyRepository provideEmoneyRepository(ApiService service, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEmoneyRepo(service, dispatcher));
  }
}
