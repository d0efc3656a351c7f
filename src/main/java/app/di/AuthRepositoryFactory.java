/*
 * Creates the auth repository: get() resolves the ApiService and the IO-qualified dispatcher from
 * their providers and forwards them through provideAuthRepository to RepositoryModule.
 */
package app.di;

import app.network.api.ApiService;

import com.minovo.android.repo.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IO-dispatcher qualifier applies to the dispatcher provider only; singleton scope is recorded
 * as metadata while the factory holds just the two providers.
 */
@DaggerGenerated
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  public final Provider<ApiService> serviceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AuthRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves both providers on every call and builds a new repository each time; no result is
   * kept.
   */
  @Override
  public AuthRepository get() {
    return provideAuthRepository(serviceProvider.get(), dispatcherProvider.get());
  }

  public static AuthRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AuthRepositoryFactory(serviceProvider, dispatcherProvider);
  }

  /**
   * The static form takes the dependencies directly; a null module result is turned into a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static AuthRepository provideAuthRepository(ApiService service, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepo(service, dispatcher));
  }
}
