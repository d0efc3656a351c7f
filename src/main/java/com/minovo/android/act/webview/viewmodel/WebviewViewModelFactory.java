package com.minovo.android.act.webview.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.t_2;
import Kh.w_2;
import Kh.x_2;

import android.content.Context;

import com.minovo.android.usecase.stepper.StepDataSource;
import com.minovo.android.usecase.token.TokenRepository;

/**
 * Builds WebviewViewModel from the same three dependencies as the step count factory; the context
 * carries the ApplicationContext qualifier.
 */
@e_2
@w_2("dagger.hilt.android.qualifiers.ApplicationContext")
@x_2
public final class WebviewViewModelFactory implements h_2<WebviewViewModel> {
    public final t_2<Context> contextProvider;
    public final t_2<StepDataSource> stepCountUseCaseProvider;
    public final t_2<TokenRepository> tokenUseCaseProvider;

    /**
     * Parameter order is data source, context, token repository, unlike the field order.
     */
    public WebviewViewModelFactory(t_2<StepDataSource> stepCountUseCaseProvider, t_2<Context> contextProvider, t_2<TokenRepository> tokenUseCaseProvider) {
        this.stepCountUseCaseProvider = stepCountUseCaseProvider;
        this.contextProvider = contextProvider;
        this.tokenUseCaseProvider = tokenUseCaseProvider;
    }

    @Override
    public WebviewViewModel get() {
        // Dependencies are read each time get() runs and passed in constructor order.
        return newInstance(this.stepCountUseCaseProvider.get(), this.contextProvider.get(), this.tokenUseCaseProvider.get());
    }

    public static WebviewViewModelFactory create(t_2<StepDataSource> stepCountUseCaseProvider, t_2<Context> contextProvider, t_2<TokenRepository> tokenUseCaseProvider) {
        return new WebviewViewModelFactory(stepCountUseCaseProvider, contextProvider, tokenUseCaseProvider);
    }

    /**
     * Creates the view model directly from already resolved objects.
     */
    public static WebviewViewModel newInstance(StepDataSource stepDataSource, Context context, TokenRepository tokenRepository) {
        return new WebviewViewModel(stepDataSource, context, tokenRepository);
    }
}
