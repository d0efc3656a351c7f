/*
 * Builds the RecentCategoryDatabase binding by giving the application Context to
 * DatabaseModule2.provideRecentCategoryDatabase; RecentCategoryDaoFactory takes this type as its
 * input to get its DAO.
 */
package app.di;

import android.content.Context;

import com.minovo.android.db.room.database.RecentCategoryDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RecentCategoryDatabaseFactory implements Factory<RecentCategoryDatabase> {
  public final Provider<Context> contextProvider;

  public RecentCategoryDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentCategoryDatabase get() {
    return provideRecentCategoryDatabase(contextProvider.get());
  }

  public static RecentCategoryDatabaseFactory create(Provider<Context> contextProvider) {
    return new RecentCategoryDatabaseFactory(contextProvider);
  }

  public static RecentCategoryDatabase provideRecentCategoryDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule2.INSTANCE.provideRecentCategoryDatabase(context));
  }
}
