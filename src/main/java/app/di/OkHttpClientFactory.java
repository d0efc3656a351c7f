/*
 * Supplies an OkHttp Interceptor, not a client, made from the application Context: get() reads the
 * Context provider and passes it to OkHttpModule.provideUserAgentReplaceInterceptor.
 */
package app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

/**
 * The scope metadata is empty, so the binding is unscoped, and the qualifiers mark the result as
 * the user-agent interceptor and the input as the application Context.
 */
@DaggerGenerated
@QualifierMetadata({"com.minovo.android.di.modules.Qualifier.UserAgentInterceptor", "dagger.hilt.android.qualifiers.ApplicationContext"})
@ScopeMetadata
public final class OkHttpClientFactory implements Factory<Interceptor> {
  public final Provider<Context> contextProvider;

  public OkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Resolves the Context and asks the module for an interceptor on every call.
  @Override
  public Interceptor get() {
    return provideOkHttpClient(contextProvider.get());
  }

  public static OkHttpClientFactory create(Provider<Context> contextProvider) {
    return new OkHttpClientFactory(contextProvider);
  }

  // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
  public static Interceptor provideOkHttpClient(Context context) {
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideUserAgentReplaceInterceptor(context));
  }
}
