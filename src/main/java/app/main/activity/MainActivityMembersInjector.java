/*
 * Dagger members injector for the base activity. It holds one provider per dependency and, on each
 * injectMembers call, asks each provider for an instance and stores it in the matching activity
 * field. The static inject methods can also be called on their own to set a single field.
 */
package app.main.activity;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import com.minovo.android.manager.ShopLoginManager;
import com.minovo.android.manager.TokenManager;

@DaggerGenerated
@QualifierMetadata
public final class MainActivityMembersInjector implements MembersInjector<MinovoBaseActivity> {
  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<ShopLoginManager> shopLoginManagerProvider;

  public MainActivityMembersInjector(Provider<TokenManager> tokenManagerProvider,
      Provider<ShopLoginManager> shopLoginManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.shopLoginManagerProvider = shopLoginManagerProvider;
  }

  public static MembersInjector<MinovoBaseActivity> create(
      Provider<TokenManager> tokenManagerProvider,
      Provider<ShopLoginManager> shopLoginManagerProvider) {
    return new MainActivityMembersInjector(tokenManagerProvider, shopLoginManagerProvider);
  }

  @Override
  public void injectMembers(MinovoBaseActivity instance) {
    // Calls each provider's get once per injection, token manager first; whether repeated calls
    // return the same instance depends on the provider's binding.
    injectTokenManager(instance, tokenManagerProvider.get());
    injectShopLoginManager(instance, shopLoginManagerProvider.get());
  }

  @InjectedFieldSignature("com.minovo.android.extend.activity.BaseActivity.tokenManager")
  public static void injectTokenManager(MinovoBaseActivity instance, TokenManager tokenManager) {
    // The TokenManager lands in loginGate, which the activities use for checkLogin and logout.
    instance.loginGate = tokenManager;
  }

  @InjectedFieldSignature("com.minovo.android.extend.activity.BaseActivity.shopLoginManager")
  public static void injectShopLoginManager(MinovoBaseActivity instance,
      ShopLoginManager shopLoginManager) {
    // The ShopLoginManager lands in userManager.
    instance.userManager = shopLoginManager;
  }
}
