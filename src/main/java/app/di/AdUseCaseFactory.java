/*
 * Builds an AdUseCase by taking an AdSmartRepository from a provider in get() and passing it to
 * UseCaseModule.provideAdInteractor through the static provide method, which also rejects a null
 * result.
 */
package app.di;

import ad.AdUseCase;
import com.minovo.android.repo.ad.AdSmartRepository;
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
public final class AdUseCaseFactory implements Factory<AdUseCase> {
  public final Provider<AdSmartRepository> repoProvider;

  public AdUseCaseFactory(Provider<AdSmartRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AdUseCase get() {
    // The repository is requested again on every call; this factory keeps no instance of its own.
    return provideAdUseCase(repoProvider.get());
  }

  public static AdUseCaseFactory create(Provider<AdSmartRepository> repoProvider) {
    return new AdUseCaseFactory(repoProvider);
  }

  public static AdUseCase provideAdUseCase(AdSmartRepository repo) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdInteractor(repo));
  }
}
