/*
 * Base RecyclerView holder that keeps its host activity and resizes an image view to the aspect
 * ratio of a loaded bitmap. It caches the resulting size in imageWidth and imageHeight so later
 * resizes are skipped. The two resize methods differ only in the LayoutParams type they cast to,
 * so the view's parent must supply LinearLayout or FrameLayout params. Static accessors let other
 * code read or preset the cached size, and presetting it also suppresses the resize. Subclasses
 * supply bind and may override onClick, which does nothing here.
 */
package com.minovo.android.views.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.util.AppUtils;

import app.main.activity.MinovoBaseActivity;

public abstract class ActivityImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MinovoBaseActivity activity;
    /**
     * -1 in both fields means not yet sized; any other value in either field makes the resize
     * methods return early.
     */
    public int imageWidth = -1;
    public int imageHeight = -1;
    public ActivityImageViewHolder(MinovoBaseActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
    }

    public abstract void bind(Object item);

    public void resizeViewToBitmap(final View view, final Bitmap bitmap) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // The work is posted so it runs after the view has been laid out and getWidth returns
            // its measured width.
            view.post(new Runnable() {
                @Override
                public void run() {
                    AppUtils.log("run 323211222");
                    if (imageWidth != -1 || imageHeight != -1) {
                        // 이미 ViewHolder 에서 맞췄으니까, 패스.
                        return;
                    }

                    // 비트맵 비율에 맞춰 뷰 높이를 조정
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // Width comes from the view and height is scaled to the bitmap's ratio. For
                    // example, an 800x400 bitmap in a 1080-wide view gives 400 * 1080 / 800 = 540.
                    int heightLP = bitmap.getHeight() * view.getWidth() / bitmap.getWidth();
                    layoutParams.height = heightLP;
                    layoutParams.width = view.getWidth();
                    view.setLayoutParams(layoutParams);
                    imageWidth = view.getLayoutParams().width;
                    imageHeight = view.getLayoutParams().height;
                    // A size under 10 px, such as 0 when the view had no width yet, is reset to -1
                    // so the next call tries again instead of keeping it.
                    if (imageWidth < 10) {
                        imageWidth = -1;
                    }
                    if (imageHeight < 10) {
                        imageHeight = -1;
                    }
                }
            });

        }
    }

    /**
     * Same steps as resizeViewToBitmap, for a view whose parent uses FrameLayout.LayoutParams.
     * Both methods share the cached size, so once either one sizes a view the other skips.
     */
    public void resizeFrameLayoutToBitmap(final View view, final Bitmap bitmap) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.post(new Runnable() {
                @Override
                public void run() {
                    AppUtils.log("run 00987436387");
                    if (imageWidth != -1 || imageHeight != -1) {
                        // 이미 ViewHolder 에서 맞췄으니까, 패스.
                        return;
                    }

                    // 비트맵 비율에 맞춰 뷰 높이를 조정
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    int heightLP = bitmap.getHeight() * view.getWidth() / bitmap.getWidth();
                    layoutParams.height = heightLP;
                    layoutParams.width = view.getWidth();
                    view.setLayoutParams(layoutParams);
                    imageWidth = view.getLayoutParams().width;
                    imageHeight = view.getLayoutParams().height;
                    if (imageWidth < 10) {
                        imageWidth = -1;
                    }
                    if (imageHeight < 10) {
                        imageHeight = -1;
                    }
                }
            });

        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Accessors for the cached size; setting either value to anything but -1 makes both resize
     * methods skip.
     */
    public static int getImageWidth(ActivityImageViewHolder holder) {
        return holder.imageWidth;
    }

    public static int getImageHeight(ActivityImageViewHolder holder) {
        return holder.imageHeight;
    }

    public static void setImageWidth(ActivityImageViewHolder holder, int width) {
        holder.imageWidth = width;
    }

    public static void setImageHeight(ActivityImageViewHolder holder, int height) {
        holder.imageHeight = height;
    }

}
