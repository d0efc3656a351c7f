package app.main.activity;

import Ih.g_2;

import Kh.e_2;
import Kh.k_2;
import Kh.t_2;
import Kh.w_2;

import com.minovo.android.manager.ShopLoginManager;
import com.minovo.android.manager.TokenManager;

@e_2
@w_2
public final class MainActivityMembersInjector implements g_2<MinovoBaseActivity> {
  public final t_2<TokenManager> tokenManagerProvider;

  public final t_2<ShopLoginManager> shopLoginManagerProvider;

  public MainActivityMembersInjector(t_2<TokenManager> tokenManagerProvider,
      t_2<ShopLoginManager> shopLoginManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.shopLoginManagerProvider = shopLoginManagerProvider;
  }

  public static g_2<MinovoBaseActivity> create(
      t_2<TokenManager> tokenManagerProvider,
      t_2<ShopLoginManager> shopLoginManagerProvider) {
    return new MainActivityMembersInjector(tokenManagerProvider, shopLoginManagerProvider);
  }

  /**
   * Takes a value from each provider and assigns it: the token manager first, then the shop login
   * manager.
   */
  @Override
  public void a(MinovoBaseActivity instance) {
    injectTokenManager(instance, tokenManagerProvider.get());
    injectShopLoginManager(instance, shopLoginManagerProvider.get());
  }

  @k_2("com.minovo.android.extend.activity.BaseActivity.tokenManager")
  public static void injectTokenManager(MinovoBaseActivity instance, TokenManager tokenManager) {
    // The TokenManager is stored as loginGate. GnbBaseActivity and LoginResponseCallback use
    // loginGate for login checks and logout.
    instance.loginGate = tokenManager;
  }

  @k_2("com.minovo.android.extend.activity.BaseActivity.shopLoginManager")
  public static void injectShopLoginManager(MinovoBaseActivity instance,
      ShopLoginManager shopLoginManager) {
    // The ShopLoginManager is stored as userManager.
    instance.userManager = shopLoginManager;
  }
}
