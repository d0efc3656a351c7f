/*
 * Obtains a StepCountDao from a StepCountDataBase through DatabaseModule2.provideStepCountDao. The
 * DAO binding depends on a database binding, such as the one StepCountDatabaseFactory supplies.
 */
package app.di;

import com.minovo.android.db.room.dao.StepCountDao;
import com.minovo.android.db.room.database.StepCountDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded only as metadata; each direct get() resolves the database again and
 * asks the module for a DAO.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StepCountDaoFactory implements Factory<StepCountDao> {
  public final Provider<StepCountDataBase> dataBaseProvider;

  public StepCountDaoFactory(Provider<StepCountDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public StepCountDao get() {
    return provideStepCountDao(dataBaseProvider.get());
  }

  public static StepCountDaoFactory create(Provider<StepCountDataBase> dataBaseProvider) {
    return new StepCountDaoFactory(dataBaseProvider);
  }

  public static StepCountDao provideStepCountDao(StepCountDataBase dataBase) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule2.INSTANCE.provideStepCountDao(dataBase));
  }
}
