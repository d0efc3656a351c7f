/*
 * Builds a RecentGoodsRepository from three inputs: an ApiService, the IO-qualified
 * CoroutineDispatcher and the MinovoDataBase. get() reads each provider in that order and passes
 * the values to RepositoryModule.provideRecentRepo through the static provideRecentRepo, which
 * throws if the module returns null. The Singleton scope appears only as metadata; this class
 * builds a new result per call.
 */
package app.di;

import app.network.api.ApiService;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.repo.recent.RecentGoodsRepository;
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
public final class RecentRepoFactory implements Factory<RecentGoodsRepository> {
  public final Provider<ApiService> serviceProvider;

  // IODispatcher-qualified per the metadata.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<MinovoDataBase> dataBaseProvider;

  public RecentRepoFactory(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MinovoDataBase> dataBaseProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public RecentGoodsRepository get() {
    // Argument order must match provideRecentRepo: service, dispatcher, then database.
    return provideRecentRepo(serviceProvider.get(), dispatcherProvider.get(), dataBaseProvider.get());
  }

  public static RecentRepoFactory create(Provider<ApiService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MinovoDataBase> dataBaseProvider) {
    // Only stores the three providers; no dependency is resolved until get().
    return new RecentRepoFactory(serviceProvider, dispatcherProvider, dataBaseProvider);
  }

  public static RecentGoodsRepository provideRecentRepo(ApiService service,
      CoroutineDispatcher dispatcher, MinovoDataBase dataBase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRecentRepo(service, dispatcher, dataBase));
  }
}
