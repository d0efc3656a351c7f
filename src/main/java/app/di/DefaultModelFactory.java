/*
 * Supplies the DefaultModel binding through a chain from get() to getDefaultModel to
 * provideDefaultModel to DefaultModelModule. Because it is stateless, one InstanceHolder instance
 * serves every create() call.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import model.DefaultModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultModelFactory implements Factory<DefaultModel> {
  @Override
  public DefaultModel get() {
    return getDefaultModel();
  }

  public static DefaultModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultModel provideDefaultModel() {
    // Returns whatever the module builds on this call; null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DefaultModelModule.INSTANCE.provideDefaultModel());
  }

  public DefaultModel getDefaultModel() {
    return provideDefaultModel();
  }

  public static final class InstanceHolder {
    public static final DefaultModelFactory INSTANCE = new DefaultModelFactory();
  }
}
