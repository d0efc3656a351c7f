package net.jalvovia

/** Gets the outcome of a request sent in the background: its response, or why it failed. */
interface HttpCallback {
    fun onResponse(request: HttpRequest, response: HttpResponse)

    fun onFailure(request: HttpRequest, exception: Exception)
}
