/*
 * Builds a TokenDbRepo from the MinovoDataBase and the IO-qualified CoroutineDispatcher: get()
 * pulls both from their providers and passes them to RepositoryModule.provideTokenRepo via the
 * static provideTokenRepo, which throws on a null result. The Singleton scope is metadata only;
 * each call here constructs anew.
 */
package app.di;

import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.repo.token.TokenDbRepo;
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
public final class TokenRepoFactory implements Factory<TokenDbRepo> {
  public final Provider<MinovoDataBase> dataBaseProvider;

  // Tagged IODispatcher per the qualifier metadata.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public TokenRepoFactory(Provider<MinovoDataBase> dataBaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataBaseProvider = dataBaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TokenDbRepo get() {
    // Database first, dispatcher second, matching the module method's parameters; both are
    // requested on every call.
    return provideTokenRepo(dataBaseProvider.get(), dispatcherProvider.get());
  }

  public static TokenRepoFactory create(Provider<MinovoDataBase> dataBaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TokenRepoFactory(dataBaseProvider, dispatcherProvider);
  }

  public static TokenDbRepo provideTokenRepo(MinovoDataBase dataBase, CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTokenRepo(dataBase, dispatcher));
  }
}
