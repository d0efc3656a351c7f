/*
 * Declares three qualified CoroutineDispatcher bindings for the app-wide component, mapping the
 * IO, Default and Main qualifiers to the matching kotlinx Dispatchers; the dispatcher factories
 * reach these methods through the shared INSTANCE.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({SingletonComponent.class})
public final class DispatcherModule {
  @NotNull
  public static final DispatcherModule INSTANCE = new DispatcherModule();

  public DispatcherModule() {
  }

  @NotNull
  @Qualifiers.IODispatcher
  @Provides
  public final CoroutineDispatcher provideIoDispatcher() {
    return Dispatchers.getIO();
  }

  @NotNull
  @Provides
  @Qualifiers.DefaultDispatcher
  public final CoroutineDispatcher provideDefaultDispatcher() {
    return Dispatchers.getDefault();
  }

  @NotNull
  @Qualifiers.MainDispatcher
  @Provides
  public final CoroutineDispatcher provideMainDispatcher() {
    // Dispatchers.Main needs a main-thread dispatcher implementation on the classpath, such as the
    // Android one, or using it fails.
    return Dispatchers.getMain();
  }
}
