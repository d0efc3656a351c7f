/*
 * Declares category reads that return plain values rather than BaseResult: the RecentCate list, a
 * count for a code, the name list and the default category name, each delivered through a
 * Continuation.
 */
package com.minovo.android.repo.category;

import kotlin.coroutines.Continuation;

import app.entity.RecentCate;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryRepository {
    Object getCategories(@NotNull Continuation<? super List<RecentCate>> $completion);

    Object getCategoryCount(@NotNull String minovoCode, @NotNull Continuation<? super Integer> $completion);

    Object getCategoryNames(@NotNull Continuation<? super List<String>> $completion);

    Object getDefaultCategory(@NotNull Continuation<? super String> $completion);
}
