/*
 * Builds StepCountFragmentViewModel instances for Dagger from three providers: step data source,
 * context and token repository. get() resolves each provider at call time and passes the results
 * to the static newInstance, the one place here that calls the view model's constructor; create()
 * only wraps the providers. The QualifierMetadata records that the Context dependency is the
 * application-context-qualified binding.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel;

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
public final class StepCountViewModelFactory implements Factory<StepCountFragmentViewModel> {
    public final Provider<Context> contextProvider;
    public final Provider<StepDataSource> stepCountUseCaseProvider;
    public final Provider<TokenRepository> tokenUseCaseProvider;

    /**
     * Parameters come in step-source, context, token order, which differs from the field order
     * above, so callers such as create() must follow the parameter order.
     */
    public StepCountViewModelFactory(Provider<StepDataSource> stepCountUseCaseProvider, Provider<Context> contextProvider, Provider<TokenRepository> tokenUseCaseProvider) {
        this.stepCountUseCaseProvider = stepCountUseCaseProvider;
        this.contextProvider = contextProvider;
        this.tokenUseCaseProvider = tokenUseCaseProvider;
    }

    @Override
    public StepCountFragmentViewModel get() {
        // The providers are queried on every call, so each call constructs a new view model from
        // whatever each provider returns at that moment.
        return newInstance(this.stepCountUseCaseProvider.get(), this.contextProvider.get(), this.tokenUseCaseProvider.get());
    }

    public static StepCountViewModelFactory create(Provider<StepDataSource> stepCountUseCaseProvider, Provider<Context> contextProvider, Provider<TokenRepository> tokenUseCaseProvider) {
        return new StepCountViewModelFactory(stepCountUseCaseProvider, contextProvider, tokenUseCaseProvider);
    }

    /**
     * Static, so a view model can be built from dependencies that are already resolved, without
     * making a factory.
     */
    public static StepCountFragmentViewModel newInstance(StepDataSource stepDataSource, Context context, TokenRepository tokenRepository) {
        return new StepCountFragmentViewModel(stepDataSource, context, tokenRepository);
    }
}
