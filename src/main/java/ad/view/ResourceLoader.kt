/*
 * Loads the images and VAST documents of a ResourceRequest and reports one ResourceResponse whose
 * maps are keyed by each request's "tag" extra. A CountdownTask sized to totalCount collects the
 * results: each loaded image or parsed VAST is stored in its map and counts down, and any error
 * calls fail. The countdown's onComplete or onError then reports to the callback. With no work,
 * success is reported at once with empty maps. The flag is passed to both the image loader and the
 * parser.
 */
package ad.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.ads.LoadedImage
import app.image.ImageCallback
import app.image.ImageRequest
import app.image.loadImages
import ads.util.CountdownTask
import ads.video.LoadException
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import com.naver.gfpsdk.internal.ResourceRequest
import vast.media.ParseListener
import vast.media.VastParser

object ResourceLoader {
    @JvmStatic
    @Throws(LoadException::class)
    fun load(resourceRequest: ResourceRequest, callback: ResourceCallback, flag: Boolean = false) {
        if (resourceRequest.totalCount <= 0) {
            callback.onSuccess(resourceRequest, ResourceResponse(emptyMap(), emptyMap()))
        } else {
            val imageResponses = mutableMapOf<String, ImageResponse>()
            val resolvedVasts = mutableMapOf<String, ResolvedVast>()
            // Each successful image or VAST calls countDown once, and every failure path calls
            // fail with a message.
            val countdown = object : CountdownTask(resourceRequest.totalCount) {
                override fun onComplete() {
                    callback.onSuccess(resourceRequest, ResourceResponse(imageResponses, resolvedVasts))
                }

                override fun onError(errorMessage: String) {
                    callback.onFailure(resourceRequest, IllegalStateException(errorMessage))
                }
            }

            if (resourceRequest.imageRequests.isNotEmpty()) {
                resourceRequest.imageRequests.loadImages(object : ImageCallback{
                    override fun onFailure(request: ImageRequest, exception: Exception) {
                        countdown.fail(exception.message ?: "Failed to request image.")
                    }

                    override fun onResponse(request: ImageRequest, bitmap: Bitmap) {
                            // A missing tag fails the whole load, because the result would have no
                            // key to be stored under.
                            val tag = request.extra?.getString("tag")
                            if(tag==null) {
                                countdown.fail("Tag is required.")
                                return
                            }
                            // One tag can receive a default image and a dark-mode image from
                            // separate requests.
                            val isDarkMode = request.extra?.getBoolean("darkMode") ?: false
                            val bitmapDrawable = BitmapDrawable(Resources.getSystem(), bitmap)
                            val loadedImage = LoadedImage(bitmapDrawable, request.uri, request.densityFactor, bitmap.width, bitmap.height)
                            val imageResponse = imageResponses[tag]
                            // Worked case: if the dark image for tag "a" arrives first, both slots
                            // hold it, and a later default image replaces only defaultImage. If
                            // the default arrives first, darkModeImage stays null until a dark
                            // image arrives.
                            if(imageResponse == null) {
                                imageResponses[tag] = ImageResponse(
                                    loadedImage,
                                    if(isDarkMode) loadedImage else null
                                )
                            }else{
                                imageResponses[tag] = if(isDarkMode) imageResponse.copy(darkModeImage = loadedImage) else imageResponse.copy(defaultImage = loadedImage)
                            }
                            countdown.countDown()
                    }
                }, flag)
            }

            if(resourceRequest.videoAdsRequests.isNotEmpty()){
                resourceRequest.videoAdsRequests.forEach{ request ->
                    val source = request.source
                    // Only VastRequestSource sources are parsed; any other source fails the
                    // countdown.
                    if(source is VastRequestSource){
                        // A new parser is created for each video request, using the request's
                        // optimization options.
                        VastParser.create(resourceRequest.videoAdsOptimizationOptions).parse(source, request, object : ParseListener{
                            override fun onFailedToParse(
                                loadException: LoadException,
                                extensions: List<Extension>
                            ) {
                                countdown.fail(loadException.message ?: "Failed to parse ResolvedVast.")
                            }
                            override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                                val tag = request.extra?.getString("tag")
                                if(tag!=null) { resolvedVasts[tag] = resolvedVast; countdown.countDown() }else{
                                    countdown.fail("Tag is required.")
                                }
                            }
                        }, flag)
                    }else{
                        countdown.fail("Source is not instance of VastRequestSource.")
                    }
                }
            }
        }
    }
}
