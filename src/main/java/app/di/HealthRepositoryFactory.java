/*
 * Provides the health repository: get() resolves an ApiService and an IO-qualified dispatcher and
 * provideHealthRepository hands them to RepositoryModule.provideHealthRepo.
 */
package app.di;

import app.network.api.ApiService;

import com.minovo.android.repo.health.HealthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only the dispatcher is qualified, as the IO dispatcher; singleton scope appears as metadata
 * while the factory retains nothing beyond its providers.
 */
@DaggerGenerated
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class HealthRepositoryFactory implements Factory<HealthRepository> {
  public final Provider<ApiService> serviceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public HealthRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Re-resolves both providers per call and requests a new repository each time.
   */
  @Override
  public HealthRepository get() {
    return provideHealthRepository(serviceProvider.get(), dispatcherProvider.get());
  }

  public static HealthRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new HealthRepositoryFactory(serviceProvider, dispatcherProvider);
  }

  /**
   * Static path taking ready dependencies; a null module result is rejected by
   * checkNotNullFromProvides with a NullPointerException.
   */
  public static HealthRepository provideHealthRepository(ApiService service, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHealthRepo(service, dispatcher));
  }
}
