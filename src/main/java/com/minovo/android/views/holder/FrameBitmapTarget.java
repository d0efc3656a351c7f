/*
 * Glide target that requests bitmaps at a fixed size and appends each loaded bitmap to the given
 * animation holder's frames list.
 */
package com.minovo.android.views.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class FrameBitmapTarget extends CustomTarget<Bitmap> {

	public final MainSeasonAnimationViewHolder viewHolder;

	public FrameBitmapTarget(final MainSeasonAnimationViewHolder viewHolder, int width, int height) {
		super(width, height);

		this.viewHolder = viewHolder;
	}
	@Override
	public void onLoadCleared(@Nullable Drawable drawable) {

	}
	/**
	 * A failed load adds nothing, so that frame is simply missing from the list.
	 */
	@Override
	public void onLoadFailed(@Nullable Drawable drawable) {

	}
	@Override
	public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
		// Appended in arrival order, so frame order follows load completion.
		viewHolder.frames.add(bitmap);
	}
}
