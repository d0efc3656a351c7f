/*
 * Base holder that formats counts with locale-aware digit grouping and loads images into
 * ImageViews through GlideImageLoader; subclasses implement bind.
 */
package com.minovo.android.views.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.util.AppUtils;
import com.minovo.android.util.GlideImageLoader;

import com.bumptech.glide.request.RequestListener;

import java.util.Locale;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used with formatCount; the comma flag groups digits, so 1234567 becomes "1,234,567" in an
     * English locale.
     */
    public static final String COUNT_FORMAT = "%,d";
    /**
     * Same grouped number, followed by a fixed suffix.
     */
    public static final String PURCHASE_COUNT_FORMAT = "%,d개 구매";


    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    // 아이템 데이터를 뷰에 바인딩하는 메서드 (각 자식 클래스에서 구현)
    public abstract void bind(Object item);

    /**
     * Uses the device default locale, so the grouping separator follows the user's region.
     */
    public static String formatCount(String format, int count) {
        return String.format(Locale.getDefault(), format, count);
    }

    // 공통 이미지 로딩 메서드
    public void loadImage(String imageUrl, ImageView imageView) {
        loadImageWithListener(imageUrl, imageView, null);
    }

    // 리스너가 포함된 이미지 로딩 메서드
    public void loadImageWithListener(String imageUrl, ImageView imageView, RequestListener<Drawable> listener) {
        // An empty URL or a null ImageView skips the load, leaving whatever the view already
        // shows.
        if (!AppUtils.isEmpty(imageUrl) && imageView != null) {
            GlideImageLoader.Companion.load(
                    imageView.getContext(),
                    imageUrl,
                    imageView,
                    listener
            );
        }
    }

    // 이미지뷰에 드로어블 리소스를 설정하는 편의 메서드
    public void loadDrawableResource(int resourceId, ImageView imageView) {
        loadImage("drawable://" + resourceId, imageView);
    }
}
