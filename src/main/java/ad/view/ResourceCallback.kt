package ad.view

import com.naver.gfpsdk.internal.ResourceRequest

/** Told once when every image and VAST of a resource request is loaded, or when one of them fails. */
interface ResourceCallback {
    fun onSuccess(request: ResourceRequest, response: ResourceResponse)

    fun onFailure(request: ResourceRequest, exception: Exception)
}
