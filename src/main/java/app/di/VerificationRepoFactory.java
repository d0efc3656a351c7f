/*
 * Builds a VerificationCodeRepo from an ApiService and the IO-qualified CoroutineDispatcher: get()
 * pulls both from their providers and passes them to RepositoryModule.provideVerificationCodeRepo
 * via the static provideVerificationRepo, which throws on a null result. The Singleton scope is
 * recorded only as metadata; this class keeps no instance.
 */
package app.di;

import app.network.api.ApiService;
import com.minovo.android.repo.verification.VerificationCodeRepo;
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
public final class VerificationRepoFactory implements Factory<VerificationCodeRepo> {
  public final Provider<ApiService> serviceProvider;

  // Tagged IODispatcher per the qualifier metadata, so the IO dispatcher is what the repository
  // receives.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public VerificationRepoFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VerificationCodeRepo get() {
    // Both providers are queried on each call, the service first.
    return provideVerificationRepo(serviceProvider.get(), dispatcherProvider.get());
  }

  public static VerificationRepoFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VerificationRepoFactory(serviceProvider, dispatcherProvider);
  }

  public static VerificationCodeRepo provideVerificationRepo(ApiService service,
      CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideVerificationCodeRepo(service, dispatcher));
  }
}
