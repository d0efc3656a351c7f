/*
 * Builds a GardaNixRepo from two dependencies, an ApiService and the IO-qualified
 * CoroutineDispatcher, passing both to RepositoryModule.provideGardaNixRepo. The static provide
 * method can be called directly with ready-made arguments and throws NullPointerException if the
 * module returns null.
 */
package app.di;

import app.network.api.ApiService;
import com.minovo.android.repo.gardanix.GardaNixRepo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton scope is recorded but not applied here. Every get() fetches both dependencies and
 * constructs a new GardaNixRepo.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GardaNixRepoFactory implements Factory<GardaNixRepo> {
  public final Provider<ApiService> serviceProvider;

  // Per the qualifier metadata this is the IODispatcher-tagged dispatcher, not the default or main
  // one.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GardaNixRepoFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GardaNixRepo get() {
    // The service provider is queried before the dispatcher provider.
    return provideGardaNixRepo(serviceProvider.get(), dispatcherProvider.get());
  }

  // Only stores the two providers; nothing is resolved until get() runs.
  public static GardaNixRepoFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GardaNixRepoFactory(serviceProvider, dispatcherProvider);
  }

  // Argument order matches the module method: service first, dispatcher second.
  public static GardaNixRepo provideGardaNixRepo(ApiService service,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGardaNixRepo(service, dispatcher));
  }
}
