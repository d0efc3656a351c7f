/*
 * Static helpers that start Glide image loads into an ImageView. Each helper fixes one mix of
 * decode type (Bitmap through asBitmap, or Drawable), target size, memory and disk caching,
 * placeholder, error and fallback images, and an optional RequestListener. Every call builds a
 * request from Glide.with(ctx) and ends with into(imageView), which starts the load; the helpers
 * share no state. The versions with nullable parameters force ctx and imageView with !!, so a null
 * there throws NullPointerException before any load begins.
 */
package com.minovo.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

class GlideUtil {

    companion object {

        /**
         * Loads at source size through SIZE_ORIGINAL and skips the memory cache. It keeps only the
         * fetched source data on disk (DATA), so every display decodes again; errorimg shows on
         * failure, and listener is told of success or failure.
         */
        fun setImageForGlideDefaultImgWithListener(ctx: Context?, url: String?, imageView: ImageView?, errorimg: Int,
                                                   listener: RequestListener<Bitmap>) {

            var requestBuilder: RequestBuilder<Bitmap> = Glide.with(ctx!!)
                .asBitmap()
                .load(url)
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .apply(RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                .error(errorimg)
                .listener(listener)

            requestBuilder.into(imageView!!)
        }

        /**
         * Same cache settings as the listener version but with no override, so Glide sizes the
         * bitmap to the ImageView, and nothing is notified of the result.
         */
        fun setImageForGlideDefaultImgWithErrorImg(ctx: Context?,
                                                   url: String?,
                                                   imageView: ImageView?,
                                                   errorimg: Int){

            var requestBuilder: RequestBuilder<Bitmap> = Glide.with(ctx!!)
                .asBitmap()
                .load(url)
                .apply(RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                .error(errorimg)

            requestBuilder.into(imageView!!)
        }


        /**
         * Like setImageForGlideDefaultImgWithListener but with no error drawable, so a failure is
         * reported only through listener.
         */
        fun setImageForGlideWithListener(ctx: Context?, url: String?, imageView: ImageView?, listener: RequestListener<Bitmap>) {

            var requestBuilder: RequestBuilder<Bitmap> = Glide.with(ctx!!)
                .asBitmap()
                .load(url)
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .listener(listener)

            requestBuilder.into(imageView!!)

        }


        /**
         * Requests a width by height decode, for example override(300, 200), and uses the memory
         * cache. It caches both the source and the resized result on disk (ALL); errorimg also
         * serves as the placeholder while loading.
         */
        fun setImageForGlideOverride(ctx: Context?, url: String?, imageView: ImageView?, errorimg: Int, width: Int, height: Int) {

            var requestBuilder: RequestBuilder<Bitmap> = Glide.with(ctx!!)
                .asBitmap()
                .load(url)
                .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                .override(width, height)
                .placeholder(errorimg)
                .error(errorimg)

            requestBuilder.into(imageView!!)



        }

        /**
         * Nothing is read from or written to disk (NONE), so a load fetches url again unless the
         * memory cache still holds it; there is no placeholder or error image.
         */
        fun setImageForGlideOverrideWithoutErrorImg(ctx: Context?, url: String?, imageView: ImageView?, width: Int, height: Int) {

            var requestBuilder: RequestBuilder<Bitmap> = Glide.with(ctx!!)
                .asBitmap()
                .load(url)
                .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                .override(width, height)


            requestBuilder.into(imageView!!)


        }


        /**
         * Skips both the memory and disk caches, so every call fetches url anew. listener is
         * nullable here and is passed through as given.
         */
        fun setImageForGlideOverrideWithCallback(ctx: Context?, url: String?, imageView: ImageView?, errorimg: Int, width: Int, height: Int,
                                                 listener: RequestListener<Bitmap>?) {

            var requestBuilder: RequestBuilder<Bitmap> = Glide.with(ctx!!)
                .asBitmap()
                .load(url)
                .override(width, height)
                .apply(RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                .placeholder(errorimg)
                .error(errorimg)
                .listener(listener)

            requestBuilder.into(imageView!!)
        }


        /**
         * Loads as a Drawable rather than a Bitmap and skips the memory cache, while disk keeps
         * both the source and the result; errorimg is the placeholder and the failure image.
         */
        fun setImageForGlideWithDefalutImg(ctx: Context?, url: String?, imageView: ImageView?, errorimg: Int) {

            var requestBuilder: RequestBuilder<Drawable> = Glide.with(ctx!!)
                .load(url)
                .apply(RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(errorimg)
                .error(errorimg)
            requestBuilder.into(imageView!!)

        }

        /**
         * Parameters are non-null, so no !! is needed. It loads at source size with no disk
         * caching and no error image.
         */
        fun setImageForGlideSimple(ctx: Context, url: String, imageView: ImageView) {


            Glide.with(ctx).load(url)
                .apply(RequestOptions()
                    .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView)


        }

        //에러이미지 설정가능한 버전
        fun setImageForGlideSimple(ctx: Context, url: String, imageView: ImageView, errorimg: Int) {
            // Same request as the three-argument version, with errorimg shown when the load fails.
            Glide.with(ctx).load(url)
                .apply(RequestOptions()
                    .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                .error(errorimg)
                    .fallback(errorimg)
                .into(imageView)
        }
        /**
         * 원형 이미지 with default image
         */
        fun setCircleImageForGlideSimple(ctx: Context, url: String, imageView: ImageView, errorimg: Int) {
            // circleCrop crops the source-size image to a centered circle before it is shown, and
            // errorimg replaces it on failure.
            Glide.with(ctx).load(url)
                .apply(RequestOptions()
                    .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                .circleCrop()
                .error(errorimg)
                    .fallback(errorimg)
                .into(imageView)
        }

        /**
         * 모서리 라운딩 이미지
         */
        fun setRoundCornersImageForGlideSimple(ctx: Context, url: String, radius: Int, imageView: ImageView) {
            // RoundedCorners(radius) rounds all four corners by radius pixels. The memory cache is
            // skipped, and disk keeps both the source and the transformed result.
            Glide
                    .with(ctx)
                    .load(url)
                    .apply(RequestOptions()
                        .transform(RoundedCorners(radius))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView)

        }

        /**
         * 4개 모서리에 대한 라운딩 처리
         */
        fun setRoundCornersImageForGlideOverride(ctx: Context, url: String, radius: Int, imageView: ImageView, width: Int, height: Int) {
            // Same as setRoundCornersImageForGlideSimple plus override(width, height) in the same
            // RequestOptions, so the rounded result is made at the requested size, for example 200
            // by 200 with radius 16.
            Glide
                    .with(ctx)
                    .load(url)
                    .apply(RequestOptions()
                        .transform(RoundedCorners(radius))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(width,height)
                    )
                    .into(imageView)
        }


        /**
         * Drawable load at source size with Glide's default caching, so listener receives the
         * drawable at its source dimensions.
         */
        fun setImageViewResizeByDrawable(ctx: Context, url: String, imageView: ImageView, listener: RequestListener<Drawable>) {
            Glide
                .with(ctx)
                .load(url)
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .listener(listener)
                .into(imageView)

        }


        /**
         * Adds errorimg for failed loads and leaves every other setting as in
         * setImageViewResizeByDrawable.
         */
        fun setImageViewResizeByDrawableWithErrorImg(ctx: Context,
                                                     url: String,
                                                     imageView: ImageView,
                                                     errorimg: Int,
                                                     listener: RequestListener<Drawable>) {
            Glide
                .with(ctx)
                .load(url)
                .error(errorimg)
                .fallback(errorimg)
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .listener(listener)
                .into(imageView)

        }


        /**
         * Builds the same request as setImageViewResizeByDrawable.
         */
        fun setImageForGlideByDrawableWithCallback(ctx: Context, url: String, imageView: ImageView, listener: RequestListener<Drawable>) {

            Glide.with(ctx)
                .load(url)
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .listener(listener)
                .into(imageView)

        }


        /**
         * DiskCacheStrategy.ALL stores both the source and the decoded result, so a later load of
         * the same url at source size can be served from disk.
         */
        fun setImageAleardyDistAll(ctx: Context, url: String, imageView: ImageView, listener: RequestListener<Drawable>) {
            Glide.with(ctx)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .listener(listener)
                .into(imageView)
        }


        //기본이미지 있고 리스너가 있을경우

        fun setImageForGlideDefaultImgWithListenerTest(ctx: Context?, url: String?, imageView: ImageView?, errorimg: Int,
                                                       listener: RequestListener<Bitmap>) {

            // Differs from setImageForGlideDefaultImgWithListener only by having no SIZE_ORIGINAL
            // override, so the bitmap is sized to the view, and by setting the cache options
            // directly on the builder instead of through RequestOptions.
            var requestBuilder: RequestBuilder<Bitmap> = Glide.with(ctx!!)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .error(errorimg)
                .listener(listener)

            requestBuilder.into(imageView!!)
        }
    }


}
