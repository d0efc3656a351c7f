/*
 * Provides an RSAManager built from the application Context: get() reads the Context provider and
 * provideContextUtil delegates to RsaManagerModule.provideRsaManager.
 */
package app.di;

import android.content.Context;

import com.minovo.android.util.RSAManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Context input is application-context qualified and the binding is marked singleton, though
 * no instance is stored here.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ContextUtilFactory implements Factory<RSAManager> {
  public final Provider<Context> contextProvider;

  public ContextUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context and asks the module again on every call.
   */
  @Override
  public RSAManager get() {
    return provideContextUtil(contextProvider.get());
  }

  public static ContextUtilFactory create(Provider<Context> contextProvider) {
    return new ContextUtilFactory(contextProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static RSAManager provideContextUtil(Context context) {
    return Preconditions.checkNotNullFromProvides(RsaManagerModule.INSTANCE.provideRsaManager(context));
  }
}
