/*
 * Builds a StepCountRepository from an ApiService and the IO-qualified CoroutineDispatcher: get()
 * pulls both from their providers and passes them, through provideStepCountRepo, to
 * RepositoryModule.provideStepperRepo, which is the module method behind this binding. A null
 * result throws, and the Singleton scope is recorded only as metadata.
 */
package app.di;

import app.network.api.ApiService;
import com.minovo.android.repo.step.StepCountRepository;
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
public final class StepCountRepoFactory implements Factory<StepCountRepository> {
  public final Provider<ApiService> serviceProvider;

  // Tagged IODispatcher per the qualifier metadata.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public StepCountRepoFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StepCountRepository get() {
    // Both providers are queried on each call, the service first.
    return provideStepCountRepo(serviceProvider.get(), dispatcherProvider.get());
  }

  public static StepCountRepoFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StepCountRepoFactory(serviceProvider, dispatcherProvider);
  }

  public static StepCountRepository provideStepCountRepo(ApiService service,
      CoroutineDispatcher dispatcher) {
    // The module method name differs from this one; a rename on either side must keep the call
    // pointing at provideStepperRepo.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStepperRepo(service, dispatcher));
  }
}
