// Stand-in for naver nam-core's request exceptions in com.naver.ads.network (not on Maven Central).
package com.naver.ads.network

/** A request that did not give a usable response. */
open class RequestException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The server answered with a status outside 200..399. */
class ServerException(val statusCode: Int, message: String?) : RequestException(message)

/** The request could not be prepared or its response could not be read. */
open class InternalException(message: String?, cause: Throwable? = null) : RequestException(message, cause)

/** The response body could not be parsed. */
class ParseException(message: String?, cause: Throwable? = null) : InternalException(message, cause)
