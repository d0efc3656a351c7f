// Stand-in for the Kakao SDK (com.kakao.sdk:v2-common), not on Maven Central: only what the app's KakaoLogin uses.
package com.kakao.sdk.common.model

/** An error reported by the Kakao SDK. */
open class KakaoSdkError(message: String?) : RuntimeException(message)

/** An error on the client side (e.g. the SDK is not available on this build). */
class ClientError(message: String?) : KakaoSdkError(message)
