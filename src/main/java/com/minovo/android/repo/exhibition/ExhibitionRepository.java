/*
 * Declares one suspending read that loads exhibition data for a cpp1 value and delivers it as a
 * BaseResult of ResponseExhibitionData through the Continuation.
 */
package com.minovo.android.repo.exhibition;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.exhibition.dto.ResponseExhibitionData;

public interface ExhibitionRepository {
    Object getExhibition(@NotNull String cpp1, @NotNull Continuation<? super BaseResult<ResponseExhibitionData>> $completion);
}
