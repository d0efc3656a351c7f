/*
 * A Dagger factory that builds EMoneyFragmentViewModel from five providers: the application
 * context, the default coroutine dispatcher, the e-money service, the token repository and the
 * shop-login data source. create and the constructor only store the providers. Each get call pulls
 * one value from every provider and constructs a new ViewModel through newInstance, so this class
 * caches no ViewModel.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import emoney.remote.EMoneyService;
import com.minovo.android.usecase.shoplogin.ShopLoginDataSource;
import com.minovo.android.usecase.token.TokenRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.minovo.android.di.modules.Qualifier.DefaultDispatcher"})
@ScopeMetadata
public final class EMoneyViewModelFactory implements Factory<EMoneyFragmentViewModel> {
    // Per the QualifierMetadata, this is the application-qualified context, not an activity
    // context.
    public final Provider<Context> contextProvider;
    // Supplies the dispatcher bound under the DefaultDispatcher qualifier.
    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;
    public final Provider<EMoneyService> eMoneyUseCaseProvider;
    public final Provider<ShopLoginDataSource> shopLoginUseCaseProvider;
    public final Provider<TokenRepository> tokenUseCaseProvider;

    // Parameter order is context, dispatcher, service, token repository, shop login. The token and
    // shop-login fields are declared in the opposite order, so match by name, not position.
    public EMoneyViewModelFactory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<EMoneyService> eMoneyUseCaseProvider, Provider<TokenRepository> tokenUseCaseProvider, Provider<ShopLoginDataSource> shopLoginUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.eMoneyUseCaseProvider = eMoneyUseCaseProvider;
        this.tokenUseCaseProvider = tokenUseCaseProvider;
        this.shopLoginUseCaseProvider = shopLoginUseCaseProvider;
    }

    public static EMoneyViewModelFactory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<EMoneyService> eMoneyUseCaseProvider, Provider<TokenRepository> tokenUseCaseProvider, Provider<ShopLoginDataSource> shopLoginUseCaseProvider) {
        return new EMoneyViewModelFactory(contextProvider, defaultDispatcherProvider, eMoneyUseCaseProvider, tokenUseCaseProvider, shopLoginUseCaseProvider);
    }

    // Builds the ViewModel from ready values. The argument order must match the
    // EMoneyFragmentViewModel constructor.
    public static EMoneyFragmentViewModel newInstance(Context context, CoroutineDispatcher defaultDispatcher, EMoneyService eMoneyService, TokenRepository tokenRepository, ShopLoginDataSource shopLoginDataSource) {
        return new EMoneyFragmentViewModel(context, defaultDispatcher, eMoneyService, tokenRepository, shopLoginDataSource);
    }

    @Override
    public EMoneyFragmentViewModel get() {
        // Providers are read in constructor order on every call. Whether each call returns a
        // shared or a fresh dependency depends on that provider's own binding.
        return newInstance(this.contextProvider.get(), this.defaultDispatcherProvider.get(), this.eMoneyUseCaseProvider.get(), this.tokenUseCaseProvider.get(), this.shopLoginUseCaseProvider.get());
    }
}
