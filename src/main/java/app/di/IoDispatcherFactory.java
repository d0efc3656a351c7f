/*
 * Hands out the IODispatcher-qualified coroutine dispatcher by delegating to
 * DispatcherModule.provideIoDispatcher, which returns Dispatchers.IO; having no inputs, the
 * factory itself is one shared instance.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.minovo.android.di.modules.Qualifier.IODispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static IoDispatcherFactory create() {
    // Always the holder's instance; no new factory is allocated.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher());
  }

  // Initialized by the JVM on first access, giving lazy, one-time creation.
  public static final class InstanceHolder {
    public static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();
  }
}
