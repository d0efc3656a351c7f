/*
 * Holds references to the views a publisher uses for each native ad asset, and keeps one full-size
 * extra container as a child. The named setters store the standard assets, while setAssetView and
 * its three aliases keep any other asset in one key-to-view map. getClickableViews merges both
 * into a single ordered map keyed by asset name. The setters only record references and never add,
 * remove or move views in the hierarchy.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * View that holds a native ad: the publisher registers the views showing each asset, and the
 * network's own native ad view is wrapped around the assets container when the ad is tracked.
 */
public class GfpNativeAdView extends FrameLayout {
    @NonNull
    private final FrameLayout additionalContainer;
    /** Views registered under an asset key other than the named ones below. */
    private final Map<String, View> assetViews = new LinkedHashMap<>();
    /**
     * Only stored and returned here; this class never adds it as a child or lays it out.
     */
    @Nullable
    private ViewGroup assetsContainer;
    @Nullable
    private GfpMediaView mediaView;
    @Nullable
    private GfpAdChoicesView adChoicesView;
    @Nullable
    private View titleView;
    @Nullable
    private View bodyView;
    @Nullable
    private View advertiserView;
    @Nullable
    private View callToActionView;
    @Nullable
    private View iconView;
    @Nullable
    private View noticeView;

    public GfpNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public GfpNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GfpNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added in the constructor, before any inflated or later-added child, so those children of
        // this FrameLayout draw above it; MATCH_PARENT both ways makes it fill this view.
        additionalContainer = new FrameLayout(context);
        addView(additionalContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public FrameLayout getAdditionalContainer() {
        return additionalContainer;
    }

    @Nullable
    public ViewGroup getAssetsContainer() {
        return assetsContainer;
    }

    public void setAssetsContainer(@Nullable ViewGroup assetsContainer) {
        this.assetsContainer = assetsContainer;
    }

    @Nullable
    public GfpMediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(@Nullable GfpMediaView mediaView) {
        // Reported by getClickableViews under the key "main_image", not "media".
        this.mediaView = mediaView;
    }

    @Nullable
    public GfpAdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    public void setAdChoicesView(@Nullable GfpAdChoicesView adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    @Nullable
    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(@Nullable View titleView) {
        this.titleView = titleView;
    }

    @Nullable
    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(@Nullable View bodyView) {
        this.bodyView = bodyView;
    }

    @Nullable
    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(@Nullable View advertiserView) {
        this.advertiserView = advertiserView;
    }

    @Nullable
    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(@Nullable View callToActionView) {
        this.callToActionView = callToActionView;
    }

    @Nullable
    public View getIconView() {
        return iconView;
    }

    public void setIconView(@Nullable View iconView) {
        this.iconView = iconView;
    }

    public void setNoticeView(@Nullable View noticeView) {
        // There is no matching getter, but the view still appears in getClickableViews under
        // "notice".
        this.noticeView = noticeView;
    }

    /** Registers the view showing the asset {@code key}; a null view removes it. */
    public void setAssetView(@NonNull String key, @Nullable View view) {
        // Removal touches only the generic map, so setAssetView("title", null) leaves titleView in
        // place.
        if (view == null) {
            assetViews.remove(key);
        } else {
            assetViews.put(key, view);
        }
    }

    public void setExtraView(@NonNull String key, @Nullable View view) {
        // All three extra setters write into the same map, so reusing a key in any of them
        // replaces the earlier view.
        setAssetView(key, view);
    }

    public void setExtraTextView(@NonNull String key, @Nullable View view) {
        setAssetView(key, view);
    }

    public void setExtraImageView(@NonNull String key, @Nullable View view) {
        setAssetView(key, view);
    }

    /** Every registered asset view by its asset key; these are the views that take clicks. */
    @NonNull
    public Map<String, View> getClickableViews() {
        // Insertion order is kept: the named assets come in this fixed order, followed by generic
        // assets in the order they were first registered.
        Map<String, View> views = new LinkedHashMap<>();
        putIfNotNull(views, "title", titleView);
        putIfNotNull(views, "body", bodyView);
        putIfNotNull(views, "advertiser", advertiserView);
        putIfNotNull(views, "call_to_action", callToActionView);
        putIfNotNull(views, "icon", iconView);
        putIfNotNull(views, "notice", noticeView);
        putIfNotNull(views, "main_image", mediaView);
        // Added last, so a generic asset overrides a named one with the same key; a view
        // registered under "title" replaces titleView but keeps the "title" slot's position.
        views.putAll(assetViews);
        return views;
    }

    /** The view group in this view's hierarchy whose tag equals {@code tag}, or null. */
    @Nullable
    public ViewGroup findViewGroupWithTag(@NonNull Object tag) {
        // The search is depth-first and includes this view. Only the first match counts, so a
        // non-ViewGroup match gives null even when a deeper ViewGroup carries the same tag.
        View view = findViewWithTag(tag);
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    private static void putIfNotNull(Map<String, View> views, String key, @Nullable View view) {
        // Unset named views are skipped, so the result never maps a key to null.
        if (view != null) {
            views.put(key, view);
        }
    }
}
