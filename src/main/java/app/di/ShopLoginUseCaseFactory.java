/*
 * Provides the ShopLoginDataSource binding by resolving a ShopLoginRepo, a TokenDbRepo and an
 * RSAManager and passing them to UseCaseModule.provideShopLoginUseCase. The constructor and
 * create() only store the providers. Each get() resolves all three again and asks the module for a
 * new data source, as the binding is unscoped.
 */
package app.di;

import com.minovo.android.repo.shoplogin.ShopLoginRepo;
import com.minovo.android.repo.token.TokenDbRepo;
import com.minovo.android.usecase.shoplogin.ShopLoginDataSource;
import com.minovo.android.util.RSAManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier is recorded, so each dependency is the plain, unqualified binding of its type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopLoginUseCaseFactory implements Factory<ShopLoginDataSource> {
  public final Provider<ShopLoginRepo> repoProvider;

  public final Provider<TokenDbRepo> tokenRepoProvider;

  public final Provider<RSAManager> rsaManager2Provider;

  public ShopLoginUseCaseFactory(Provider<ShopLoginRepo> repoProvider,
      Provider<TokenDbRepo> tokenRepoProvider, Provider<RSAManager> rsaManager2Provider) {
    this.repoProvider = repoProvider;
    this.tokenRepoProvider = tokenRepoProvider;
    this.rsaManager2Provider = rsaManager2Provider;
  }

  @Override
  public ShopLoginDataSource get() {
    // Arguments evaluate left to right: the login repository, then the token repository, then
    // RSAManager.
    return provideShopLoginUseCase(repoProvider.get(), tokenRepoProvider.get(), rsaManager2Provider.get());
  }

  public static ShopLoginUseCaseFactory create(Provider<ShopLoginRepo> repoProvider,
      Provider<TokenDbRepo> tokenRepoProvider, Provider<RSAManager> rsaManager2Provider) {
    return new ShopLoginUseCaseFactory(repoProvider, tokenRepoProvider, rsaManager2Provider);
  }

  public static ShopLoginDataSource provideShopLoginUseCase(ShopLoginRepo repo,
      TokenDbRepo tokenRepo, RSAManager rsaManager2) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideShopLoginUseCase(repo, tokenRepo, rsaManager2));
  }
}
