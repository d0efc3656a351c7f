/*
 * Binds DefaultModel to DefaultModelImpl in the singleton component, for DefaultModelFactory to
 * call.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import model.DefaultModel;
import model.DefaultModelImpl;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public final class DefaultModelModule {
  @NotNull
  public static final app.di.DefaultModelModule INSTANCE = new app.di.DefaultModelModule();

  public DefaultModelModule() {
  }

  @Provides
  @NotNull
  public final DefaultModel provideDefaultModel() {
        // With no scope annotation, every call yields a separate DefaultModelImpl, so its state is
        // not shared between injection sites.
        return new DefaultModelImpl();
  }
}
