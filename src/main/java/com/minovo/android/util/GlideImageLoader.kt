/*
 * Builds and starts Glide image requests through static helpers in the companion object. Each
 * helper takes a context and a model, and most also take an ImageView, a callback or a listener.
 * The model is usually a url passed through normalizeText, but some helpers take a resource id, a
 * Bitmap or a Drawable. Each then chains disk and memory caching, decode size, transforms and
 * placeholder, error or fallback drawables before calling into or preload. The helpers share no
 * state; the only outside data read is the image swap list from DefineVo, which the private
 * SwapImageListener uses to retry a failed url with text substituted. Int.MIN_VALUE passed to
 * override is Glide's Target.SIZE_ORIGINAL, meaning the source's own dimensions.
 */
package com.minovo.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.minovo.android.R
import com.minovo.android.util.extension.normalizeText
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.ImageSwapVo

/**
 * GlideImageLoader는 Glide 라이브러리를 사용하여 이미지를 로드하는 다양한 방법을 제공하는 유틸리티 클래스입니다.
 */
class GlideImageLoader {

    /**
     * Every helper sits here so callers use GlideImageLoader.method(...) without an instance; each
     * call builds one independent request, and starting a new load into an ImageView clears the
     * request Glide was already tracking for that view.
     */
    companion object {

        /**
         * 기본 이미지를 로드합니다.
         */
        fun loadPlaceholder(context: Context, url: String, mView: ImageView, defaultResource: Int) {
            // Requests the original size in both dimensions and caches both the fetched data and
            // the decoded result on disk; defaultResource is shown when loading fails and, through
            // fallback, when the model passed to load is null. No placeholder is set for the
            // loading period.
            Glide.with(context)
                .load(url.normalizeText())
                .apply(
                    RequestOptions()
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .error(defaultResource)
                .fallback(defaultResource)
                .into(mView)
        }

        /**
         * 오류 이미지를 포함하여 이미지를 로드합니다.
         */
        fun loadWithErrorImage(context: Context, url: String, mView: ImageView, errorDrawable: String) {
            // When the main request fails, a second Glide request for errorDrawable starts and its
            // result is shown instead; that string is used as a load model, not as a resource id.
            // R.drawable.ic_no_image is used only when the model given to load is null.
            Glide.with(context)
                .load(url.normalizeText())
                .apply(
                    RequestOptions()
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .error(Glide.with(context).load(errorDrawable))
                .fallback(R.drawable.ic_no_image)
                .into(mView)
        }

        /**
         * 이미지를 지정된 크기로 로드합니다.
         */
        fun loadResized(context: Context, url: String?, mView: ImageView, resizeX: Int, resizeY: Int) {
            // A null url starts no request at all, so no Glide call touches the view and it keeps
            // whatever it was showing.
            if (url != null) {
                // The second override call replaces the first, so the final target size is resizeX
                // by resizeY; for example, 200 and 100 request a 200x100 px decode. AUTOMATIC lets
                // Glide choose what to keep on disk based on where the data came from.
                Glide.with(context)
                    .load(url.normalizeText())
                    .apply(
                        RequestOptions()
                            .override(Int.MIN_VALUE, Int.MIN_VALUE)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .override(resizeX, resizeY)
                    )
                    .into(mView)
            }
        }

        /**
         * 둥근 이미지를 로드합니다.
         */
        fun loadRounded(context: Context?, url: String?, icTransparent: Int, imageView: ImageView?, radius: Int) {
            // A null context or imageView throws NullPointerException at !! before any request
            // exists. icTransparent is the corner radius in pixels given to RoundedCorners, and
            // radius is the drawable resource id shown while loading and on error.
            // skipMemoryCache(true) makes each call decode again from disk or network instead of
            // reusing a copy held in memory.
            Glide.with(context!!)
                .load(url?.normalizeText())
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(icTransparent))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .placeholder(radius)
                .error(radius)
                .into(imageView!!)
        }


        /**
         * Uses the same caching as loadRounded but sets no transform, so Glide picks its default
         * transform from the ImageView's scaleType. placeholderResId shows while loading and on
         * error; since no fallback is set, a null url also ends in that error drawable.
         */
        fun loadCropped(context: Context?, url: String?, targetView: ImageView?, placeholderResId: Int) {
            Glide.with(context!!)
                .load(url?.normalizeText())
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)  // 디스크 캐시 전략 설정
                )
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(targetView!!)
        }

        /**
         * 둥근 썸네일 이미지를 로드합니다.
         */
        fun loadRoundedThumbnail(context: Context?, url: String?, icNoimg: Int, thumbnail: ImageView?, radius: Int) {
            // A null context skips the load silently, but a null thumbnail with a non-null context
            // throws at !!. icNoimg is the RoundedCorners radius in pixels and radius is the
            // placeholder and error drawable id.
            if (context != null) {
                Glide.with(context)
                    .load(url?.normalizeText())
                    .placeholder(radius)
                    .apply(
                        RequestOptions()
                            .transform(RoundedCorners(icNoimg))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .centerInside()
                    .error(radius)
                    .into(thumbnail!!)
            }
        }

        /**
         * 이미지를 로드하며, icNoimg가 0이 아니면 둥근 형태 변환을 적용합니다.
         */
        fun loadBitmapRounded(context: Context?, url: String?, icNoimg: Int, thumbnail: ImageView?, radius: Int) {
            // When context is null nothing loads; thumbnail is still asserted non-null inside each
            // branch. Both branches center-crop and use radius as the drawable id for placeholder
            // and error.
            context?.let {
                // icNoimg == 0 drops the transform(RoundedCorners(...)) step, while any other value, negatives
                // included, goes through it. Unlike loadBitmapPlaceholder, neither branch calls
                // diskCacheStrategy(...).
                if (icNoimg == 0) {
                    // The applied RequestOptions is empty, so this branch is centerCrop plus
                    // placeholder and error only.
                    Glide.with(it)
                        .load(url?.normalizeText())
                        .centerCrop()
                        .placeholder(radius)
                        .apply(
                            RequestOptions()
                        )
                        .error(radius)
                        .into(thumbnail!!)
                } else {
                    Glide.with(it)
                        .load(url?.normalizeText())
                        .centerCrop()
                        .placeholder(radius)
                        .apply(
                            RequestOptions()
                                .transform(RoundedCorners(icNoimg))
                        )
                        .error(radius)
                        .into(thumbnail!!)
                }
            }
        }

        /**
         * 이미지를 로드합니다.
         */
        fun loadBitmapCentered(context: Context?, url: String?, imageView: ImageView, defaultResource: Int) {
            // A null context is ignored. Otherwise the image is center-cropped, defaultResource
            // shows both while loading and on error, and both the source data and the result are
            // kept on disk.
            context?.let {
                Glide.with(it)
                    .load(url?.normalizeText())
                    .centerCrop()
                    .placeholder(defaultResource)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .error(defaultResource)
                    .into(imageView)
            }
        }

        /**
         * 비트맵 이미지를 리스너와 함께 로드합니다.
         */
        fun loadBitmapListener(context: Context?, url: String?, imageView: ImageView?, listener: com.bumptech.glide.request.RequestListener<Bitmap>) {
            // asBitmap makes the request decode to a Bitmap, which is why the listener is typed
            // RequestListener<Bitmap>. The one-argument override sets width and height to the same
            // value, here the original size. DATA keeps only the fetched bytes on disk, and with
            // the memory cache skipped each call decodes afresh. The listener's return value
            // decides whether Glide still puts the result into the view.
            Glide.with(context!!)
                .asBitmap()
                .load(url?.normalizeText())
                .override(Int.MIN_VALUE)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .listener(listener)
                .into(imageView!!)
        }

        /**
         * 비트맵 이미지를 변환을 적용하여 로드합니다.
         */
        fun loadBitmapSized(context: Context?, url: String?, icNoimg: Int, view: ImageView?, defaultResource: Int) {
            // normalizeText is called without ?. on a nullable url, so it is declared on a
            // nullable String receiver. CenterCrop and RoundedCorners run in the order given: the
            // image is first cropped to the view's size and then its corners are rounded by
            // icNoimg px. The reverse order would round corners that the crop then cuts away.
            Glide.with(context!!)
                .asBitmap()
                .load(url.normalizeText())
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(icNoimg))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .error(defaultResource)
                .into(view!!)
        }

        /**
         * 비트맵 이미지를 맞춤형 변환으로 로드합니다.
         */
        fun loadBitmapFit(context: Context?, url: String?, icNoimg: Int, view: ImageView?, defaultResource: Int) {
            // The same as loadBitmapSized except that no CenterCrop comes first, so the corners
            // are rounded on the bitmap as decoded and the ImageView then scales that rounded
            // bitmap.
            Glide.with(context!!)
                .asBitmap()
                .load(url.normalizeText())
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(icNoimg))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .error(defaultResource)
                .into(view!!)
        }

        /**
         * 이미지를 둥글게 로드합니다.
         */
        fun loadSizedRounded(context: Context, url: String, icTransparent: Int, imageView: ImageView, radius: Int) {
            // icTransparent is the RoundedCorners radius in px. radius is the drawable id used on
            // error and for a null model, and no placeholder is shown while loading.
            Glide.with(context)
                .load(url.normalizeText())
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(icTransparent))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .error(radius)
                .fallback(radius)
                .into(imageView)
        }

        /**
         * 리소스 ID로 이미지를 로드합니다.
         */
        fun loadResourceId(context: Context, resId: Int, imageView: ImageView) {
            // Loads a local resource id. Both listener callbacks return false, so Glide handles
            // success and failure exactly as it would with no listener attached.
            Glide.with(context)
                .load(resId)
                .listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: com.bumptech.glide.load.engine.GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean
                    ): Boolean = false
                })
                .into(imageView)
        }

        /**
         * 드로어블 이미지를 리스너와 함께 로드합니다.
         */
        fun loadDrawableListener(context: Context, url: String, imageView: ImageView, listener: com.bumptech.glide.request.RequestListener<Drawable>) {
            // The options are set directly on the builder rather than through
            // apply(RequestOptions), with the same effect: original size and full disk caching.
            // The caller's listener decides by its return value whether the result reaches
            // imageView, and no error or fallback drawable is set.
            Glide.with(context)
                .load(url.normalizeText())
                .override(Int.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(listener)
                .into(imageView)
        }

        /**
         * 오류/폴백 이미지와 리스너를 적용하여 이미지를 로드합니다.
         */
        fun loadDrawableSized(context: Context, url: String, mTargetView: ImageView, defaultResource: Int, listener: com.bumptech.glide.request.RequestListener<Drawable>) {
            // No override or cache strategy is set, so Glide's defaults apply, including a target
            // size measured from mTargetView. defaultResource covers failure and a null model, and
            // the listener is called before Glide applies those drawables.
            Glide.with(context)
                .load(url.normalizeText())
                .error(defaultResource)
                .fallback(defaultResource)
                .listener(listener)
                .into(mTargetView)
        }

        /**
         * 둥근 변환과 오류/폴백 이미지를 적용하여 이미지를 로드합니다.
         */
        fun loadRoundedWithFallback(context: Context, url: String, radius: Int, imageView: ImageView, defaultResource: Int) {
            // Here radius is the RoundedCorners radius in px and defaultResource is the error and
            // null-model drawable. DATA plus skipMemoryCache keeps only the downloaded bytes, so
            // every call decodes and rounds again.
            Glide.with(context)
                .load(url.normalizeText())
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(radius))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .error(defaultResource)
                .fallback(defaultResource)
                .into(imageView)
        }

        /**
         * 지정된 크기로 이미지를 로드하고 리스너를 적용합니다.
         */
        fun loadSizedListener(context: Context, url: String, imageView: ImageView, defaultResource: Int, listener: com.bumptech.glide.request.RequestListener<Drawable>) {
            // Each setter only records an option before into starts the request, so their order in
            // the chain does not change the result. The request is that of loadDrawableListener
            // plus defaultResource on error or for a null model.
            Glide.with(context)
                .load(url.normalizeText())
                .error(defaultResource)
                .fallback(defaultResource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Int.MIN_VALUE)
                .listener(listener)
                .into(imageView)
        }

        /**
         * 이미지 변환을 지원하는 이미지 로더입니다.
         */
        fun loadSwappable(context: Context?, url: String?, view: ImageView?, defaultResource: Int) {
            // Nothing happens unless both context and view are non-null. The url is passed raw,
            // not through normalizeText, and SwapImageListener rewrites that same raw string if
            // the load fails.
            if (context != null && view != null) {
                // The swap list is read from the DefineVo singleton at the time of the call and
                // handed to the listener with the request.
                val imageSwapList = DefineVo.getInstance().imageSwapList
                // NONE keeps nothing on disk, so the url is fetched again on every call.
                // error(defaultResource) only shows when the listener returns false, which happens
                // when no swap rule matches.
                Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(SwapImageListener(url, imageSwapList, view, context, defaultResource))
                    .error(defaultResource)
                    .into(view)
            }
        }

        /**
         * 둥근 기본 이미지를 로드합니다.
         */
        fun loadRoundedDefault(context: Context?, url: String?, icTransparent: Int, imageView: ImageView?, radius: Int) {
            // Width stays at the original size while height is 19 dp converted by AppUtils.dpToPx.
            // icTransparent is the RoundedCorners radius and radius is the placeholder and error
            // id; imageView is asserted non-null only after a null context has been ruled out.
            context?.let {
                Glide.with(it)
                    .load(url?.normalizeText())
                    .centerCrop()
                    .override(Int.MIN_VALUE, AppUtils.dpToPx(it, 19))
                    .placeholder(radius)
                    .apply(
                        RequestOptions()
                            .transform(RoundedCorners(icTransparent))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .error(radius)
                    .into(imageView!!)
            }
        }

        /**
         * 이미지를 안전하게 로드합니다.
         */
        fun loadSafe(context: Context, url: String, placeholder: Int, imageView: ImageView, width: Int, height: Int) {
            // Any Exception thrown while building or starting the request is caught and discarded,
            // so a failed start reports nothing and leaves the view unchanged.
            try {
                // Glide.with throws IllegalArgumentException for a destroyed Activity, so the call
                // returns early instead; a Context that is not an Activity skips this check.
                if (context is Activity && (context as Activity).isDestroyed) return

                // placeholder is used as the RoundedCorners radius, not as a drawable. width and
                // height set the decode size; for example, 120 and 80 request a 120x80 px image
                // before rounding.
                Glide.with(context)
                    .load(url.normalizeText())
                    .apply(
                        RequestOptions()
                            .transform(RoundedCorners(placeholder))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(width, height)
                    )
                    .into(imageView)
            } catch (e: Exception) {
            }
        }

        /**
         * 간단한 이미지 로드
         */
        fun loadPlain(context: Context, url: String, placeholderImage: Int, targetView: ImageView) {
            // placeholderImage is the RoundedCorners radius. No drawable is set for loading,
            // failure or a null model, and the memory cache is skipped.
            Glide.with(context)
                .load(url.normalizeText())
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(placeholderImage))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(targetView)
        }


        /**
         * radius is used for both override dimensions, so it sets a square decode size, e.g. 96
         * gives 96x96 px, while placeholderImage is the corner radius. Only the source bytes are
         * cached on disk, the memory cache is skipped, and listener's return value decides whether
         * Glide applies the result.
         */
        fun loadTransformListener(
            context: Context,
            url: String,
            placeholderImage: Int,
            targetView: ImageView,
            radius: Int,
            listener: com.bumptech.glide.request.RequestListener<Drawable>
        ) {
            Glide.with(context)
                .load(url.normalizeText())
                .override(radius, radius)
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(placeholderImage))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .listener(listener)
                .into(targetView)
        }

        /**
         * URL, 높이, 시그니처를 조합한 키로 이미지를 로드합니다.
         */
        fun loadSignedSized(
            context: Context?,
            url: String?,
            placeHolderHeight: Int,
            mRadiusDp: Int,
            targetView: ImageView,
            mRadiusPx: Int = 0,
            signature: String = ""
        ) {
            // A null context skips the load. mRadiusPx is the placeholder and error drawable id;
            // the width is original and the height is placeHolderHeight converted by
            // AppUtils.dpToPx.
            context?.let {
                // The signature joins the raw url, placeHolderHeight and signature with hyphens:
                // "a.jpg", 120 and "v2" give the key "a.jpg-120-v2". Changing signature makes a
                // new cache entry for the same url and height, and a null url appears as the text
                // null in the key.
                Glide.with(it)
                    .load(url?.normalizeText())
                    .placeholder(mRadiusPx)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(
                                Int.MIN_VALUE,
                                AppUtils.dpToPx(it, placeHolderHeight)
                            )
                            .signature(ObjectKey("$url-$placeHolderHeight-$signature"))
                    )
                    .listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: com.bumptech.glide.load.engine.GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the view's layout height is set to mRadiusDp taken as raw
                            // pixels; returning false lets Glide still show the error drawable.
                            val params = targetView.layoutParams
                            params.height = mRadiusDp
                            targetView.layoutParams = params
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: com.bumptech.glide.load.DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On success the layout height becomes placeHolderHeight taken as raw
                            // pixels, while the decode size above used its dpToPx value; returning
                            // false lets Glide set the image as usual.
                            val params = targetView.layoutParams
                            params.height = placeHolderHeight
                            targetView.layoutParams = params
                            return false
                        }
                    })
                    .error(mRadiusPx)
                    .into(targetView)
            }
        }


        /**
         * 콜백 방식으로 이미지를 로드합니다.
         */
        fun loadWithCallback(
            context: Context?,
            url: String?,
            width: Int,
            height: Int,
            callback: (Drawable?) -> Unit
        ) {
            // No view is involved: the result goes to callback through a CustomTarget on the main
            // thread. A null context throws at !!, and width and height set the decode size.
            Glide.with(context!!)
                .load(url?.normalizeText())
                .override(width, height)
                .into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    // The delivered drawable may be used only until onLoadCleared is called for
                    // this target.
                    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                        callback(resource)
                    }

                    // A failed load passes null, so the caller can tell failure apart from
                    // success.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback(null)
                    }

                    // Glide calls this when the target is cleared or its resource released;
                    // passing null tells the caller to stop using the drawable it got, because
                    // Glide may reuse its bitmap afterwards.
                    override fun onLoadCleared(errorDrawable: Drawable?) {
                        callback(null)
                    }
                })
        }

        /**
         * 널 허용 콜백 방식으로 이미지를 로드합니다.
         */
        fun loadWithNullableCallback(
            context: Context?,
            url: String?,
            callback: (Drawable?) -> Unit
        ) {
            // A null context calls callback(null) at once through the elvis. With a context, let
            // returns the target from into, which is not null, so the elvis does not also run.
            // There is no onLoadFailed override, so a failed load never calls callback.
            context?.let {
                Glide.with(it)
                    .load(url?.normalizeText())
                    .into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                            callback(resource)
                        }

                        // Called on clear or release; the null tells the caller the drawable it
                        // was given must no longer be used.
                        override fun onLoadCleared(errorDrawable: Drawable?) {
                            callback(null)
                        }
                    })
            } ?: callback(null)
        }


        /** Loads url into view; listener (may be null) hears the outcome. */
        fun load(context: Context, url: String?, view: ImageView, listener: com.bumptech.glide.request.RequestListener<Drawable>?) {
            // Glide's defaults apply for size, caching and transform; a null listener means none
            // is attached.
            Glide.with(context).load(url?.normalizeText()).listener(listener).into(view)
        }

        fun preload(context: Context?, url: String) {
            // Fetches and decodes url into Glide's caches at the original size without any target,
            // so a later load of the same url with matching options can be served from cache. A
            // null context does nothing.
            context?.let {
                Glide.with(it)
                    .load(url.normalizeText())
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .preload()
            }
        }

        fun loadSizedCropped(
            context: Context,
            url: String,
            mTargetView: ImageView,
            defaultResource: Int
        ) {
            // The same request as loadPlaceholder plus dontAnimate, which keeps the decoded result
            // static, so an animated source such as a GIF shows as a single frame.
            Glide.with(context)
                .load(url.normalizeText())
                .apply(
                    RequestOptions()
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .dontAnimate()
                .error(defaultResource)
                .fallback(defaultResource)
                .into(mTargetView)
        }

        /**
         * URL로 이미지를 로드하고 크기/변환 적용
         */
        fun loadSizedTransform(
            context: Context,
            url: String,
            placeHolderResId: Int,
            targetView: ImageView,
            errorResId: Int
        ) {
            // The options are built first and applied in one step: original size, placeHolderResId
            // as the RoundedCorners radius in px, and full disk caching.
            val options = RequestOptions()
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .transform(RoundedCorners(placeHolderResId))
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            // errorResId covers failure and a null model, and dontAnimate keeps the result a still
            // image.
            Glide.with(context)
                .load(url.normalizeText())
                .apply(options)
                .dontAnimate()
                .error(errorResId)
                .fallback(errorResId)
                .into(targetView)
        }

        /**
         * 시그니처를 포함하여 이미지를 로드합니다.
         */
        fun loadSignedTransform(
            context: Context?,
            url: String?,
            placeHolderDp: Int = 0,
            loadingDp: Int = 0,
            targetView: ImageView,
            pixel: Int = 0,
            signature: String = ""
        ) {
            context?.let {
                // Each dimension is the original size when its dp argument is 0 and is converted
                // by AppUtils.dpToPx otherwise; placeHolderDp 0 with loadingDp 40 asks for the
                // original width by 40 dp in px. The cache key uses only the raw url, loadingDp
                // and signature, so two calls that differ only in placeHolderDp share a key. pixel
                // is the placeholder and error id.
                Glide.with(it)
                    .load(url?.normalizeText())
                    .placeholder(pixel)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(
                                if (placeHolderDp == 0) Int.MIN_VALUE else AppUtils.dpToPx(it, placeHolderDp),
                                if (loadingDp == 0) Int.MIN_VALUE else AppUtils.dpToPx(it, loadingDp)
                            )
                            .signature(ObjectKey("$url-$loadingDp-$signature"))
                    )
                    .error(pixel)
                    .into(targetView)
            }
        }

        /**
         * 시그니처와 리스너를 포함하여 이미지를 로드합니다.
         */
        fun loadSignedListener(
            context: Context?,
            url: String?,
            imageView: ImageView,
            listener: com.bumptech.glide.request.RequestListener<Drawable>? = null,
            signature: String = ""
        ) {
            context?.let {
                // The key starts with a literal dollar sign, because $$ is a plain $ followed by
                // the url template: url "a.jpg" with signature "v2" gives "$a.jpg-v2". A null
                // listener attaches none, and a null context skips the load.
                Glide.with(it)
                    .load(url?.normalizeText())
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .signature(ObjectKey("$$url-$signature"))
                    )
                    .listener(listener)
                    .into(imageView)
            }
        }


        fun loadWithListener(
            context: Context,
            url: String,
            targetView: ImageView,
            listener: com.bumptech.glide.request.RequestListener<Drawable>
        ) {
            // The same request as loadDrawableListener: original size, full disk caching and the
            // caller's listener, with no error or fallback drawable.
            Glide.with(context)
                .load(url.normalizeText())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Int.MIN_VALUE)
                .listener(listener)
                .into(targetView)
        }


        fun loadBitmapTransform(context: Context, bitmap: Bitmap, placeHolder: Int, itemView: ImageView) {
            // An in-memory Bitmap is the model, and placeHolder is the RoundedCorners radius
            // applied to it before it is shown.
            Glide.with(context)
                .asBitmap()
                .load(bitmap)
                .transform(RoundedCorners(placeHolder))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(itemView)
        }


        /**
         * Matches loadBitmapRounded apart from the disk caching noted inside. radius is the
         * placeholder and error drawable id and icNoimg is the corner radius in px, so 8 gives 8
         * px corners.
         */
        fun loadBitmapPlaceholder(context: Context?, url: String?, icNoimg: Int, thumbnail: ImageView?, radius: Int) {
            context?.let {
                // icNoimg == 0 drops the transform(RoundedCorners(...)) step; both branches keep diskCacheStrategy(DiskCacheStrategy.ALL).
                if (icNoimg == 0) {
                    Glide.with(it)
                        .load(url?.normalizeText())
                        .centerCrop()
                        .placeholder(radius)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .error(radius)
                        .into(thumbnail!!)
                } else {
                    Glide.with(it)
                        .load(url?.normalizeText())
                        .centerCrop()
                        .placeholder(radius)
                        .apply(
                            RequestOptions()
                                .transform(RoundedCorners(icNoimg))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .error(radius)
                        .into(thumbnail!!)
                }
            }
        }


        fun loadCroppedListener(
            context: Context,
            url: String,
            defaultResource: Int,
            targetView: ImageView,
            listener: com.bumptech.glide.request.RequestListener<Drawable>? = null
        ) {
            // defaultResource is the RoundedCorners radius here, not a drawable. The request uses
            // the original size, DATA-only disk caching, no memory cache and an optional listener,
            // with no error drawable.
            Glide.with(context)
                .load(url.normalizeText())
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(defaultResource))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .override(Int.MIN_VALUE)
                .listener(listener)
                .into(targetView)
        }


        fun loadFallbackListener(
            context: Context,
            url: String,
            targetView: ImageView,
            listener: com.bumptech.glide.request.RequestListener<Drawable>? = null
        ) {
            // Only the original size and an optional listener are set; caching and transform are
            // Glide's defaults, and no error or fallback drawable is set.
            Glide.with(context)
                .load(url.normalizeText())
                .override(Int.MIN_VALUE)
                .listener(listener)
                .into(targetView)
        }

        /**
         * 비트맵으로 로드하고 리스너 적용
         */
        fun loadBitmapWithListener(
            context: Context?,
            url: String?,
            targetView: ImageView?,
            placeHolder: Int,
            listener: com.bumptech.glide.request.RequestListener<Bitmap>
        ) {
            // Like loadBitmapListener, but placeHolder is shown on error; context and targetView
            // are asserted with !!.
            Glide.with(context!!)
                .asBitmap()
                .load(url?.normalizeText())
                .override(Int.MIN_VALUE)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .error(placeHolder)
                .listener(listener)
                .into(targetView!!)
        }

        /**
         * 폴백 리소스와 함께 이미지를 로드합니다.
         */
        fun loadWithFallback(context: Context, url: String, targetView: ImageView, placeHolderId: Int? = null) {
            // The request is built in stages. NONE keeps nothing on disk, so each call fetches the
            // url again.
            var request = Glide.with(context)
                .load(url.normalizeText())
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            // error and fallback are added only when placeHolderId is given; with null, a failure
            // or a null model gets no replacement drawable.
            if (placeHolderId != null) {
                request = request
                    .error(placeHolderId)
                    .fallback(placeHolderId)
            }
            // into starts the request only after the optional step has been folded into request.
            request.into(targetView)
        }


        fun loadDrawableTransform(context: Context?, drawable: Drawable, targetView: ImageView?, placeHolder: Int, mTransparentWidth: Int, mTransparentHeight: Int) {
            // An existing Drawable is the model. mTransparentWidth by mTransparentHeight is the
            // target size and placeHolder is the placeholder and error id; a null context or
            // targetView throws at !!.
            Glide.with(context!!)
                .load(drawable)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .override(mTransparentWidth, mTransparentHeight)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(targetView!!)
        }

        /**
         * placeHolder가 -1이면 플레이스홀더와 오류 이미지 없이 비트맵 이미지를 로드합니다.
         */
        fun loadConditional(context: Context?, url: String?, targetView: ImageView?, placeHolder: Int, mTransparentWidth: Int, mTransparentHeight: Int) {
            // -1 marks the no-placeholder case: placeHolder -1 takes the else branch and sets
            // neither a placeholder nor an error drawable, while any other value is passed to
            // both. Both branches otherwise decode a Bitmap at the given size with full disk
            // caching.
            if (placeHolder != -1) {
                Glide.with(context!!)
                    .asBitmap()
                    .load(url?.normalizeText())
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .override(mTransparentWidth, mTransparentHeight)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .into(targetView!!)
            } else {
                Glide.with(context!!)
                    .asBitmap()
                    .load(url?.normalizeText())
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .override(mTransparentWidth, mTransparentHeight)
                    .into(targetView!!)
            }
        }

        /**
         * 비트맵 이미지를 지정된 크기로 로드합니다.
         */
        fun loadBitmapSizedNoCache(context: Context?, url: String?, targetView: ImageView?, placeHolder: Int, mTransparentWidth: Int, mTransparentHeight: Int) {
            // Decodes a Bitmap at mTransparentWidth by mTransparentHeight with full disk caching;
            // placeHolder appears only on error, not while loading.
            Glide.with(context!!)
                .asBitmap()
                .load(url?.normalizeText())
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .override(mTransparentWidth, mTransparentHeight)
                .error(placeHolder)
                .into(targetView!!)
        }

        /**
         * 변환과 리스너를 적용하여 비트맵 이미지를 로드합니다.
         */
        fun loadBitmapTransformListener(
            context: Context?,
            url: String?,
            placeHolder: Int,
            targetView: ImageView?,
            mTransparentWidth: Int,
            mTransparentHeight: Int,
            mCircleSize: Int,
            listenerConfig: com.bumptech.glide.request.RequestListener<Bitmap>?
        ) {
            // placeHolder is the corner radius, while mCircleSize is the placeholder and error
            // drawable id. NONE together with skipMemoryCache(true) bypasses every cache, so each
            // call downloads and decodes again; listenerConfig may be null.
            Glide.with(context!!)
                .asBitmap()
                .load(url?.normalizeText())
                .override(mTransparentWidth, mTransparentHeight)
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(placeHolder))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .placeholder(mCircleSize)
                .error(mCircleSize)
                .listener(listenerConfig)
                .into(targetView!!)
        }

        /**
         * 리스너와 함께 비트맵 이미지를 지정된 크기로 로드합니다.
         */
        fun loadBitmapSizedListener(
            context: Context?,
            url: String?,
            targetView: ImageView?,
            placeHolder: Int,
            mTransparentWidth: Int,
            mTransparentHeight: Int,
            listenerConfig: com.bumptech.glide.request.RequestListener<Bitmap>?
        ) {
            // The same as loadBitmapTransformListener without rounding: no caching of any kind, a
            // fixed size, and placeHolder both while loading and on error.
            Glide.with(context!!)
                .asBitmap()
                .load(url?.normalizeText())
                .override(mTransparentWidth, mTransparentHeight)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .placeholder(placeHolder)
                .error(placeHolder)
                .listener(listenerConfig)
                .into(targetView!!)
        }



        /**
         * 리소스 ID와 함께 폴백을 지원하는 이미지 로더
         */
        fun loadResourceWithFallback(context: Context, resId: Int?, imageView: ImageView, fallbackId: Int? = null) {
            // A null resId becomes a null model, which Glide answers with the fallback drawable
            // when fallbackId is given; resId null with fallbackId set shows fallbackId without
            // any decode.
            var request = Glide.with(context)
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

            // When fallbackId is null, no error or fallback drawable is set and a null resId
            // leaves the view with nothing to show.
            if (fallbackId != null) {
                request = request
                    .error(fallbackId)
                    .fallback(fallbackId)
            }
            request.into(imageView)
        }


        /**
         * URL과 함께 폴백을 지원하는 이미지 로더
         */
        fun loadUrlWithFallback(context: Context, url: String, imageView: ImageView, fallbackId: Int? = null) {
            // Built in the same stages as loadResourceWithFallback, but from a url passed through
            // normalizeText, with AUTOMATIC disk caching.
            var request = Glide.with(context)
                .load(url.normalizeText())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

            if (fallbackId != null) {
                request = request
                    .error(fallbackId)
                    .fallback(fallbackId)
            }
            request.into(imageView)
        }
    }

    /**
     * Holds what one retry needs: after a failure it rewrites url with the first swap rule whose
     * fromText appears in it and loads the new url into imageView. It leaves successful loads to
     * Glide.
     */
    private class SwapImageListener constructor(
        private val url: String?,
        private val imageSwapList: List<ImageSwapVo>?,
        private val imageView: ImageView,
        private val context: Context,
        private val placeHolder: Int
    ) : com.bumptech.glide.request.RequestListener<Drawable> {

        companion object {
            /**
             * The retry request has no listener, so a swapped url that also fails shows
             * placeHolder and is never rewritten again; NONE keeps the retry out of the disk
             * cache.
             */
            fun loadImageSwapped(context: Context, url: String?, placeHolder: Int, imageView: ImageView) {
                Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(placeHolder)
                    .into(imageView)
            }
        }

        // 로드 실패 시 치환 목록에 맞는 URL 부분을 바꿔 다시 로드합니다.
        override fun onLoadFailed(
            e: com.bumptech.glide.load.engine.GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // A null or empty url, or a null or empty swap list, returns false at once, so Glide
            // shows the error drawable.
            if (!url.isNullOrEmpty() && !imageSwapList.isNullOrEmpty()) {
                // Rules are tried in list order and only the first match is used: url
                // "a/img/b.jpg" with fromText "/img/" and toText "/image/" is retried as
                // "a/image/b.jpg".
                for (vo in imageSwapList) {
                    if (url.contains(vo.fromText)) {
                        // replace changes every occurrence of fromText in the url, not only the
                        // first.
                        val updatedUrl = url.replace(vo.fromText, vo.toText)
                        // post runs the retry after this callback returns, because Glide does not
                        // allow starting a load into a target from inside that request's
                        // callbacks.
                        imageView.post {
                            loadImageSwapped(context, updatedUrl, placeHolder, imageView)
                        }
                        // Returning true marks the failure as handled, so Glide does not set the
                        // error drawable; the retry sets its own image or placeHolder.
                        return true
                    }
                }
            }
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: com.bumptech.glide.request.target.Target<Drawable>?,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // false lets Glide put the loaded image into the view as usual.
            return false
        }
    }

}
