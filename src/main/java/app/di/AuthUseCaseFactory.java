/*
 * Builds an AuthUseCase: get() fetches an AuthRepository from authRepoProvider and forwards it to
 * UseCaseModule.provideAuthInteractor through provideAuthUseCase, which rejects a null result.
 */
package app.di;

import app.auth.AuthUseCase;
import com.minovo.android.repo.auth.AuthRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthUseCaseFactory implements Factory<AuthUseCase> {
  // Consulted on every get(); no repository is stored here.
  public final Provider<AuthRepository> authRepoProvider;

  public AuthUseCaseFactory(Provider<AuthRepository> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public AuthUseCase get() {
    return provideAuthUseCase(authRepoProvider.get());
  }

  public static AuthUseCaseFactory create(Provider<AuthRepository> authRepoProvider) {
    return new AuthUseCaseFactory(authRepoProvider);
  }

  // Usable without a factory instance; throws NullPointerException if the module hands back null.
  public static AuthUseCase provideAuthUseCase(AuthRepository authRepo) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAuthInteractor(authRepo));
  }
}
