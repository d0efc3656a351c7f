/*
 * Supplies the alarm repository: get() resolves an ApiService and an IO-qualified coroutine
 * dispatcher, then provideAlarmRepository hands both to RepositoryModule and checks the result.
 */
package app.di;

import app.network.api.ApiService;

import com.minovo.android.repo.alarm.AlarmRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Scope metadata records the binding as singleton, yet the factory itself stores nothing, and the
 * only qualified input is the dispatcher.
 */
@DaggerGenerated
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class AlarmRepositoryFactory implements Factory<AlarmRepository> {
  public final Provider<ApiService> serviceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AlarmRepositoryFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call pulls fresh values from both providers and asks the module again, so repeated calls
   * are not cached here.
   */
  @Override
  public AlarmRepository get() {
    return provideAlarmRepository(serviceProvider.get(), dispatcherProvider.get());
  }

  public static AlarmRepositoryFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AlarmRepositoryFactory(serviceProvider, dispatcherProvider);
  }

  /**
   * Usable directly with ready arguments; if RepositoryModule returns null,
   * checkNotNullFromProvides throws a NullPointerException instead of passing null on.
   */
  public static AlarmRepository provideAlarmRepository(ApiService service, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAlarmRepo(service, dispatcher));
  }
}
