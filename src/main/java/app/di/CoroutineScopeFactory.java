/*
 * Supplies the CoroutineScope binding by delegating to CoroutineScopeModule; because the factory
 * has no fields, one instance from InstanceHolder is returned by every create().
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static CoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    // Each call asks the module for a new scope; a null result throws NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScope());
  }

  public static final class InstanceHolder {
    public static final CoroutineScopeFactory INSTANCE = new CoroutineScopeFactory();
  }
}
