/*
 * Supplies a CategoryController built from an Android Context: get() takes the Context from
 * contextProvider and passes it to DatabaseModule.provideLocalDatabase, whose result must be
 * non-null.
 */
package app.di;

import android.content.Context;
import category.CategoryController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records a Singleton scope and the ApplicationContext qualifier on the Context
 * input; nothing in this class stores the result between calls.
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
public final class AppContextServiceFactory implements Factory<CategoryController> {
  public final Provider<Context> contextProvider;

  public AppContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryController get() {
    return provideAppContextService(contextProvider.get());
  }

  public static AppContextServiceFactory create(Provider<Context> contextProvider) {
    return new AppContextServiceFactory(contextProvider);
  }

  public static CategoryController provideAppContextService(Context context) {
    // A null return from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLocalDatabase(context));
  }
}
