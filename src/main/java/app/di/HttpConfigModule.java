/*
 * Binds AppConfig in the app-wide component to a DefaultAppConfig, marked Singleton so the
 * injection graph keeps one instance; HttpConfigFactory calls provideHttpConfig through INSTANCE.
 */
package app.di;

import app.config.AppConfig;
import app.config.DefaultAppConfig;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({SingletonComponent.class})
public final class HttpConfigModule {
  @NotNull
  public static final HttpConfigModule INSTANCE = new HttpConfigModule();

  public HttpConfigModule() {
  }

  @NotNull
  @Provides
  @Singleton
  public final AppConfig provideHttpConfig() {
    return new DefaultAppConfig();
  }
}
