/*
 * Builds the local category repository from a RecentCateDao and the application Context: get()
 * resolves both providers and provideCategoryLocalRepository passes them to
 * RepositoryModule.provideCategoryDbRepo.
 */
package app.di;

import android.content.Context;

import com.minovo.android.db.room.dao.RecentCateDao;
import com.minovo.android.repo.category.CategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The application-context qualifier marks the Context input; singleton scope is only metadata
 * here, as the factory retains no repository.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class CategoryLocalRepositoryFactory implements Factory<CategoryRepository> {
  public final Provider<RecentCateDao> daoProvider;

  public final Provider<Context> contextProvider;

  public CategoryLocalRepositoryFactory(Provider<RecentCateDao> daoProvider,
      Provider<Context> contextProvider) {
    this.daoProvider = daoProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Fetches the DAO and the Context again on each call and asks the module for a new repository.
   */
  @Override
  public CategoryRepository get() {
    return provideCategoryLocalRepository(daoProvider.get(), contextProvider.get());
  }

  public static CategoryLocalRepositoryFactory create(Provider<RecentCateDao> daoProvider,
      Provider<Context> contextProvider) {
    return new CategoryLocalRepositoryFactory(daoProvider, contextProvider);
  }

  /**
   * Argument order matches the module method; a null result causes checkNotNullFromProvides to
   * throw a NullPointerException.
   */
  public static CategoryRepository provideCategoryLocalRepository(RecentCateDao dao,
      Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCategoryDbRepo(dao, context));
  }
}
