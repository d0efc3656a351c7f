package app.ads;

import android.content.Context;

import com.naver.gfpsdk.internal.g1_2;

import java.util.List;

import annotations2.ColorResource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the text plus light and dark theme styling. Colour getters return resource ids, or null
 * when unset.
 */
public interface TextStyle {

    @NotNull
    String getText();

    @ColorResource
    @Nullable
    Integer getBgColor();

    @ColorResource
    @Nullable
    Integer getHighlightedBgColor();

    @ColorResource
    @Nullable
    Integer getTextColor();

    boolean isBold();

    @ColorResource
    @Nullable Integer getBgColorInDarkTheme();

    @ColorResource
    @Nullable Integer getHighlightedBgColorInDarkTheme();

    @ColorResource
    @Nullable Integer getTextColorInDarkTheme();

    @ColorResource
    @Nullable Integer getBorderColor();

    @ColorResource
    @Nullable Integer getBorderColorInDarkTheme();

    boolean isBoldInDarkTheme();

    /**
     * The Context overloads also return nullable values. Even isBold is a boxed Boolean here, so
     * callers must handle null.
     */
    @ColorResource
    @Nullable
    Integer getBgColor(@NotNull Context context);

    @ColorResource
    @Nullable
    Integer getHighlightedBgColor(@NotNull Context context);

    @ColorResource
    @Nullable
    Integer getTextColor(@NotNull Context context);

    @ColorResource
    @Nullable
    Integer getBorderColor(@NotNull Context context);

    @Nullable
    Boolean isBold(@NotNull Context context);

    @Nullable List<g1_2.h_2> getLabelSpans(@NotNull Context context);

    @Nullable List<g1_2.h_2> getLabelSpans();

    @Nullable List<g1_2.h_2> getLabelSpansInDarkTheme();
}
