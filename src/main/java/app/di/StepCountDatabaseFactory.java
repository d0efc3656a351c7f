/*
 * Supplies the StepCountDataBase binding by passing the application Context to
 * DatabaseModule2.provideStepCountDatabase; StepCountDaoFactory takes this type as its input.
 */
package app.di;

import android.content.Context;

import com.minovo.android.db.room.database.StepCountDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class StepCountDatabaseFactory implements Factory<StepCountDataBase> {
  public final Provider<Context> contextProvider;

  public StepCountDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StepCountDataBase get() {
    return provideStepCountDatabase(contextProvider.get());
  }

  public static StepCountDatabaseFactory create(Provider<Context> contextProvider) {
    return new StepCountDatabaseFactory(contextProvider);
  }

  public static StepCountDataBase provideStepCountDatabase(Context context) {
    // A null database throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule2.INSTANCE.provideStepCountDatabase(context));
  }
}
