/*
 * Builds the CategoryDataSource binding for Dagger by resolving a CategoryRepository, a
 * CppRecommendRepository and a Context and passing them to UseCaseModule.provideCategoryUseCase.
 * The class holds only the three providers: create() and the constructor store them, and get()
 * resolves all three again on each call, so nothing is cached here.
 */
package app.di;

import android.content.Context;

import com.minovo.android.repo.category.CategoryRepository;
import com.minovo.android.repo.category.CppRecommendRepository;
import com.minovo.android.usecase.category.CategoryDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CategoryUseCaseFactory implements Factory<CategoryDataSource> {
  public final Provider<CategoryRepository> dbRepoProvider;

  public final Provider<CppRecommendRepository> repoProvider;

  public final Provider<Context> contextProvider;

  public CategoryUseCaseFactory(Provider<CategoryRepository> dbRepoProvider,
      Provider<CppRecommendRepository> repoProvider, Provider<Context> contextProvider) {
    this.dbRepoProvider = dbRepoProvider;
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryDataSource get() {
    // Java evaluates the arguments left to right, so both repositories are resolved before the
    // Context, and if one provider throws, the later ones are never called.
    return provideCategoryUseCase(dbRepoProvider.get(), repoProvider.get(), contextProvider.get());
  }

  public static CategoryUseCaseFactory create(Provider<CategoryRepository> dbRepoProvider,
      Provider<CppRecommendRepository> repoProvider, Provider<Context> contextProvider) {
    return new CategoryUseCaseFactory(dbRepoProvider, repoProvider, contextProvider);
  }

  public static CategoryDataSource provideCategoryUseCase(CategoryRepository dbRepo,
      CppRecommendRepository repo, Context context) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCategoryUseCase(dbRepo, repo, context));
  }
}
