/*
 * Hands out the coroutine dispatcher tagged with the DefaultDispatcher qualifier by delegating to
 * DispatcherModule.provideDefaultDispatcher; the factory has no inputs, so one shared instance
 * serves every caller.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.DefaultDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }

  public static DefaultDispatcherFactory create() {
    // Returns the same holder instance every time instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDefaultDispatcher());
  }

  // The JVM initializes this nested class on first use of INSTANCE, so the factory is created
  // lazily and only once.
  public static final class InstanceHolder {
    public static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory();
  }
}
