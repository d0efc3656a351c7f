/*
 * Creates the exhibition repository: get() takes an ApiService and an IO-qualified coroutine
 * dispatcher from its providers, and provideExhibitionRepository passes them to
 * RepositoryModule.provideExhibitionRepo and returns the checked result.
 */
package app.di;

import app.network.api.ApiService;

import com.minovo.android.repo.exhibition.ExhibitionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Metadata lists the IO-dispatcher qualifier for the dispatcher input and singleton scope for the
 * binding; no instance is kept inside this class.
 */
@DaggerGenerated
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class ExhibitionRepositoryFactory implements Factory<ExhibitionRepository> {
  public final Provider<ApiService> serviceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ExhibitionRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves both providers again and asks the module for a new repository.
   */
  @Override
  public ExhibitionRepository get() {
    return provideExhibitionRepository(serviceProvider.get(), dispatcherProvider.get());
  }

  public static ExhibitionRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ExhibitionRepositoryFactory(serviceProvider, dispatcherProvider);
  }

  /**
   * Callable without a factory instance; if the module returns null, checkNotNullFromProvides
   * throws a NullPointerException.
   */
  public static ExhibitionRepository provideExhibitionRepository(ApiService service,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideExhibitionRepo(service, dispatcher));
  }
}
