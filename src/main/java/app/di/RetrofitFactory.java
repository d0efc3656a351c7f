/*
 * Produces a Retrofit instance from an OkHttpClient.Builder and an AppConfig: get() fetches both
 * from their providers and hands them to RetrofitModule.provideRetrofit, with a null result
 * rejected. ApiServiceFactory takes a Retrofit as its input.
 */
package app.di;

import app.config.AppConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient.Builder;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrofitFactory implements Factory<Retrofit> {
  // The builder type is OkHttp's OkHttpClient.Builder, imported under the short name Builder.
  public final Provider<Builder> builderProvider;

  public final Provider<AppConfig> configProvider;

  public RetrofitFactory(Provider<Builder> builderProvider,
      Provider<AppConfig> configProvider) {
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Builder first, config second, matching provideRetrofit's parameters; both providers are
    // queried on every call.
    return provideRetrofit(builderProvider.get(), configProvider.get());
  }

  public static RetrofitFactory create(Provider<Builder> builderProvider,
      Provider<AppConfig> configProvider) {
    return new RetrofitFactory(builderProvider, configProvider);
  }

  public static Retrofit provideRetrofit(Builder builder, AppConfig config) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofit(builder, config));
  }
}
