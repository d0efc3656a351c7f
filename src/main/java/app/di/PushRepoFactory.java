/*
 * Builds a PushRepository from an ApiService and the IO-qualified CoroutineDispatcher: get() pulls
 * both from their providers and passes them to RepositoryModule.providePushRepo via the static
 * providePushRepo, which throws on a null result. Nothing in this class caches the repository,
 * although the scope metadata records Singleton.
 */
package app.di;

import app.network.api.ApiService;
import com.minovo.android.repo.push.PushRepository;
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
public final class PushRepoFactory implements Factory<PushRepository> {
  public final Provider<ApiService> serviceProvider;

  // Tagged IODispatcher per the qualifier metadata, so the IO dispatcher is what the repository
  // receives.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public PushRepoFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PushRepository get() {
    // Both providers are queried on each call, the service first.
    return providePushRepo(serviceProvider.get(), dispatcherProvider.get());
  }

  public static PushRepoFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PushRepoFactory(serviceProvider, dispatcherProvider);
  }

  public static PushRepository providePushRepo(ApiService service, CoroutineDispatcher dispatcher) {
    // Usable without a factory instance when both arguments are already at hand.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePushRepo(service, dispatcher));
  }
}
