/*
 * Creates WebviewViewModel instances for Dagger from providers of a step data source, a context
 * and a token repository. get() pulls a value from each provider on every call and hands them to
 * the static newInstance, where the constructor is invoked; create() just stores the providers in
 * a new factory. The QualifierMetadata notes that the Context comes from the
 * application-context-qualified binding.
 */
package com.minovo.android.act.webview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import com.minovo.android.usecase.stepper.StepDataSource;
import com.minovo.android.usecase.token.TokenRepository;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class WebviewViewModelFactory implements Factory<WebviewViewModel> {
    public final Provider<Context> contextProvider;
    public final Provider<StepDataSource> stepCountUseCaseProvider;
    public final Provider<TokenRepository> tokenUseCaseProvider;

    /**
     * The argument order is step source, context, token, not the order the fields are declared in;
     * create() and other callers must match it.
     */
    public WebviewViewModelFactory(Provider<StepDataSource> stepCountUseCaseProvider, Provider<Context> contextProvider, Provider<TokenRepository> tokenUseCaseProvider) {
        this.stepCountUseCaseProvider = stepCountUseCaseProvider;
        this.contextProvider = contextProvider;
        this.tokenUseCaseProvider = tokenUseCaseProvider;
    }

    @Override
    public WebviewViewModel get() {
        // Because the providers are asked anew each time, every call yields a separate view model
        // built from the providers' current results.
        return newInstance(this.stepCountUseCaseProvider.get(), this.contextProvider.get(), this.tokenUseCaseProvider.get());
    }

    public static WebviewViewModelFactory create(Provider<StepDataSource> stepCountUseCaseProvider, Provider<Context> contextProvider, Provider<TokenRepository> tokenUseCaseProvider) {
        return new WebviewViewModelFactory(stepCountUseCaseProvider, contextProvider, tokenUseCaseProvider);
    }

    /**
     * Static so that a caller holding resolved dependencies can build the view model directly,
     * without a factory.
     */
    public static WebviewViewModel newInstance(StepDataSource stepDataSource, Context context, TokenRepository tokenRepository) {
        return new WebviewViewModel(stepDataSource, context, tokenRepository);
    }
}
