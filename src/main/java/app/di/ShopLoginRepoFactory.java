/*
 * Builds a ShopLoginRepo from the MinovoDataBase and the IO-qualified CoroutineDispatcher, with no
 * network service involved: get() pulls both from their providers and passes them to
 * RepositoryModule.provideShopLoginRepo via the static provideShopLoginRepo, which throws on a
 * null result. The Singleton scope is metadata only; nothing here caches.
 */
package app.di;

import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.repo.shoplogin.ShopLoginRepo;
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
public final class ShopLoginRepoFactory implements Factory<ShopLoginRepo> {
  public final Provider<MinovoDataBase> dataBaseProvider;

  // Tagged IODispatcher per the qualifier metadata.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShopLoginRepoFactory(Provider<MinovoDataBase> dataBaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataBaseProvider = dataBaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShopLoginRepo get() {
    // Database first, dispatcher second, matching the module method's parameters; both are
    // requested on every call.
    return provideShopLoginRepo(dataBaseProvider.get(), dispatcherProvider.get());
  }

  public static ShopLoginRepoFactory create(Provider<MinovoDataBase> dataBaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ShopLoginRepoFactory(dataBaseProvider, dispatcherProvider);
  }

  public static ShopLoginRepo provideShopLoginRepo(MinovoDataBase dataBase,
      CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideShopLoginRepo(dataBase, dispatcher));
  }
}
