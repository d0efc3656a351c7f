/*
 * Supplies a CppRecommendRepository: get() resolves an ApiService and an IO-qualified dispatcher
 * and provideCategoryRepository passes them to RepositoryModule.provideCategoryRepo, whose
 * non-null result it returns.
 */
package app.di;

import app.network.api.ApiService;

import com.minovo.android.repo.category.CppRecommendRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only the dispatcher input carries the IO-dispatcher qualifier; the singleton scope is recorded
 * in metadata while the factory itself caches nothing.
 */
@DaggerGenerated
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class CategoryRepositoryFactory implements Factory<CppRecommendRepository> {
  public final Provider<ApiService> serviceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public CategoryRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Re-resolves both providers and requests a new repository each time it is called.
   */
  @Override
  public CppRecommendRepository get() {
    return provideCategoryRepository(serviceProvider.get(), dispatcherProvider.get());
  }

  public static CategoryRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CategoryRepositoryFactory(serviceProvider, dispatcherProvider);
  }

  /**
   * Static variant for callers that already hold the dependencies; a null module result becomes a
   * NullPointerException via checkNotNullFromProvides.
   */
  public static CppRecommendRepository provideCategoryRepository(ApiService service,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCategoryRepo(service, dispatcher));
  }
}
