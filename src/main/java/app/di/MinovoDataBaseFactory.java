/*
 * Supplies the MinovoDataBase binding by passing the application Context to
 * DatabaseModule2.provideMinovoDataBase.
 */
package app.di;

import android.content.Context;

import com.minovo.android.db.room.database.MinovoDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded here. The class keeps no database, so each direct get() runs
 * the module again, and reuse of one instance rests on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MinovoDataBaseFactory implements Factory<MinovoDataBase> {
  public final Provider<Context> contextProvider;

  public MinovoDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MinovoDataBase get() {
    return provideMinovoDataBase(contextProvider.get());
  }

  public static MinovoDataBaseFactory create(Provider<Context> contextProvider) {
    return new MinovoDataBaseFactory(contextProvider);
  }

  public static MinovoDataBase provideMinovoDataBase(Context context) {
    // A null database throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule2.INSTANCE.provideMinovoDataBase(context));
  }
}
