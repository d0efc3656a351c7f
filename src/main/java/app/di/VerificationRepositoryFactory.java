/*
 * Builds the VerificationRepo: get() resolves an ApiService and an IO-qualified coroutine
 * dispatcher and provideVerificationRepository hands them to
 * RepositoryModule.provideVerificationRepo, returning the null-checked repository.
 */
package app.di;

import app.network.api.ApiService;

import com.minovo.android.repo.verification.VerificationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IO-dispatcher qualifier applies to the dispatcher input and singleton scope is recorded in
 * metadata; the factory itself holds only the two providers.
 */
@DaggerGenerated
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class VerificationRepositoryFactory implements Factory<VerificationRepo> {
  public final Provider<ApiService> serviceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public VerificationRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves both providers again and asks the module for a new repository, so nothing
   * is reused here.
   */
  @Override
  public VerificationRepo get() {
    return provideVerificationRepository(serviceProvider.get(), dispatcherProvider.get());
  }

  public static VerificationRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VerificationRepositoryFactory(serviceProvider, dispatcherProvider);
  }

  /**
   * Static form for callers holding the dependencies already; a null module result causes
   * checkNotNullFromProvides to throw a NullPointerException.
   */
  public static VerificationRepo provideVerificationRepository(ApiService service,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideVerificationRepo(service, dispatcher));
  }
}
