/*
 * Describes styled label text: colors, boldness and label spans, each with a plain getter and a
 * dark-theme getter, plus overloads that take a Context. Nullable returns let an implementation
 * leave a property unset.
 */
package app.ads;

import android.content.Context;

import com.naver.gfpsdk.internal.NativeAsset;

import java.util.List;

import androidx.annotation.ColorRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TextStyle {

    @NotNull
    String getText();

    @ColorRes
    @Nullable
    Integer getBgColor();

    @ColorRes
    @Nullable
    Integer getHighlightedBgColor();

    @ColorRes
    @Nullable
    Integer getTextColor();

    /**
     * A primitive boolean cannot signal an unset value, unlike isBold(Context) below, which
     * returns a nullable Boolean.
     */
    boolean isBold();

    @ColorRes
    @Nullable Integer getBgColorInDarkTheme();

    @ColorRes
    @Nullable Integer getHighlightedBgColorInDarkTheme();

    @ColorRes
    @Nullable Integer getTextColorInDarkTheme();

    @ColorRes
    @Nullable Integer getBorderColor();

    @ColorRes
    @Nullable Integer getBorderColorInDarkTheme();

    boolean isBoldInDarkTheme();

    /**
     * These Context overloads return the same nullable resource-id types as the plain getters
     * above.
     */
    @ColorRes
    @Nullable
    Integer getBgColor(@NotNull Context context);

    @ColorRes
    @Nullable
    Integer getHighlightedBgColor(@NotNull Context context);

    @ColorRes
    @Nullable
    Integer getTextColor(@NotNull Context context);

    @ColorRes
    @Nullable
    Integer getBorderColor(@NotNull Context context);

    @Nullable
    Boolean isBold(@NotNull Context context);

    @Nullable List<NativeAsset.LabelSpan> getLabelSpans(@NotNull Context context);

    @Nullable List<NativeAsset.LabelSpan> getLabelSpans();

    @Nullable List<NativeAsset.LabelSpan> getLabelSpansInDarkTheme();
}
