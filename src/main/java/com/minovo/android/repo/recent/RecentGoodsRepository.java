/*
 * Declares access to recently viewed goods in two shapes. fetchRecentGoods returns a BaseResult of
 * ResponseRecentGoods, while getRecentGoods and insertRecentGoods work with RecentProduct entities
 * and plain values.
 */
package com.minovo.android.repo.recent;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.vo.ResponseRecentGoods;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.entity.RecentProduct;

public interface RecentGoodsRepository {
    Object fetchRecentGoods(@NotNull String prdSn, @NotNull String os, @NotNull String divisionCode, @NotNull String pbcrId, @NotNull Continuation<? super BaseResult<ResponseRecentGoods>> $completion);

    Object getRecentGoods(int limit, @NotNull Continuation<? super List<RecentProduct>> $completion);

    /**
     * Completes with a Long rather than a BaseResult, and the interface does not define what that
     * number means.
     */
    Object insertRecentGoods(@NotNull RecentProduct recentProduct, @NotNull Continuation<? super Long> $completion);
}
