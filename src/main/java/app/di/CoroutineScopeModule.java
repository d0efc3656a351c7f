/*
 * Tells Hilt how to build a CoroutineScope for the singleton component; the generated
 * CoroutineScopeFactory reaches it through INSTANCE.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public final class CoroutineScopeModule {
  @NotNull
  public static final app.di.CoroutineScopeModule INSTANCE = new app.di.CoroutineScopeModule();

  public CoroutineScopeModule() {
  }

  @Provides
  @NotNull
  public final CoroutineScope provideCoroutineScope() {
    // The parentless SupervisorJob stops one failed child from cancelling the rest, and
    // Main.immediate skips re-dispatch when already on the main thread.
    return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
  }
}
