/*
 * Produces the ResultService binding from an ExhibitionRepository by calling
 * UseCaseModule.provideExhibitionInteractor. Only the provider is stored, and the empty scope
 * metadata leaves the binding unscoped. Each get() therefore resolves the repository again and
 * asks the module for a new ResultService.
 */
package app.di;

import com.minovo.android.repo.exhibition.ExhibitionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import exhibition.data.ResultService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExhibitionRepoFactory implements Factory<ResultService> {
  public final Provider<ExhibitionRepository> repoProvider;

  public ExhibitionRepoFactory(Provider<ExhibitionRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ResultService get() {
    return provideExhibitionRepo(repoProvider.get());
  }

  public static ExhibitionRepoFactory create(Provider<ExhibitionRepository> repoProvider) {
    return new ExhibitionRepoFactory(repoProvider);
  }

  public static ResultService provideExhibitionRepo(ExhibitionRepository repo) {
    // Throws NullPointerException if provideExhibitionInteractor returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideExhibitionInteractor(repo));
  }
}
