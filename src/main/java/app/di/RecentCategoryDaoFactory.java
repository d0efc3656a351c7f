/*
 * Obtains a RecentCateDao from a RecentCategoryDatabase through
 * DatabaseModule2.provideRecentCategoryDao. The DAO therefore needs a database binding, such as
 * the one RecentCategoryDatabaseFactory supplies, to resolve first.
 */
package app.di;

import com.minovo.android.db.room.dao.RecentCateDao;
import com.minovo.android.db.room.database.RecentCategoryDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded but not applied in this class; each get() asks the database provider
 * and the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentCategoryDaoFactory implements Factory<RecentCateDao> {
  public final Provider<RecentCategoryDatabase> dataBaseProvider;

  public RecentCategoryDaoFactory(Provider<RecentCategoryDatabase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public RecentCateDao get() {
    return provideRecentCategoryDao(dataBaseProvider.get());
  }

  public static RecentCategoryDaoFactory create(Provider<RecentCategoryDatabase> dataBaseProvider) {
    return new RecentCategoryDaoFactory(dataBaseProvider);
  }

  public static RecentCateDao provideRecentCategoryDao(RecentCategoryDatabase dataBase) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule2.INSTANCE.provideRecentCategoryDao(dataBase));
  }
}
