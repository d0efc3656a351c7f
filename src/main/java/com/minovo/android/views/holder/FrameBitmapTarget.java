package com.minovo.android.views.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import k6.e_2;

import l6.f_2;

/**
 * Passed to Glide's into. Each delivered bitmap is appended to the holder's frames in the order it
 * arrives; the other two overrides do nothing.
 */
public class FrameBitmapTarget extends e_2<Bitmap> {

	public final MainSeasonAnimationViewHolder viewHolder;

	public FrameBitmapTarget(final MainSeasonAnimationViewHolder viewHolder, int i, int i2) {
		super(i, i2);

		this.viewHolder = viewHolder;
	}
	@Override
	public void e(@Nullable Drawable drawable) {

	}
	@Override
	public void m(@Nullable Drawable drawable) {

	}
	@Override
	public void d(@NonNull Bitmap bitmap, @Nullable f_2<? super Bitmap> transition) {
		viewHolder.frames.add(bitmap);
	}
}
