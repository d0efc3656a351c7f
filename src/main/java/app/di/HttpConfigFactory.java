/*
 * Supplies the AppConfig binding by calling HttpConfigModule.provideHttpConfig, which constructs a
 * DefaultAppConfig; with no dependencies, one factory instance is shared through a lazily
 * initialized holder.
 */
package app.di;

import app.config.AppConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HttpConfigFactory implements Factory<AppConfig> {
  @Override
  public AppConfig get() {
    // Each call reaches the module, which allocates a new DefaultAppConfig.
    return provideHttpConfig();
  }

  public static HttpConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppConfig provideHttpConfig() {
    return Preconditions.checkNotNullFromProvides(HttpConfigModule.INSTANCE.provideHttpConfig());
  }

  // Loaded by the JVM only on first access, so INSTANCE is built once and lazily.
  public static final class InstanceHolder {
    public static final HttpConfigFactory INSTANCE = new HttpConfigFactory();
  }
}
