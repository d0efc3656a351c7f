/*
 * Hands out the MainDispatcher-qualified coroutine dispatcher by delegating to
 * DispatcherModule.provideMainDispatcher, which returns Dispatchers.Main; with no inputs, one
 * shared factory instance serves all callers.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.MainDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  public static MainDispatcherFactory create() {
    // Always the holder's instance; no new factory is allocated.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideMainDispatcher() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideMainDispatcher());
  }

  // Initialized by the JVM on first access, giving lazy, one-time creation.
  public static final class InstanceHolder {
    public static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();
  }
}
