package com.minovo.android.act.main.mainFragment.emoney.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.t_2;
import Kh.w_2;
import Kh.x_2;

import android.content.Context;

import emoney.remote.EMoneyService;
import com.minovo.android.usecase.shoplogin.ShopLoginDataSource;
import com.minovo.android.usecase.token.TokenRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new EMoneyFragmentViewModel on every get(), and no instance is kept here.
 */
@e_2
@w_2({"dagger.hilt.android.qualifiers.ApplicationContext", "com.minovo.android.di.modules.Qualifier.DefaultDispatcher"})
@x_2
public final class EMoneyViewModelFactory implements h_2<EMoneyFragmentViewModel> {
    public final t_2<Context> contextProvider;
    public final t_2<CoroutineDispatcher> defaultDispatcherProvider;
    public final t_2<EMoneyService> eMoneyUseCaseProvider;
    public final t_2<ShopLoginDataSource> shopLoginUseCaseProvider;
    public final t_2<TokenRepository> tokenUseCaseProvider;

    // The parameter order puts the token source before the shop-login source, unlike the field
    // order. create(), newInstance() and get() all follow this parameter order.
    public EMoneyViewModelFactory(t_2<Context> contextProvider, t_2<CoroutineDispatcher> defaultDispatcherProvider, t_2<EMoneyService> eMoneyUseCaseProvider, t_2<TokenRepository> tokenUseCaseProvider, t_2<ShopLoginDataSource> shopLoginUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.eMoneyUseCaseProvider = eMoneyUseCaseProvider;
        this.tokenUseCaseProvider = tokenUseCaseProvider;
        this.shopLoginUseCaseProvider = shopLoginUseCaseProvider;
    }

    public static EMoneyViewModelFactory create(t_2<Context> contextProvider, t_2<CoroutineDispatcher> defaultDispatcherProvider, t_2<EMoneyService> eMoneyUseCaseProvider, t_2<TokenRepository> tokenUseCaseProvider, t_2<ShopLoginDataSource> shopLoginUseCaseProvider) {
        return new EMoneyViewModelFactory(contextProvider, defaultDispatcherProvider, eMoneyUseCaseProvider, tokenUseCaseProvider, shopLoginUseCaseProvider);
    }

    // Plain construction with no lookups, usable when all five dependencies are already in hand.
    public static EMoneyFragmentViewModel newInstance(Context context, CoroutineDispatcher defaultDispatcher, EMoneyService eMoneyService, TokenRepository tokenRepository, ShopLoginDataSource shopLoginDataSource) {
        return new EMoneyFragmentViewModel(context, defaultDispatcher, eMoneyService, tokenRepository, shopLoginDataSource);
    }

    @Override
    public EMoneyFragmentViewModel get() {
        // Each held source is asked again on every call, so each new view model gets whatever the
        // sources return at that moment.
        return newInstance(this.contextProvider.get(), this.defaultDispatcherProvider.get(), this.eMoneyUseCaseProvider.get(), this.tokenUseCaseProvider.get(), this.shopLoginUseCaseProvider.get());
    }
}
