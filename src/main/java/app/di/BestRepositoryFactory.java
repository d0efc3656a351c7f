/*
 * Produces the BestRepository binding: get() pulls an ApiService and an IO-qualified dispatcher
 * from the providers and lets provideBestRepository delegate to RepositoryModule.
 */
package app.di;

import app.network.api.ApiService;

import com.minovo.android.repo.best.BestRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Metadata names the IO-dispatcher qualifier and singleton scope, but no instance is cached by
 * this class; it only keeps the two providers.
 */
@DaggerGenerated
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class BestRepositoryFactory implements Factory<BestRepository> {
  public final Provider<ApiService> serviceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public BestRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call re-resolves both providers and requests a new repository from the module.
   */
  @Override
  public BestRepository get() {
    return provideBestRepository(serviceProvider.get(), dispatcherProvider.get());
  }

  public static BestRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BestRepositoryFactory(serviceProvider, dispatcherProvider);
  }

  /**
   * Static entry that skips the providers; a null returned by the module method fails fast in
   * checkNotNullFromProvides with a NullPointerException.
   */
  public static BestRepository provideBestRepository(ApiService service, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBestRepo(service, dispatcher));
  }
}
