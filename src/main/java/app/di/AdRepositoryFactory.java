/*
 * Builds the ad repository for injection: get() takes an ApiService and a coroutine dispatcher
 * from its two providers and passes them to provideAdRepository, which delegates to
 * RepositoryModule.
 */
package app.di;

import app.network.api.ApiService;

import com.minovo.android.repo.ad.AdSmartRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The metadata tags the dispatcher input with the IO-dispatcher qualifier and marks the binding as
 * singleton-scoped, but this class keeps no instance of its own.
 */
@DaggerGenerated
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class AdRepositoryFactory implements Factory<AdSmartRepository> {
  public final Provider<ApiService> serviceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AdRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Both providers are resolved again on every call and a new repository is requested each time,
   * so sharing one instance is not done here.
   */
  @Override
  public AdSmartRepository get() {
    return provideAdRepository(serviceProvider.get(), dispatcherProvider.get());
  }

  public static AdRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AdRepositoryFactory(serviceProvider, dispatcherProvider);
  }

  /**
   * Static path that needs no factory object; a null from the module method makes
   * checkNotNullFromProvides throw a NullPointerException rather than inject null.
   */
  public static AdSmartRepository provideAdRepository(ApiService service,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAdRepo(service, dispatcher));
  }
}
