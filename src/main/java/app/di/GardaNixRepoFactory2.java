package app.di;

import com.minovo.android.repo.gardanix.GardaNixRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import gardanix.GardaNixInteractor;

/**
 * Unscoped: each get() resolves the repository again and returns a new GardaNixInteractor built
 * by the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GardaNixRepoFactory2 implements Factory<GardaNixInteractor> {
  public final Provider<GardaNixRepo> repoProvider;

  public GardaNixRepoFactory2(Provider<GardaNixRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GardaNixInteractor get() {
    return provideGardaNixRepo(repoProvider.get());
  }

  public static GardaNixRepoFactory2 create(Provider<GardaNixRepo> repoProvider) {
    return new GardaNixRepoFactory2(repoProvider);
  }

  public static GardaNixInteractor provideGardaNixRepo(GardaNixRepo repo) {
    // A null from provideGardaNixInteractor throws NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGardaNixInteractor(repo));
  }
}
