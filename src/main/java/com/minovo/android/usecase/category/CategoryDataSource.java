/*
 * Declares the category data operations as Kotlin suspend functions in compiled form: each takes a
 * Continuation last and returns Object, which is either the result or the coroutine suspension
 * marker. Four operations are keyed by a category code. fetchCategoryList and fetchProducts wrap
 * their lists in BaseResult, while the rest return bare values. clearCache is the only plain,
 * non-suspending member.
 */
package com.minovo.android.usecase.category;

import kotlin.coroutines.Continuation;

import app.response.ResponseAllService;
import app.response.ResponseHealthCategoryItem;
import app.entity.RecentCate;
import app.exhibition.dto.CategoryMenu;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.vo.CppRecommendService;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryDataSource {
   Object fetchKeywords(@NotNull Continuation<? super List<String>> $completion);

   Object fetchCategories(@NotNull Continuation<? super List<RecentCate>> $completion);

   Object fetchCategoryName(@NotNull Continuation<? super String> $completion);

   Object fetchCount(@NotNull String cateCode, @NotNull Continuation<? super Integer> $completion);

   Object fetchCategoryList(@NotNull Continuation<? super BaseResult<? extends List<ResponseHealthCategoryItem>>> $completion);

   Object fetchRecommendations(@NotNull String cateCode, @NotNull Continuation<? super List<CppRecommendService>> $completion);

   void clearCache();

   Object fetchProducts(@NotNull String cateCode, @NotNull Continuation<? super BaseResult<? extends List<CategoryMenu>>> $completion);

   Object fetchProductDetail(@NotNull String cateCode, @NotNull Continuation<? super ResponseAllService> $completion);
}
