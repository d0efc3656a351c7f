/*
 * Builds a RecommendRepository from an ApiService and the IO-qualified CoroutineDispatcher: get()
 * pulls both from their providers and passes them to RepositoryModule.provideRecommendRepo via the
 * static provideRecommendRepo, which throws on a null result. The scope metadata records
 * Singleton, but this class keeps no instance between calls.
 */
package app.di;

import app.network.api.ApiService;
import com.minovo.android.repo.recommend.RecommendRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecommendRepoFactory implements Factory<RecommendRepository> {
  public final Provider<ApiService> serviceProvider;

  // Tagged IODispatcher per the qualifier metadata, so the IO dispatcher is what the repository
  // receives.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public RecommendRepoFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecommendRepository get() {
    // Both providers are queried on each call, the service first.
    return provideRecommendRepo(serviceProvider.get(), dispatcherProvider.get());
  }

  public static RecommendRepoFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RecommendRepoFactory(serviceProvider, dispatcherProvider);
  }

  public static RecommendRepository provideRecommendRepo(ApiService service,
      CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRecommendRepo(service, dispatcher));
  }
}
