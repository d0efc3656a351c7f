/*
 * Room data-access interface for the step_count table, whose rows are filtered by a userid and
 * uuid pair and carry a date string whose first eight characters identify the day. Every method is
 * a Kotlin suspend function seen from Java: it takes a Continuation and returns Object, so callers
 * normally use it from Kotlin coroutines.
 */
package com.minovo.android.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.entity.StepCount;

@Dao
public interface StepCountDao {

    /**
     * Casts the first eight characters of date to an integer and deletes rows strictly below the
     * given value, only for this userid and uuid pair.
     */
    @Query("DELETE FROM step_count WHERE CAST(SUBSTR(date, 1, 8) AS INTEGER) < :date AND userid = :userid AND uuid = :uuid")
    @Nullable
    Object deleteStepCountBefore(int date, @NotNull String userid, @NotNull String uuid, @NotNull Continuation<? super Integer> continuation);

    @Query("DELETE FROM step_count WHERE userid = :userid AND uuid = :uuid")
    @Nullable
    Object deleteStepCount(@NotNull String userid, @NotNull String uuid, @NotNull Continuation<? super Integer> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertStepCount(@NotNull StepCount stepCount, @NotNull Continuation<? super Long> continuation);
    @Update(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object updateStepCount(@NotNull StepCount stepCount, @NotNull Continuation<? super Integer> continuation);
    /**
     * Matches the day prefix rather than the full date, so all rows of one day are summed; SUM
     * yields NULL when none match.
     */
    @Query("SELECT SUM(stepCount) AS stepCount FROM step_count WHERE userid = :userid AND uuid = :uuid AND SUBSTR(date, 1, 8) = :date")
    @Nullable
    Object getStepCountSum(@NotNull String userid, @NotNull String uuid, @NotNull String date, @NotNull Continuation<? super Integer> continuation);

    @Query("SELECT * FROM step_count WHERE userid = :userid AND uuid = :uuid ")
    @Nullable
    Object getStepCounts(@NotNull String userid, @NotNull String uuid, @NotNull Continuation<? super List<StepCount>> continuation);
    /**
     * Latest means highest id, not latest date.
     */
    @Query("SELECT* FROM step_count WHERE userid = :userid AND uuid = :uuid ORDER BY id DESC LIMIT 1")
    @Nullable
    Object getLatestStepCount(@NotNull String userid, @NotNull String uuid, @NotNull Continuation<? super StepCount> continuation);
    /**
     * Unlike getStepCountSum, compares the full date string, so only an exact match is returned,
     * or null.
     */
    @Query("SELECT * FROM step_count WHERE userid = :userid AND uuid = :uuid AND date = :date")
    @Nullable
    Object getStepCountByDate(@NotNull String userid, @NotNull String uuid, @NotNull String date,@NotNull Continuation<? super StepCount> continuation);

}
