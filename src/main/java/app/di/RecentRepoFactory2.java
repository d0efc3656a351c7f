/*
 * Creates the RecentProductUseCase binding from a RecentGoodsRepository via
 * UseCaseModule.provideRecentInteractor. Because the binding is unscoped, each get() resolves the
 * repository again and asks the module for a new use case; nothing is kept between calls.
 */
package app.di;

import com.minovo.android.repo.recent.RecentGoodsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import recent.RecentProductUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentRepoFactory2 implements Factory<RecentProductUseCase> {
  public final Provider<RecentGoodsRepository> repoProvider;

  public RecentRepoFactory2(Provider<RecentGoodsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RecentProductUseCase get() {
    return provideRecentRepo(repoProvider.get());
  }

  public static RecentRepoFactory2 create(Provider<RecentGoodsRepository> repoProvider) {
    return new RecentRepoFactory2(repoProvider);
  }

  public static RecentProductUseCase provideRecentRepo(RecentGoodsRepository repo) {
    // A null from provideRecentInteractor throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRecentInteractor(repo));
  }
}
