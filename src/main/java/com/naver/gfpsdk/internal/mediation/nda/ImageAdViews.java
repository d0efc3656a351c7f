/*
 * Holds an ad's list of image views, which setImages can replace, and exposes a root view.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ImageAdViews {

    void setImages(@NotNull List<? extends ImageView> images);

    @NotNull
    List<ImageView> getImages();

    @NotNull
    View getView();
}
