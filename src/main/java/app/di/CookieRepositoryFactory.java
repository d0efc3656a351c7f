/*
 * Builds the cookie repository from three inputs, a main-dispatcher-qualified coroutine
 * dispatcher, the application Context and a MinovoPrefs instance; get() resolves all three and
 * provideCookieRepository passes them to RepositoryModule.provideCookieRepo.
 */
package app.di;

import android.content.Context;

import com.minovo.android.repo.cookie.CookieRepository;
import com.minovo.android.util.MinovoPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Two qualifiers appear because two inputs are qualified: the dispatcher is the main one, not IO
 * as in the network repositories, and the Context is the application one.
 */
@DaggerGenerated
@QualifierMetadata({"com.minovo.android.di.modules.Qualifier.MainDispatcher", "dagger.hilt.android.qualifiers.ApplicationContext"})
@ScopeMetadata("javax.inject.Singleton")
public final class CookieRepositoryFactory implements Factory<CookieRepository> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MinovoPrefs> sharedPrefManagerProvider;

  public CookieRepositoryFactory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<MinovoPrefs> sharedPrefManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  // All three providers are resolved anew on each call, in the same order as the module method's
  // parameters, and a new repository is requested every time.
  @Override
  public CookieRepository get() {
    return provideCookieRepository(dispatcherProvider.get(), contextProvider.get(), sharedPrefManagerProvider.get());
  }

  public static CookieRepositoryFactory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<MinovoPrefs> sharedPrefManagerProvider) {
    return new CookieRepositoryFactory(dispatcherProvider, contextProvider, sharedPrefManagerProvider);
  }

  // Parameter order must stay dispatcher, context, prefs to line up with provideCookieRepo; a null
  // result there causes checkNotNullFromProvides to throw a NullPointerException.
  public static CookieRepository provideCookieRepository(CoroutineDispatcher dispatcher,
      Context context, MinovoPrefs sharedPrefManager) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCookieRepo(dispatcher, context, sharedPrefManager));
  }
}
