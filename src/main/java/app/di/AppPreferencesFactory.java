package app.di;

import android.content.Context;
import com.minovo.android.util.MinovoPrefs;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Qualifier metadata marks the Context as the application context, so the prefs object is built
 * from the application rather than any one screen. Each get() builds a new MinovoPrefs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppPreferencesFactory implements Factory<MinovoPrefs> {
  public final Provider<Context> contextProvider;

  public AppPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MinovoPrefs get() {
    return provideAppPreferences(contextProvider.get());
  }

  public static AppPreferencesFactory create(Provider<Context> contextProvider) {
    return new AppPreferencesFactory(contextProvider);
  }

  public static MinovoPrefs provideAppPreferences(Context context) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SharedPrefModule.INSTANCE.provideSharedPrefManager(context));
  }
}
