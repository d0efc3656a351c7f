/*
 * Declares recommendation reads, each delivering a BaseResult through a Continuation: health
 * category items, recommended services for a pcId, and a result or a product menu list for a key.
 */
package com.minovo.android.repo.category;

import kotlin.coroutines.Continuation;

import app.response.ResponseAllService;
import app.response.ResponseHealthCategoryItem;

import app.exhibition.dto.CategoryMenu;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.vo.CppRecommendService;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CppRecommendRepository {
    Object getCppItems(@NotNull Continuation<? super BaseResult<? extends List<ResponseHealthCategoryItem>>> $completion);

    Object getCppRecommendServices(@NotNull String pcId, @NotNull Continuation<? super BaseResult<? extends List<CppRecommendService>>> $completion);

    Object getRecommendResult(@NotNull String key, @NotNull Continuation<? super BaseResult<ResponseAllService>> $completion);

    Object getRecommendedProducts(@NotNull String key, @NotNull Continuation<? super BaseResult<? extends List<CategoryMenu>>> $completion);

    /**
     * Unlike the other members it neither suspends nor returns a value, so callers get no
     * completion signal from it.
     */
    void refresh();
}
