/*
 * Builds the TokenRepository binding from a TokenDbRepo, an AuthRepository, a CookieRepository,
 * MinovoPrefs and the application Context through UseCaseModule.provideTokenUseCase. The factory
 * holds five providers. Because the binding carries no scope, get() resolves them in argument
 * order and asks the module for a new instance each time.
 */
package app.di;

import android.content.Context;

import com.minovo.android.repo.auth.AuthRepository;
import com.minovo.android.repo.cookie.CookieRepository;
import com.minovo.android.repo.token.TokenDbRepo;
import com.minovo.android.usecase.token.TokenRepository;
import com.minovo.android.util.MinovoPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TokenUseCaseFactory implements Factory<TokenRepository> {
  /**
   * Supplies the TokenDbRepo, which the module receives as its first argument.
   */
  public final Provider<TokenDbRepo> repoProvider;

  public final Provider<AuthRepository> authRepoProvider;

  public final Provider<CookieRepository> cookieRepoProvider;

  public final Provider<MinovoPrefs> sharedPrefManagerProvider;

  public final Provider<Context> contextProvider;

  public TokenUseCaseFactory(Provider<TokenDbRepo> repoProvider,
      Provider<AuthRepository> authRepoProvider, Provider<CookieRepository> cookieRepoProvider,
      Provider<MinovoPrefs> sharedPrefManagerProvider, Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.authRepoProvider = authRepoProvider;
    this.cookieRepoProvider = cookieRepoProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenRepository get() {
    // Resolution order is TokenDbRepo, AuthRepository, CookieRepository, MinovoPrefs, then
    // Context. If one throws, the later providers are not called and no TokenRepository is built.
    return provideTokenUseCase(repoProvider.get(), authRepoProvider.get(), cookieRepoProvider.get(), sharedPrefManagerProvider.get(), contextProvider.get());
  }

  public static TokenUseCaseFactory create(Provider<TokenDbRepo> repoProvider,
      Provider<AuthRepository> authRepoProvider, Provider<CookieRepository> cookieRepoProvider,
      Provider<MinovoPrefs> sharedPrefManagerProvider, Provider<Context> contextProvider) {
    return new TokenUseCaseFactory(repoProvider, authRepoProvider, cookieRepoProvider, sharedPrefManagerProvider, contextProvider);
  }

  public static TokenRepository provideTokenUseCase(TokenDbRepo repo, AuthRepository authRepo,
      CookieRepository cookieRepo, MinovoPrefs sharedPrefManager, Context context) {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideTokenUseCase(repo, authRepo, cookieRepo, sharedPrefManager, context));
  }
}
