package com.minovo.android.act.stepCount.viewpager.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.t_2;
import Kh.w_2;
import Kh.x_2;

import android.content.Context;

import com.minovo.android.usecase.stepper.StepDataSource;
import com.minovo.android.usecase.token.TokenRepository;

/**
 * Builds StepCountFragmentViewModel from three dependencies; the annotation names the
 * ApplicationContext qualifier, so the context is not an activity.
 */
@e_2
@w_2("dagger.hilt.android.qualifiers.ApplicationContext")
@x_2
public final class StepCountViewModelFactory implements h_2<StepCountFragmentViewModel> {
    public final t_2<Context> contextProvider;
    public final t_2<StepDataSource> stepCountUseCaseProvider;
    public final t_2<TokenRepository> tokenUseCaseProvider;

    /**
     * Parameter order is data source, context, token repository, which differs from the field
     * order; callers must follow this order.
     */
    public StepCountViewModelFactory(t_2<StepDataSource> stepCountUseCaseProvider, t_2<Context> contextProvider, t_2<TokenRepository> tokenUseCaseProvider) {
        this.stepCountUseCaseProvider = stepCountUseCaseProvider;
        this.contextProvider = contextProvider;
        this.tokenUseCaseProvider = tokenUseCaseProvider;
    }

    @Override
    public StepCountFragmentViewModel get() {
        // Dependencies are read when get() runs, in the order newInstance expects.
        return newInstance(this.stepCountUseCaseProvider.get(), this.contextProvider.get(), this.tokenUseCaseProvider.get());
    }

    public static StepCountViewModelFactory create(t_2<StepDataSource> stepCountUseCaseProvider, t_2<Context> contextProvider, t_2<TokenRepository> tokenUseCaseProvider) {
        return new StepCountViewModelFactory(stepCountUseCaseProvider, contextProvider, tokenUseCaseProvider);
    }

    /**
     * Builds the view model directly from objects already in hand, without using the stored
     * fields.
     */
    public static StepCountFragmentViewModel newInstance(StepDataSource stepDataSource, Context context, TokenRepository tokenRepository) {
        return new StepCountFragmentViewModel(stepDataSource, context, tokenRepository);
    }
}
