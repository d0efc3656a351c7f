/*
 * Declares one suspending recommendation read that takes device, category, search and cpp1
 * strings, all non-null, and delivers a BaseResult of ResponseRecommend.
 */
package com.minovo.android.repo.recommend;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.response.ResponseRecommend;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecommendRepository {
    Object getRecommend(@NotNull String deviceId, @NotNull String cateCode, @NotNull String search, @NotNull String cpp1, @NotNull Continuation<? super BaseResult<ResponseRecommend>> $completion);
}
