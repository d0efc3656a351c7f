/*
 * Declares step-counter operations as compiled Kotlin suspend functions. They save a StepCount
 * record under a folder and file name, submit step data, and read counts, totals, averages, lists,
 * text and info using URLs supplied on each call. Most reads take a useCookie string and a
 * weeklyRankUrl, and several also take get or post URLs. getStepInfo and getStepInfoString share a
 * Kotlin default of "Y" for useYn, which the static $default bridges supply; StepDefaultImpls
 * forwards to those bridges unchanged.
 */
package com.minovo.android.usecase.stepper;

import kotlin.coroutines.Continuation;

import app.entity.StepCount;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.request.RequestStepDataBody;
import com.minovo.android.vo.ResponseStepCount;
import com.minovo.android.vo.ResponseStepInfo;

import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface StepDataSource {
   // Default-argument bridge: bit 4 of mask selects the default "Y" for useYn.
   static Object getStepInfo$default(StepDataSource source, String useCookie, String weeklyRankUrl, String useYn, String getUrl, String postUrl, Continuation continuation, int mask, Object marker) {
      // A non-null marker means a super call with default arguments, which cannot be expressed
      // here, so it throws.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStepInfo");
      }
      // Mask bits follow the parameter order after source: 1 is useCookie, 2 is weeklyRankUrl and
      // 4 is useYn. Mask 4 with useYn "N" still calls getStepInfo with "Y". Mask 3 changes nothing
      // here, because only useYn has a default.
      return source.getStepInfo(useCookie, weeklyRankUrl, (mask & 4) != 0 ? "Y" : useYn, getUrl, postUrl, continuation);
   }

   // Default-argument bridge: bit 4 of mask selects the default "Y" for useYn.
   static Object getStepInfoString$default(StepDataSource source, String useCookie, String weeklyRankUrl, String useYn, String getInfoUrl, String postUrl, Continuation continuation, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStepInfoString");
      }
      // The same substitution for getStepInfoString; its getInfoUrl sits in the same position as
      // getUrl above.
      return source.getStepInfoString(useCookie, weeklyRankUrl, (mask & 4) != 0 ? "Y" : useYn, getInfoUrl, postUrl, continuation);
   }

   /**
    * Unlike the reads, this takes no useCookie or weeklyRankUrl; the record is addressed by
    * folderName, fileName and tag.
    */
   Object saveStepRecord(@NotNull StepCount stepCount, @NotNull String folderName, @NotNull String fileName, @NotNull String tag, @NotNull Continuation<? super Long> $completion);

   /**
    * Takes a prepared RequestStepDataBody plus a cookie and URLs; the reply arrives as a raw
    * ResponseBody inside BaseResult.
    */
   Object postStepData(@NotNull RequestStepDataBody requestBody, @NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull String postUrl, @NotNull Continuation<? super BaseResult<? extends ResponseBody>> $completion);

   Object getStepCountInfo(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull String useYn, @NotNull String getUrl, @NotNull String postUrl, @NotNull Continuation<? super BaseResult<ResponseStepCount>> $completion);

   Object getStepCountByDate(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull String getUrl, @NotNull Continuation<? super Integer> $completion);

   Object getStepCountByPeriod(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull String getUrl, @NotNull Continuation<? super Integer> $completion);

   Object getStepRecordCount(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull String getUrl, @NotNull Continuation<? super Integer> $completion);

   Object getStepInfoByDate(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull String getInfoUrl, @NotNull Continuation<? super BaseResult<ResponseStepInfo>> $completion);

   /**
    * The range form adds a postUrl to the by-date variant's arguments.
    */
   Object getStepInfoByRange(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull String getInfoUrl, @NotNull String postUrl, @NotNull Continuation<? super BaseResult<ResponseStepInfo>> $completion);

   /**
    * Shares getStepInfo's parameters but returns the unparsed ResponseBody instead of a
    * ResponseStepInfo.
    */
   Object getStepInfoString(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull String useYn, @NotNull String getInfoUrl, @NotNull String postUrl, @NotNull Continuation<? super BaseResult<? extends ResponseBody>> $completion);

   Object getStepInfo(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull String useYn, @NotNull String getUrl, @NotNull String postUrl, @NotNull Continuation<? super BaseResult<ResponseStepInfo>> $completion);

   Object getStepTotal(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull Continuation<? super Integer> $completion);

   /**
    * Returns StepCount entities directly rather than wrapping them in BaseResult.
    */
   Object getStepList(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull Continuation<? super List<StepCount>> $completion);

   Object getLatestStep(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull Continuation<? super StepCount> $completion);

   Object getStepAverage(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull Continuation<? super Integer> $completion);

   Object getStepCount(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull Continuation<? super Integer> $completion);

   Object getStepText(@NotNull String useCookie, @NotNull String weeklyRankUrl, @NotNull Continuation<? super String> $completion);

   /**
    * The only member that takes useCookie alone; it completes with Unit rather than a value.
    */
   Object getStepSummary(@NotNull String useCookie, @NotNull Continuation<? super Unit> $completion);

   /**
    * A forwarding holder: each method hands every argument, the mask and the marker to the
    * matching interface bridge.
    */
   final class StepDefaultImpls {
      public static Object getStepInfo$default(StepDataSource source, String useCookie, String weeklyRankUrl, String useYn, String getUrl, String postUrl, Continuation continuation, int mask, Object marker) {
         return StepDataSource.getStepInfo$default(source, useCookie, weeklyRankUrl, useYn, getUrl, postUrl, continuation, mask, marker);
      }

      public static Object getStepInfoString$default(StepDataSource source, String useCookie, String weeklyRankUrl, String useYn, String getInfoUrl, String postUrl, Continuation continuation, int mask, Object marker) {
         return StepDataSource.getStepInfoString$default(source, useCookie, weeklyRankUrl, useYn, getInfoUrl, postUrl, continuation, mask, marker);
      }
   }
}
